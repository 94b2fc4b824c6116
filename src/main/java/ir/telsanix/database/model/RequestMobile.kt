/*
 * Wraps one mobile number, which Gson serializes under the key mobile.
 */
package ir.telsanix.database.model

import com.google.gson.annotations.SerializedName

data class RequestMobile(@SerializedName("mobile") var mobile:String)
