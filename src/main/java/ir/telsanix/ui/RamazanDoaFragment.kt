package ir.telsanix.ui

/**
 * File-private, so the same name in other files of the package does not clash.
 */
private const val ARG_PARAM1 = "param1"

/**
 * The Ramadan doas tab of RamadanItemsActivity: DoaListFragment lists them there through
 * RamazanDoaListAdapter.
 */
typealias RamazanDoaFragment = DoaListFragment
