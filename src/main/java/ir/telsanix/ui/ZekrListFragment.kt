package ir.telsanix.ui

/**
 * Private to this file; it is the key for the fragment's first argument.
 */
private const val ARG_PARAM1 = "param1"
