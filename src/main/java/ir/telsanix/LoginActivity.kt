/*
 * Takes the user's mobile number, checks only its length, and sends it with the stored token to
 * the profile API through Retrofit. When the reply's status is "ok", it opens GetCodeActivity with
 * the number as an extra and finishes. When the status is "failed", it maps the server's error
 * code to a toast. Error HTTP codes set a shared-preference flag and are reported to Sentry, and
 * transport failures are reported too.
 */
package ir.telsanix

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import io.sentry.Sentry
import ir.telsanix.database.model.RequestMobile
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseProfileActivity() {

    lateinit var okBtn: Button
    lateinit var mobileEt: TextInputEditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupToolbar(findViewById(R.id.topAppBar))

        okBtn = findViewById(R.id.getmobile_ok_btn)
        mobileEt = findViewById(R.id.login_mobile_et)

        okBtn.setOnClickListener {
            val mobile = mobileEt.text
            // Any 11-character text passes, digits or not; text of 10 or 12 characters shows the
            // inline error instead.
            if (isValidMobileNumber(mobile.toString())) {
                // The call runs asynchronously, so this catch only sees exceptions raised while
                // building or enqueueing it.
                try {
                    sendToServer(mobile.toString())
                }catch (e:Exception){
                    Sentry.capture(e.message)
                }

            } else {
                mobileEt.error = getString(R.string.inter_valid_number)
            }
        }
    }

    private fun isValidMobileNumber(mobile: String): Boolean {
        return mobile.length == 11

    }

    private fun sendToServer(mobile: String) {


        val data = apiService.setProfileMobile(getToken(), RequestMobile(mobile))

        data.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Only HTTP 200 bodies are parsed; a status other than "ok" or "failed" shows
                // nothing.
                if (response.code() ==200) {
                    val status = response.body()!!["status"].asString
                    if (status == "ok") {
                        showToast(R.string.sent_verify_code)
                        openGetCodeActivity(mobile)

                    } else if (status == "failed") {
                        val errorCode = response.body()!!["code"].asString
                        handleError(errorCode)

                    }
                } else {
                    // Other 2xx codes show server_failed. Any non-2xx code sets the
                    // SHP_LOGIN_ERROR_HANDLE flag to true before the report and the toast.
                    if (response.isSuccessful) showToast(R.string.server_failed)
                    else {
                        sharedP.edit().putBoolean(Utils.SHP_LOGIN_ERROR_HANDLE, true).apply()

                        // Retrofit leaves the body null for non-2xx replies, so this text carries
                        // "null" where the body would be.
                        Sentry.capture("OnREsponse"+response.message()
                            +"mes"+response.body().toString()
                            +"bod"+response)
                        showToast(R.string.plz_check_connection)
                    }
                }

            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                showToast(R.string.plz_check_connection)
                Sentry.capture(getString(R.string.failer_request)+getString(R.string.api_set_profile_mobile)+t.message)
            }
        })
    }

    /**
     * Codes that match none of the Utils constants get the generic failed_try_later message.
     */
    private fun handleError(error: String) {
        if (error == Utils.DUPLICATED_REQUEST_ERROR) {
            showToast(R.string.duplicated_number_try_later)
        } else if (error == Utils.UNCHANGED_MOBILE_ERROR) {
            showToast(R.string.unchanged_mobile_error)
        } else if (error == Utils.INVALID_MOBILE_ERROR) {
            showToast(R.string.invalid_mobile_error)
        } else if (error == Utils.SMS_UNAVAILABLE_ERROR) {
            showToast(R.string.sms_unavailable_error)
        } else if (error == Utils.NO_ACTIVE_REQUEST_ERROR) {
            showToast(R.string.no_active_request_error)

        } else {
            showToast(R.string.failed_try_later)
        }

    }

    /**
     * The extra's key matches the one GetCodeActivity reads, and finish keeps this screen off the
     * back stack.
     */
    private fun openGetCodeActivity(mobile: String) {
        startActivity(
            Intent(this, GetCodeActivity::class.java).putExtra(Utils.PROFILE_COMPLETE_BUNDLE_MOBILE, mobile)
        )
        finish()
    }

    /**
     * This keeps the default back behaviour, unlike GetCodeActivity, which ignores back presses.
     */
    override fun onBackPressed() {
        super.onBackPressed()

    }
}
