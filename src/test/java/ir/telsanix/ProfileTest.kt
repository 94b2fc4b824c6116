/*
 * Walks the sign-in and profile flow end to end against the HTTP server at Utils.BASE_URL. Buttons
 * are clicked in Robolectric activities, and each started intent is passed by hand to the next
 * activity it builds. The app does its network work later, so started() and awaitToast() poll with
 * waitFor before reading results, and every submit clears the toast record first. smsCode and get
 * call the server directly. They fetch the one-time code and the saved profile, so the test can
 * act as the phone's SMS inbox and check what the server stored.
 */
package ir.telsanix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonParser
import ir.telsanix.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/**
 * The profile: home → CompleteProfileActivity → LoginActivity → GetCodeActivity →
 * EditProfileActivity, against the stand-in server, whose SMS outbox gives the one-time codes.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun twoUsersLogInWithTheirMobileAndNameThemselves() {
        // One user with Persian names and one with Latin names, so both scripts go through saving,
        // display and the server's record.
        for ((first, last) in listOf("زهرا" to "احمدی", "Ali" to "Karimi")) {
            val home = startSignedIn().get()
            val profile = openProfile(home)
            val nameTv = profile.get().findViewById<TextView>(R.id.user_name_tv)
            assertEquals(home.getString(R.string.login), nameTv.text.toString())

            val mobile = newMobile()
            val getCode = sendMobile(open(profile.get(), nameTv), mobile)
            enterCode(getCode, smsCode(mobile))
            // Code verification is asynchronous, so started() waits for the next intent before it
            // is checked.
            val edit = started(getCode)
            assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
            assertEquals(mobile, home.sharedP.getString(Utils.SHP_MOBILE_KEY, ""))

            val editActivity = Robolectric.buildActivity(EditProfileActivity::class.java, edit).setup().get()
            editActivity.findViewById<TextInputEditText>(R.id.login_name_et).setText(first)
            editActivity.findViewById<TextInputEditText>(R.id.login_lastname_et).setText(last)
            editActivity.findViewById<Button>(R.id.profile_edit_ok_btn).performClick()
            // The form finishes some time after the click, so the test waits for it before
            // checking.
            waitFor { editActivity.isFinishing }
            assertTrue(editActivity.isFinishing)

            // Back on the profile, the header shows the stored name and mobile; the server has both.
            profile.pause().resume()
            assertEquals("$first $last", nameTv.text.toString())
            assertEquals(mobile, profile.get().findViewById<TextView>(R.id.user_mobile_tv).text.toString())
            nameTv.performClick()
            // Once signed in, tapping the name starts nothing.
            assertNull(shadowOf(profile.get()).nextStartedActivity)
            // The token from the signed-in start authorises the request. The reply's user object
            // holds the fields the server saved.
            val user = JsonParser.parseString(get("api/profile/", home.getToken())).asJsonObject["user"].asJsonObject
            assertEquals(listOf(mobile, first, last), listOf("mobile", "firstName", "lastName").map { user[it].asString })

            // The edit button now opens the name form, filled with the stored name.
            val again = open(profile.get(), profile.get().findViewById<CardView>(R.id.profile_edit_btn))
            val form = Robolectric.buildActivity(EditProfileActivity::class.java, again).setup().get()
            assertEquals(first, form.findViewById<TextInputEditText>(R.id.login_name_et).text.toString())

            // The next user is another install: a new registration with the server.
            home.sharedP.edit().clear().commit()
        }
    }

    @Test
    fun loginErrorsShowTheirMessages() {
        val home = startSignedIn().get()
        val profile = openProfile(home).get()
        val loginIntent = open(profile, profile.findViewById<TextView>(R.id.user_name_tv))

        // Ten digits never reach the server; eleven that are no mobile number come back InvalidMobile.
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent).setup().get()
        val mobileEt = login.findViewById<TextInputEditText>(R.id.login_mobile_et)
        submitMobile(login, "0912345678")
        // The error sits on the input field, not in a toast.
        assertEquals(login.getString(R.string.inter_valid_number), mobileEt.error.toString())
        submitMobile(login, "12345678901")
        assertEquals(login.getString(R.string.invalid_mobile_error), awaitToast())
        // The rejected number starts no code screen.
        assertNull(shadowOf(login).nextStartedActivity)

        // A wrong code is refused; the fifth drops the request, so then no request is active.
        val mobile = newMobile()
        val getCode = sendMobile(loginIntent, mobile)
        val code = smsCode(mobile)
        // One more than the real code, wrapped and padded to five digits, so it always differs
        // from the real one. For example, 01234 gives 01235 and 99999 gives 00000.
        val wrong = "%05d".format((code.toInt() + 1) % 100000)
        enterCode(getCode, wrong)
        assertEquals(getCode.getString(R.string.invalid_otp_error), awaitToast())
        // Four more refusals make five wrong codes. Each awaitToast drains one toast so the next
        // wait sees a new one.
        repeat(4) { enterCode(getCode, wrong); awaitToast() }
        enterCode(getCode, code)
        assertEquals(getCode.getString(R.string.no_active_request_error), awaitToast())
        assertNull(shadowOf(getCode).nextStartedActivity)
        // A failed verification stores no mobile.
        assertEquals("", home.sharedP.getString(Utils.SHP_MOBILE_KEY, ""))

        // Asking again for a number whose code is still pending is a duplicate request.
        val changeIntent = open(getCode, getCode.findViewById<Button>(R.id.change_mobile_btn))
        val other = newMobile()
        // The first request for the other number succeeds and leaves its code pending. The second
        // submit, from a new LoginActivity, then hits the duplicate check.
        sendMobile(changeIntent, other)
        submitMobile(Robolectric.buildActivity(LoginActivity::class.java, changeIntent).setup().get(), other)
        assertEquals(getCode.getString(R.string.duplicated_number_try_later), awaitToast())
    }

    @Test
    fun profileShowsNoCheleAndOpensBothHistories() {
        val home = startSignedIn().get()
        val profile = openProfile(home).get()
        // A new user has no chele entries, so the empty view shows and the list is hidden.
        assertEquals(LinearLayout.VISIBLE, profile.findViewById<LinearLayout>(R.id.empty_chele_list_view).visibility)
        assertEquals(RecyclerView.GONE, profile.findViewById<RecyclerView>(R.id.all_data_chele_rv).visibility)

        val pages = open(profile, profile.findViewById<CardView>(R.id.page_history_profile_btn))
        assertEquals(PageHistoryActivity::class.java.name, pages.component!!.className)

        // The stats page: the app asks for a one-use login link and loads it; the server takes it
        // and sends the web view on to the stats page.
        val stats = open(profile, profile.findViewById<CardView>(R.id.all_history_profile_btn))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, stats).setup().get()
        val webView = shadowOf(web.findViewById<WebView>(R.id.webView))
        // The link has to be fetched before anything loads, so the first load is awaited.
        waitFor { webView.lastLoadedUrl != null }
        val url = webView.lastLoadedUrl
        assertTrue(url, url.startsWith(Utils.BASE_URL + "login-link?link="))
        val connection = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header are read as sent.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        assertEquals("/me/quran/stats/?inline=1&theme=android-yellow", connection.getHeaderField("Location"))
    }

    /**
     * Returns the controller and not the activity, so callers can pause and resume it.
     */
    private fun openProfile(home: MainActivity) =
        Robolectric.buildActivity(CompleteProfileActivity::class.java,
            open(home, home.findViewById<Button>(R.id.main_page_profile))).setup()

    /** Clicks [view] of [activity] and returns the intent it started. */
    private fun open(activity: Activity, view: View): Intent {
        view.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private fun started(activity: Activity): Intent {
        // peekNextStartedActivity leaves the intent in place. The poll sees the start without
        // taking it, and nextStartedActivity then takes it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Sends [mobile] from a LoginActivity started with [intent]; returns the code screen it opens. */
    private fun sendMobile(intent: Intent, mobile: String): GetCodeActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        submitMobile(login, mobile)
        val next = started(login)
        assertEquals(mobile, next.getStringExtra(Utils.PROFILE_COMPLETE_BUNDLE_MOBILE))
        return Robolectric.buildActivity(GetCodeActivity::class.java, next).setup().get()
    }

    private fun submitMobile(login: LoginActivity, mobile: String) {
        // Reset first, so awaitToast waits for the toast this submit produces and not an older
        // one.
        ShadowToast.reset()
        login.findViewById<TextInputEditText>(R.id.login_mobile_et).setText(mobile)
        login.findViewById<Button>(R.id.getmobile_ok_btn).performClick()
    }

    private fun enterCode(getCode: GetCodeActivity, code: String) {
        ShadowToast.reset()
        getCode.findViewById<TextInputEditText>(R.id.login_code_et).setText(code)
        getCode.findViewById<Button>(R.id.getcode_ok_btn).performClick()
    }

    private fun awaitToast(): String {
        waitFor { ShadowToast.getLatestToast() != null }
        // The read toast is cleared, so every call waits for a new toast.
        return ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }
    }

    /**
     * "09" plus nine random digits gives an eleven-digit number in the form the login screen
     * accepts, such as 09123456789.
     */
    private fun newMobile() = "09" + (1..9).joinToString("") { Random.nextInt(10).toString() }

    /** The one-time code the stand-in server's SMS outbox holds for [mobile]. */
    private fun smsCode(mobile: String) =
        JsonParser.parseString(get("stub/sms?mobile=$mobile")).asJsonObject["code"].asString

    private fun get(path: String, token: String? = null): String {
        val connection = URL(Utils.BASE_URL + path).openConnection() as HttpURLConnection
        // The token goes into the Authorization header as it is, with no scheme prefix.
        if (token != null) connection.setRequestProperty("Authorization", token)
        // HttpURLConnection throws when the body of an error status is read, so a failed call
        // fails the test.
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
