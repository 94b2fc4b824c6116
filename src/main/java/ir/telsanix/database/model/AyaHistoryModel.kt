/*
 * Mutable data class pairing an index with its numberOfRead count, compared by value.
 */
package ir.telsanix.database.model

data class AyaHistoryModel(
    var index: Int,
    var numberOfRead: Int
)
