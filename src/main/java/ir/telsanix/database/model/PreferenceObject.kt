package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

/**
 * The property preference is serialized under the key "preference" through its annotation.
 */
data class PreferenceObject(
    @SerializedName("preference") var preference: String,
    @SerializedName("value") var value: String
)
