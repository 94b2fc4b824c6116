/*
 * Sends a count for one zekr, with the id serialized as zekr.
 */
package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

data class ZekrCountRequest(@SerializedName("zekr") val id: Int,
                            @SerializedName("count") val count: Int)
