/*
 * Gson writes this as a JSON object with the string keys space, block and plan, all non-null.
 */
package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

data class LogReadingRequest(
    @SerializedName("space") var space: String,
    @SerializedName("block") var block: String,
    @SerializedName("plan") var plan: String
)
