/*
 * Mutable holder for index, sura, aya and text; it is not a data class, so equality is by
 * reference.
 */
package ir.telsanix.database.model

class AyaTranslation(
    var index: Int,
    var sura: Int,
    var aya: Int,
    var text: String
)
