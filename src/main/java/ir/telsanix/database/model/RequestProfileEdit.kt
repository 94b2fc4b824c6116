/*
 * Carries first and last names, serialized as firstName and lastName.
 */
package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

data class RequestProfileEdit(
    @SerializedName("firstName")var firstname:String,
    @SerializedName("lastName") var lastname:String)
