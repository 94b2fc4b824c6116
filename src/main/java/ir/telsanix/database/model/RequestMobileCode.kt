/*
 * Pairs a mobile number with its code, which Gson serializes as otp.
 */
package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

data class RequestMobileCode(
    @SerializedName("mobile") var mobile: String,
    @SerializedName("otp") var code: String
)
