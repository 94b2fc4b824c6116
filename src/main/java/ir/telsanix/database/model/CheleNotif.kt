/*
 * Holds an Int id, a Long idChele and a Long startTime; it is not a data class.
 */
package ir.telsanix.database.model

class CheleNotif(
    var id: Int,
    var idChele: Long,
    var startTime: Long
)
