/*
 * Drives the Ramadan screen through the home screen under Robolectric, and also calls the backing
 * HTTP server directly, so each test mixes app clicks with raw API calls. Tests reach
 * RamadanItemsActivity only through openRamadan or started, which wait until a fragment sits in
 * the fragment container before any assertion runs. Server setup goes through call, which sends
 * JSON with an optional Authorization header and fails the test on any reply whose status is
 * "failed". For the signed-in join path, giveMobile must run before openRamadan.
 * joinOthersUntilTheNextPlanWraps must run before the join click, so that the app's own plan is
 * the one that wraps.
 */
package ir.telsanix

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.telsanix.ui.KhatmRamazanFragment
import ir.telsanix.ui.KhatmRamazanIsLoginFragment
import ir.telsanix.ui.RamadanItemsActivity
import ir.telsanix.ui.RamazanDoaFragment
import ir.telsanix.ui.RamazanKhatmInfoFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The Ramadan screen (RamadanItemsActivity) as the home screen opens it: joining the group khatm
 * without and with a mobile, the progress grid of a plan that wraps past page 604, the khatm info
 * and the Ramadan doas. The stand-in server hands the k-th participant (0-based) pages
 * (30k % 604) + 1 onwards, 30 of them.
 */
@RunWith(RobolectricTestRunner::class)
class RamadanTest {

    @Test
    fun withoutAMobileJoiningAsksToLogIn() {
        // The launched app has no stored mobile here, so the khatm tab is KhatmRamazanFragment and
        // the join button leads to LoginActivity rather than the server.
        val ramadan = openRamadan(startSignedIn().get())
        assertTrue(shownFragment(ramadan) is KhatmRamazanFragment)
        ramadan.findViewById<Button>(R.id.collaborated_btn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(ramadan).nextStartedActivity.component!!.className)
        assertEquals(ramadan.getString(R.string.must_login_participate), ShadowToast.getTextOfLatestToast())
        // Nothing was joined, so the stored yearly Quran page stays at its default of 0.
        assertEquals(0, ramadan.sharedP.getInt(Utils.SHP_YEARLYQURAN_PAGE, 0))
    }

    @Test
    fun withAMobileJoiningStoresThePlanAndShowsIt() {
        val main = startSignedIn().get()
        giveMobile(main)
        val ramadan = openRamadan(main)
        assertTrue(shownFragment(ramadan) is KhatmRamazanIsLoginFragment)
        ramadan.findViewById<Button>(R.id.collaborated_btn).performClick()
        // The join is answered asynchronously, so the test polls until the participated fragment
        // replaces the join fragment.
        waitFor { shownFragment(ramadan) is ParticipatedKhatmRamazanFragment }
        // The stored total counts the app's user as the latest to join, so subtracting one gives
        // its 0-based index; a total of 21 gives k = 20 and a first page of 600 % 604 + 1 = 601.
        val k = ramadan.sharedP.getLong(Utils.SHP_YEARLYQURAN_TOTAL_USERS, 0) - 1
        val first = (30 * k % 604 + 1).toInt()
        assertEquals(first, ramadan.sharedP.getInt(Utils.SHP_YEARLYQURAN_FIRSTPAGE, 0))
        // The label is a fixed Persian prefix followed by the page number in Persian digits from
        // Utils.NumToPersion.
        assertEquals("صفحه شروع : " + Utils.NumToPersion("$first"),
            ramadan.findViewById<TextView>(R.id.start_page).text.toString())
    }

