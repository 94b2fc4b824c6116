/*
 * Holds an index and a time for idOfChele, a Long like CheleModel.id.
 */
package ir.telsanix.database.model

class CheleDays(
    var index: Int,
    var idOfChele: Long,
    var time: Long
)
