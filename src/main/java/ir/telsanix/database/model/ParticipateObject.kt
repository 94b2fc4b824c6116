/*
 * Gson maps the single plan property to the JSON key plan, giving a one-field object.
 */
package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

data class ParticipateObject (
    @SerializedName("plan") var plan: String
)
