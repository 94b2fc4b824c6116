/*
 * Holds a string key that is private to this file.
 */
package ir.telsanix

private const val ARG_PARAM1 = "param1"
