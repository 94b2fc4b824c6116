/*
 * Holds index, sura, aya and text in the same shape as AyaTranslation, without data-class
 * equality.
 */
package ir.telsanix.database.model

class QuranText (
    var index: Int,
    var sura: Int,
    var aya: Int,
    var text: String
)
