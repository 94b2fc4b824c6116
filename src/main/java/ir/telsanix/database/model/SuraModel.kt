package ir.telsanix.database.model

/**
 * Unlike the request models, no serialized names are set, so property names matter.
 */
data class SuraModel(var number: Int, var numberOfRead: Int)
