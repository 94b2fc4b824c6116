/*
 * String keys for an exact-alarm time extra and a repeating exact-alarm action.
 */
package ir.telsanix

object Constants {
    const val EXTRA_EXACT_ALARM_TIME = "EXTRA_EXACT_ALARM_TIME"

    const val ACTION_SET_REPETITIVE_EXACT = "ACTION_SET_REPETITIVE_EXACT"
}
