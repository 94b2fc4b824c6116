/*
 * Retrofit interface for the app's HTTP API: login and registration, profile and mobile number,
 * status, Quran readings, zekr entries and counts, preferences and special-plan participation.
 * Every call returns a Call<JsonObject>, so callers read the raw Gson JSON themselves and choose
 * whether to run it with execute or enqueue. All calls except login and registerUser send the
 * token in the Authorization header.
 */
package ir.telsanix

import com.google.gson.JsonObject

import ir.telsanix.database.model.LogReadingRequest
import ir.telsanix.database.model.ParticipateObject
import ir.telsanix.database.model.PreferenceObject
import ir.telsanix.database.model.ReadingsRequest
import ir.telsanix.database.model.RequestMobile
import ir.telsanix.database.model.RequestMobileCode
import ir.telsanix.database.model.RequestProfileEdit
import ir.telsanix.database.model.ZekrCountRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface APIService {
    @POST("api/auth/generate-login-link")
    fun generateLoginLink(@Header("Authorization") token: String): Call<JsonObject>

    @GET("api/profile/")
    fun getProfile(@Header("Authorization") token: String): Call<JsonObject>

    @GET("api/status/")
    fun getStatus(@Header("Authorization") token: String): Call<JsonObject>

    @POST("api/readings/")
    fun logAddReadings(@Header("Authorization") token: String, @Body readingsRequest: ReadingsRequest): Call<JsonObject>

    @PUT("api/zekr/count")
    fun logCountsOfZekrs(@Header("Authorization") token: String, @Body zekrCountRequest: ZekrCountRequest): Call<JsonObject>

    @POST("api/zekr/")
    fun logNewZekr(@Header("Authorization") token: String, @Body newZekr: NewZekrRequest): Call<JsonObject>

    @POST("api/readings/log")
    fun logReadings(@Header("Authorization") token: String, @Body readingPageRequest: LogReadingRequest): Call<JsonObject>

    @POST("api/auth/login")
    fun login(): Call<JsonObject>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths above.
     */
    @POST("/api/special-plans/participate")
    fun participateKhatmRamazan(@Header("Authorization") token: String, @Body plan: ParticipateObject): Call<JsonObject>

    @GET("api/auth/register")
    fun registerUser(): Call<JsonObject>

    @PUT("api/preferences/")
    fun setPreferences(@Header("Authorization") token: String, @Body preferenceObject: PreferenceObject): Call<JsonObject>

    @PUT("api/profile/")
    fun setProfileDetails(@Header("Authorization") token: String, @Body profile: RequestProfileEdit): Call<JsonObject>

    /**
     * Both this call and setProfileMobileCode send a PUT to the same endpoint, and only the body
     * type differs: the number here, the code in the next.
     */
    @PUT("api/profile/mobile")
    fun setProfileMobile(@Header("Authorization") token: String, @Body mobileNumber: RequestMobile): Call<JsonObject>

    @PUT("api/profile/mobile")
    fun setProfileMobileCode(@Header("Authorization") token: String, @Body mobileCode: RequestMobileCode): Call<JsonObject>
}
