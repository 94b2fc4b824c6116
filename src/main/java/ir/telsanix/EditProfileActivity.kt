/*
 * Lets the user edit their first and last name, pre-filled from shared preferences, and sends them
 * to the server. Pressing OK reads both fields and enqueues setProfileDetails with the stored
 * token. A 200 reply whose status is "ok" writes the names and the mobile number back to
 * preferences and closes the screen. Every other outcome shows a toast. The mobile number is read
 * once in onCreate and carried through the whole request.
 */
package ir.telsanix

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import io.sentry.Sentry
import ir.telsanix.database.model.RequestProfileEdit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : BaseProfileActivity() {

    lateinit var firstNameEt: TextInputEditText
    lateinit var lastNameEt: TextInputEditText
    lateinit var okBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        val toolbar: Toolbar = findViewById(R.id.topAppBar)
        setupToolbar(toolbar)

        // The toolbar's navigation icon acts as the back action.
        toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }
        firstNameEt = findViewById(R.id.login_name_et)
        lastNameEt = findViewById(R.id.login_lastname_et)
        firstNameEt.setText(sharedP.getString(Utils.SHP_FIRSTNAME_KEY, ""))
        lastNameEt.setText(sharedP.getString(Utils.SHP_LASTNAME_KEY, ""))
        okBtn = findViewById(R.id.profile_edit_ok_btn)
        // This is captured once, so the click handler does not see later preference changes.
        val mobile = sharedP.getString(Utils.SHP_MOBILE_KEY, "")
        okBtn.setOnClickListener {
            sendDataToServer(mobile!!)
        }

    }

    private fun sendDataToServer(mobile: String) {
        val firstName: String = firstNameEt.text.toString()
        val lastName: String = lastNameEt.text.toString()
        // The try covers only building and enqueueing the call, and anything thrown later inside
        // the callbacks is not caught here.
        try {
            sendDetailsToServer(firstName, lastName, mobile)
        } catch (e: Exception) {
            Sentry.capture(e.message)
        }
    }

    /**
     * Three separate editors are used, and each one is applied asynchronously on its own.
     */
    internal fun addDataToShP(firstName: String, lastName: String, mobile: String) {
        sharedP.edit().putString(Utils.SHP_FIRSTNAME_KEY, firstName).apply()
        sharedP.edit().putString(Utils.SHP_LASTNAME_KEY, lastName).apply()
        sharedP.edit().putString(Utils.SHP_MOBILE_KEY, mobile).apply()
    }

    private fun sendDetailsToServer(firstName: String, lastName: String, mobile: String) {

        apiService.setProfileDetails(getToken(), RequestProfileEdit(firstName, lastName)).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Only an exact 200 with a status of "ok" counts as success, and any other status
                // value is shown as wrong input.
                if (response.code() == 200) {
                    val json: JsonObject = response.body()!!
                    if (json.get("status").asString == "ok") {
                        val bundle = Bundle()
                        bundle.putString(Utils.PROFILE_COMPLETE_BUNDLE_MOBILE, mobile)
                        bundle.putString(Utils.PROFILE_COMPLETE_BUNDLE_FIRSTNAME, firstName)
                        bundle.putString(Utils.PROFILE_COMPLETE_BUNDLE_LASTNAME, lastName)
                        addDataToShP(firstName, lastName, mobile)
                        openCompleteProfileActivity()
                    } else {
                        showToast(R.string.input_type_incorrect)
                    }
                } else {
                    // A successful code other than 200, such as 204, shows the server-failure
                    // toast, while any non-2xx code shows the connection toast.
                    if (response.isSuccessful) {
                        showToast(R.string.server_failed)
                    } else {
                        showToast(R.string.plz_check_connection)
                    }
                }
            }

            // This runs when the request could not complete, for example on a network error, and
            // it reports the request label together with the throwable's message.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                showToast(R.string.plz_check_connection)
                Sentry.capture(
                    getString(R.string.failer_request) + getString(R.string.api_set_profile_details) + t.message
                )
            }
        })
    }

    /**
     * This closes the screen through the default back handling and then finish, and it reports any
     * exception to Sentry.
     */
    internal fun openCompleteProfileActivity() {
        try {
            super.onBackPressed()
            finish()
        } catch (e: Exception) {
            Sentry.capture(e.message)
        }

    }
}
