/*
 * Data class pairing number with numberOfRead, so equality compares both fields.
 */
package ir.telsanix.database.model

data class JuzModel(
    var number: Int,
    var numberOfRead: Int
)
