/*
 * Each test starts MainActivity in the same Robolectric app, then checks what the sign-in left in
 * its shared preferences and views; the unreachable-server case overrides Utils.BASE_URL before
 * building the activity, so its requests fail.
 */
package ir.telsanix

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MainActivity registers, logs in and syncs its status with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Test
    fun firstStartRegistersAndLogsInAndASecondStartKeepsTheUser() {
        val first = startSignedIn().get()
        val username = first.sharedP.getString(Utils.SHP_USERNAME_KEY, "")!!
        val token = first.getToken()
        assertTrue(username.length > 1 && first.sharedP.getString(Utils.SHP_PASSWORD_KEY, "")!!.length > 1)

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A condition that never holds makes waitFor run the main looper for the whole second, so
        // a second registration's reply would arrive before the checks.
        waitFor(1000) { false }
        assertEquals(username, second.sharedP.getString(Utils.SHP_USERNAME_KEY, ""))
        assertEquals(token, second.getToken())
    }

    @Test
    fun theFirstStartShowsTheServersDailyPage() {
        val activity = startWithStatus()
        val page = activity.sharedP.getInt(Utils.SHP_TODAY_PAGE, 0)
        assertEquals(Utils.getDailyPage().toInt(), page)
        assertEquals(Utils.NumToPersion(page.toString()),
                activity.findViewById<TextView>(R.id.vp_statistics_today_page).text.toString())
    }

    @Test
    fun aServerThatCannotBeReachedLeavesTheUserUnregistered() {
        Utils.BASE_URL = "http://localhost:9/"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the looper for the full two seconds so the failed requests finish before the
        // preferences are read.
        waitFor(2000) { false }
        assertEquals("", activity.sharedP.getString(Utils.SHP_USERNAME_KEY, ""))
        assertFalse(activity.isFinishing)
    }
}
