/*
 * Holds a reading's name, type, space and block, each serialized by Gson under the same JSON key.
 */
package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

data class ReadingsRequest(
    @SerializedName("name")
    var name: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("space")
    var space: String,
    @SerializedName("block")
    var block: String
)
