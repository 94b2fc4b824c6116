/*
 * Mutable holder of a Long id, an Int idDoa, a Long startTime and an Int status.
 */
package ir.telsanix.database.model

class CheleModel(
    var id: Long,
    var idDoa: Int,
    var startTime: Long,
    var status: Int
)
