package ir.telsanix.database.model

/**
 * A sura's number and how many times it was read.
 */
data class SuraModel(var number: Int, var numberOfRead: Int)
