package ir.telsanix.database.model

/**
 * A doa's id and name: one row of the doa lists.
 */
class DoaName(
    var id: Int,
    var name: String
)
