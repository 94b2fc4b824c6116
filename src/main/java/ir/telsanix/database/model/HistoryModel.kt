/*
 * Data class pairing a number with a timeCount, with equality and copy generated over both.
 */
package ir.telsanix.database.model

data class HistoryModel(
    var number: Int,
    var timeCount: Int
)
