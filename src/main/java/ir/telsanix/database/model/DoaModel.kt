/*
 * Holds index, text, textFa and ordering, while links is nullable and defaults to null when
 * omitted.
 */
package ir.telsanix.database.model

class DoaModel(
    var index: Int,
    var text: String,
    var textFa: String,
    var ordering: Int,
    var links: String? = null
)
