/*
 * Data class holding juzNumber with its start and end stored as strings.
 */
package ir.telsanix.database.model

data class Juz(
    var juzNumber: Int,
    var startOfJuz: String,
    var endOfJuz: String
)
