/*
 * Verifies a mobile number by sending the code the user types, together with the number from the
 * launching intent and the stored token, to the profile API through Retrofit. The reply's status
 * field picks the branch. On "ok" it saves the returned first name, last name and mobile to shared
 * preferences and opens EditProfileActivity. On "failed" it turns the server's error code into a
 * toast. The change-mobile button goes back to LoginActivity, and back presses are ignored, so the
 * buttons and a successful reply are the ways off this screen.
 */
package ir.telsanix

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.sentry.Sentry
import ir.telsanix.database.model.RequestMobileCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCodeActivity : BaseProfileActivity() {

    lateinit var okBtn: Button
    lateinit var codeEt: TextInputEditText
    lateinit var changeMobileBtn: Button
    lateinit var mobile: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_code)
        setupToolbar(findViewById(R.id.topAppBar))

        okBtn = findViewById(R.id.getcode_ok_btn)
        codeEt = findViewById(R.id.login_code_et)
        changeMobileBtn = findViewById(R.id.change_mobile_btn)
        changeMobileBtn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
        // LoginActivity puts this extra. The click handler asserts it is non-null, so a launch
        // without it throws when OK is tapped.
        val mobile = intent.getStringExtra(Utils.PROFILE_COMPLETE_BUNDLE_MOBILE)
        okBtn.setOnClickListener {
            sendCodeToServer(mobile!!, codeEt.text.toString())
        }

    }

    /**
     * The call is enqueued and answered later on the callback, so the try block only covers
     * building and enqueueing it, not exceptions raised inside onResponse.
     */
    private fun sendCodeToServer(mobile: String, code: String) {
        try {
            val data: Call<JsonObject> =
                apiService.setProfileMobileCode(getToken(), RequestMobileCode(mobile, code))


            data.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Only HTTP 200 bodies are parsed; a status other than "ok" or "failed" gives
                    // the user no feedback.
                    if (response.code() == 200) {
                        val status = response.body()!!["status"].asString
                        if (status == "ok") {
                            showToast(R.string.success)

                            val user = response.body()!!["user"].asJsonObject
                            val element: JsonElement? = user["mobile"]
                            // A missing or JSON-null mobile ends here after the success toast,
                            // with nothing stored and no navigation.
                            if (element == null || element.isJsonNull) {
                                return
                            }
                            val mMobile = user["mobile"].asString
                            // Unlike mobile, the name fields are not checked first, so a missing
                            // one throws inside the callback.
                            val mFirstName = user["firstName"].asString
                            val mLastName = user["lastName"].asString

                            sharedP.edit().putString(Utils.SHP_FIRSTNAME_KEY, mFirstName).apply()
                            sharedP.edit().putString(Utils.SHP_LASTNAME_KEY, mLastName).apply()
                            sharedP.edit().putString(Utils.SHP_MOBILE_KEY, mMobile).apply()
                            openEditProfileActivity()

                        } else if (status == "failed") {
                            val errorCode = response.body()!!["code"].asString
                            handleError(errorCode)

                        }
                    } else {
                        // Other 2xx codes such as 204 show server_failed, while 4xx and 5xx codes
                        // show the connection message.
                        if (response.isSuccessful) showToast(R.string.server_failed)
                        else showToast(R.string.plz_check_connection)
                    }

                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showToast(R.string.plz_check_connection)
                    Sentry.capture(
                        getString(R.string.failer_request)
                                +getString(R.string.api_set_profile_mobile_code)+ t.message
                    )
                }
            })
        }catch (e:Exception){
            Sentry.capture(e.message)
        }

    }

    private fun handleError(error: String) {
        if (error == Utils.NO_ACTIVE_REQUEST_ERROR) {
            showToast(R.string.no_active_request_error)
        } else if (error == Utils.INVALID_OTP_ERROR) {
            showToast(R.string.invalid_otp_error)
        } else {
            showToast(R.string.failed_try_later)
        }

    }


    private fun openEditProfileActivity() {
        startActivity(Intent(this, EditProfileActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        return
    }


}
