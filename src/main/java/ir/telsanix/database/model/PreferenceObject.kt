package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

/**
 * The property prefrence is serialized under the key "preference" through its annotation.
 */
data class PreferenceObject(
    @SerializedName("preference") var prefrence: String,
    @SerializedName("value") var value: String
)