    @Test
    @Config(qualifiers = "h900dp") // tall enough for the whole grid
    fun aPlanPastPage604ShowsItsPagesAndMarksThem() {
        val main = startSignedIn().get()
        giveMobile(main)
        // Runs before the join click, so the app's user becomes the participant whose 30 pages
        // wrap.
        joinOthersUntilTheNextPlanWraps(main.getToken())
        val ramadan = openRamadan(main)
        ramadan.findViewById<Button>(R.id.collaborated_btn).performClick()
        waitFor { shownFragment(ramadan) is ParticipatedKhatmRamazanFragment }
        // Lets the next frame lay the new grid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val first = ramadan.sharedP.getInt(Utils.SHP_YEARLYQURAN_FIRSTPAGE, 0)
        val last = ramadan.sharedP.getInt(Utils.SHP_YEARLYQURAN_LASTPAGE, 0)
        // With first = 601 the plan runs 601..604 and then 1..26, so first + 29 = 630 exceeds 604
        // and last = 630 - 604 = 26.
        assertTrue("$first..$last", first + 29 > 604 && last == first + 29 - 604)

        val grid = ramadan.findViewById<RecyclerView>(R.id.khatm_ramazan_history_gv)
        // Wraps 0-based offsets over 604 pages; for first = 601, offsets 0..3 give 601..604 and
        // offset 4 gives (600 + 4) % 604 + 1 = 1.
        val pages = (0 until 30).map { (first - 1 + it) % 604 + 1 }
        // Only laid-out cells are children, so all 30 must be on screen for the lists to match.
        assertEquals(pages.map { Utils.NumToPersion("$it") },
            (0 until grid.childCount).map { cell(grid, it).text.toString() })

        // Page 1 sits right after page 604: a tap marks it read and logs it with the server.
        val pageOne = pages.indexOf(1)
        // For first = 601, page 1 is at index 4.
        cell(grid, pageOne).performClick()
        // The first read-pages entry is checked: this tap takes its timeCount to 2, and the second
        // tap below brings it back to 1.
        assertEquals(2, ramadan.dynamicDB.getReadPages()[0].timeCount)
        // Logging the page with the server completes asynchronously, so the success toast is
        // awaited.
        waitFor { ShadowToast.getTextOfLatestToast() == ramadan.getString(R.string.success) }
        assertEquals(ramadan.getString(R.string.success), ShadowToast.getTextOfLatestToast())
        cell(grid, pageOne).performClick()
        assertEquals(1, ramadan.dynamicDB.getReadPages()[0].timeCount)

        ramadan.findViewById<TextView>(R.id.start_page).performClick()
        // Tapping the start label opens a page screen at the plan's first page; the end label does
        // the same at the last page.
        assertEquals(first, shadowOf(ramadan).nextStartedActivity.getIntExtra(Utils.NUMBER_OF_PAGE, 0))
        ramadan.findViewById<TextView>(R.id.end_page).performClick()
        val started = shadowOf(ramadan).nextStartedActivity
        assertEquals(DailyQuranActivity::class.java.name, started.component!!.className)
        assertEquals(last, started.getIntExtra(Utils.NUMBER_OF_PAGE, 0))
        // Outside Ramadan (Utils.getNumberOfRamazanDay is -1 after its fixed 30 days) there is
        // no page of the day.
        assertEquals(View.GONE, ramadan.findViewById<TextView>(R.id.today_page).visibility)
    }

    @Test
    fun theBannerOpensTheKhatmInfo() {
        val main = startHome()
        // ViewPager2 holds its pages in a RecyclerView at child 0; the holder at the Ramadan
        // banner position must already be bound, or the !! fails the test.
        val banners = main.findViewById<ViewPager2>(R.id.main_page_view_pager).getChildAt(0) as RecyclerView
        banners.findViewHolderForAdapterPosition(Utils.BANNER_RAMAZAN_POSITION)!!.itemView.performClick()
        val ramadan = started(main)
        // Selecting a bottom navigation item swaps the fragment only once the transaction runs,
        // hence the wait.
        ramadan.bottomNavigation.selectedItemId = R.id.khatm_ramazan_info
        waitFor { shownFragment(ramadan) is RamazanKhatmInfoFragment }
        assertEquals(ramadan.getString(R.string.khatm_ramazan_info1),
            ramadan.findViewById<TextView>(R.id.khatm_info1).text.toString())
    }

    @Test
    fun theDoaTabListsTheRamadanDoasOutsideRamadan() {
        val ramadan = openRamadan(startHome())
        // Outside Ramadan the banner is the plain Ramadan card, not the doa of the day.
        val banner = (ramadan.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
        // The view type here is the layout resource id, so the banner is identified by the layout
        // it inflated.
        assertEquals(R.layout.item_ramazan_view_pager, banner.itemViewType)

        ramadan.bottomNavigation.selectedItemId = R.id.ramazan_doa
        waitFor { shownFragment(ramadan) is RamazanDoaFragment }
        val list = ramadan.findViewById<RecyclerView>(R.id.list_doa_recycleview)
        // Only laid-out rows are searched, and first throws if none of them has this title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first {
            it.findViewById<TextView>(R.id.item_sura_list_sura_name).text == "دعاهای روزانه ماه رمضان"
        }
        row.performClick()
        val started = shadowOf(ramadan).nextStartedActivity
        assertEquals(DoaViewActivity::class.java.name, started.component!!.className)
        // The row passes its doa's id as an int extra, expected here to be 116.
        assertEquals(116, started.getIntExtra("id_of_doa_intent_name", 0))
    }

