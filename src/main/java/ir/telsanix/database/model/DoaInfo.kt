/*
 * Mutable holder of two Int ids and the non-null strings name, code and voices.
 */
package ir.telsanix.database.model

class DoaInfo (
    var id: Int,
    var book_id: Int,
    var name: String,
    var code: String,
    var voices: String
)
