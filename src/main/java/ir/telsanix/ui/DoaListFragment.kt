package ir.telsanix.ui

/**
 * File-private key, visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