    /** Opens the Ramadan screen with the home screen's Ramadan button. */
    private fun openRamadan(main: MainActivity): RamadanItemsActivity {
        main.findViewById<RelativeLayout>(R.id.main_page_ramadan_btn).performClick()
        return started(main)
    }

    private fun started(main: MainActivity): RamadanItemsActivity {
        // follow is given the home activity and returns the RamadanItemsActivity it started; the
        // wait ensures a first tab has been committed.
        val ramadan = follow<RamadanItemsActivity>(main).get()
        waitFor { shownFragment(ramadan) != null }
        return ramadan
    }

    /**
     * Null until the activity commits its first fragment into the container.
     */
    private fun shownFragment(ramadan: RamadanItemsActivity) =
        ramadan.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * A cell that is not laid out has no holder and fails with a NullPointerException.
     */
    private fun cell(grid: RecyclerView, position: Int): Button =
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.number)

    /**
     * Proves a new mobile to the server with the app's token, as LoginActivity and GetCodeActivity
     * do, then lets the app store it from its status call.
     */
    private fun giveMobile(main: MainActivity) {
        // 0912 plus seven random digits gives an 11-digit number, so repeated runs against one
        // server rarely reuse a mobile.
        val mobile = "0912" + Random.nextInt(1_000_000, 9_999_999)
        // The first PUT carries only the mobile and asks for a code; the second repeats it with
        // the code read from the sms path.
        call("PUT", "api/profile/mobile", main.getToken(), "{\"mobile\":\"$mobile\"}")
        val code = call("GET", "stub/sms?mobile=$mobile", null, null)["code"].asString
        call("PUT", "api/profile/mobile", main.getToken(), "{\"mobile\":\"$mobile\",\"otp\":\"$code\"}")
        // The app then fetches its status and stores the verified mobile, which the test polls
        // for.
        main.getStatusAndSave()
        waitFor { main.sharedP.getString(Utils.SHP_MOBILE_KEY, "") == mobile }
        assertEquals(mobile, main.sharedP.getString(Utils.SHP_MOBILE_KEY, ""))
    }

    /**
     * Makes other users join through the server's API until the next participant's 30 pages run
     * past page 604 (on a fresh server, 20 users, so that the app's user is the 21st: 601..26).
     */
    private fun joinOthersUntilTheNextPlanWraps(appToken: String) {
        // totalUsers is the number of users who have joined so far, which is also the 0-based
        // index the next participant gets.
        var joined = call("GET", "api/status", appToken, null)["yearlyQuran"].asJsonObject["totalUsers"].asInt
        // Loops while the next participant's last page, (30 * joined) % 604 + 30, stays within
        // 604; joined = 19 gives 570 + 30 = 600 and continues, joined = 20 gives 630 and stops.
        while ((30 * joined) % 604 + 30 <= 604) {
            val user = call("GET", "api/auth/register", null, null)["user"].asJsonObject
            // Each new user logs in with HTTP Basic credentials built from its username and
            // password; the returned token is then sent with a "Token " prefix.
            val basic = "Basic " + Base64.getEncoder().encodeToString(
                (user["username"].asString + ":" + user["password"].asString).toByteArray())
            val token = "Token " + call("POST", "api/auth/login", basic, "{}")["token"].asString
            // The participate reply carries the updated total, so the loop condition sees every
            // new join.
            joined = call("POST", "api/special-plans/participate", token, "{\"plan\":\"yearlyQuran\"}")
                .get("yearlyQuran").asJsonObject["totalUsers"].asInt
        }
    }

    private fun call(method: String, path: String, authorization: String?, body: String?): JsonObject {
        // The root can be changed with the telsanix.server system property and must end in a
        // slash, because paths are appended directly.
        val server = System.getProperty("telsanix.server", "http://localhost:8765/")
        val connection = URL(server + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        authorization?.let { connection.setRequestProperty("Authorization", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // doOutput has to be set before the output stream is opened; writing the body makes
            // the request carry it.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading inputStream sends the request; HttpURLConnection throws an IOException here on
        // an error status, so such replies fail the test before any parsing.
        val reply = connection.inputStream.bufferedReader().use { it.readText() }
        return JsonParser.parseString(reply).asJsonObject.also {
            // A reply with no status passes; only an explicit "failed" throws
            // IllegalStateException carrying the method, path and raw reply.
            check(it["status"]?.asString != "failed") { "$method $path: $reply" }
        }
    }
}
