/*
 * Request body with text and count fields, serialized by Gson.
 */
package ir.telsanix

import com.google.gson.annotations.SerializedName

data class NewZekrRequest(
    @SerializedName("text")
    val text: String,
    @SerializedName("count")
    val count: Int
)
