/*
 * Drives the home screen's banner pager in Robolectric. Each test starts a MainActivity and turns
 * the pager with banner(), then clicks a view on that page. It then checks the intent the
 * activity's shadow recorded, or the latest dialog or toast. Two tests change the khatm start
 * time, a mutable field on Utils, so the class saves it when each test instance is made and writes
 * it back after every test. The update tests read the latest version the server at Utils.BASE_URL
 * reports, and assertLoads also fetches each loaded URL directly to see that it answers.
 */
package ir.telsanix

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.ui.RamadanItemsActivity
import ir.telsanix.ui.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The home pager's seven banners: each page's button, the new-khatm "notify me", and the
 * update banner against a server with the same and with a newer version than 1.9.3.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBannersTest {

    /**
     * JUnit builds a new instance for each test, so this captures the start time before the test
     * body can move it; restore() puts it back so the next test starts from the same value.
     */
    private val khatmStart = Utils.THRITH_KHATM_START_TIME_INMILLIS

    @After
    fun restore() {
        Utils.THRITH_KHATM_START_TIME_INMILLIS = khatmStart
    }

    @Test
    fun bannersTurnByThemselvesAndOpenTheirScreens() {
        val home = startSignedIn().get()
        val shown = home.viewPager.currentItem
        // Waits for the pager's own timer to turn a page, which shows the rotation runs with no
        // tick from the test.
        waitFor { home.viewPager.currentItem != shown }
        assertNotEquals(shown, home.viewPager.currentItem)
        // Each tick turns one page on, also after the last turn's scroll has settled.
        home.update.kill()
        val at = home.viewPager.currentItem
        // Killing the automatic worker first leaves these two doWork calls as the only turns, and
        // each is followed by a one-second idle so its scroll settles before the next. Starting on
        // page 6, two ticks end on (6 + 2) % 7 = 1, the wrap back to the first banner.
        repeat(2) { home.update.doWork(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals((at + 2) % 7, home.viewPager.currentItem)

        // The verse page opens the sura view, whose verse dialog reads the two texts as strings.
        val takAya = banner(home, Utils.BANNER_TAK_AYA_POSITION)
        takAya.performClick()
        val verse = shadowOf(home).nextStartedActivity
        assertEquals(QuranViewActivity::class.java.name, verse.component!!.className)
        assertEquals(Utils.TAK_AYA_VIEW, verse.getIntExtra(Utils.VIEW_TYPE_CONTENTS, -1))
        // The defaults here (0) and above (-1) make a missing extra fail, since no sura number is
        // 0 and the view type must match exactly.
        assertNotEquals(0, verse.getIntExtra(Utils.INTENT_TAK_AYA_SURA_NUMBER, 0))
        assertEquals(takAya.findViewById<TextView>(R.id.tak_aya_tv).text.toString(),
            verse.getStringExtra(Utils.ALARM_TAK_AYA_DIALOG_TRANSLATION_EXTRA_VALUE))
        assertEquals(takAya.findViewById<TextView>(R.id.aya_detail_tv).text.toString(),
            verse.getStringExtra(Utils.ALARM_TAK_AYA_DIALOG_LABEL_EXTRA_VALUE))

        // The shown card and its neighbours, which the page transformer moves in to peek at its
        // sides, do not overlap.
        val statistics = banner(home, Utils.BANNER_STATISTICS_POSITION)
        for (side in listOf(-1, 1)) {
            // Child 0 of a ViewPager2 is its inner RecyclerView. The !! needs both neighbours to
            // be bound, so the statistics page must have a page on each side.
            val next = (home.viewPager.getChildAt(0) as RecyclerView)
                .findViewHolderForAdapterPosition(Utils.BANNER_STATISTICS_POSITION + side)!!.itemView
            // The first check holds when the neighbour lies wholly to the right or wholly to the
            // left of the shown card. The second holds when some part of it is still inside the
            // pager's width, so it peeks in.
            assertTrue(next.x >= statistics.x + statistics.width || next.x + next.width <= statistics.x)
            assertTrue(next.x < home.viewPager.width && next.x + next.width > 0)
        }
        statistics.findViewById<RelativeLayout>(R.id.rl_today_page).performClick()
        val daily = shadowOf(home).nextStartedActivity
        assertEquals(DailyQuranActivity::class.java.name, daily.component!!.className)
        // The daily page travels as an Int extra, so the helper's value is converted before the
        // comparison.
        assertEquals(Utils.getDailyPage().toInt(), daily.getIntExtra(Utils.NUMBER_OF_PAGE, 0))

        banner(home, Utils.BANNER_ZEKR_ROOZ_POSITION).performClick()
        val zekr = shadowOf(home).nextStartedActivity
        assertEquals(ZekrShomarActivity::class.java.name, zekr.component!!.className)
        assertEquals(Utils.getIdOfZekrerooz(), zekr.getStringExtra(Utils.EXTRA_ZEKR_ID))

        banner(home, Utils.BANNER_RAMAZAN_POSITION).performClick()
        assertEquals(RamadanItemsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun newKhatmBannerAsksForLoginThenSetsThePreferenceAndAfterTheStartOpensTheDailyPage() {
        // Ten days ahead. 10 * 24 * 3600 is the Int 864000, and the final 1000L makes the product
        // the Long 864,000,000 ms, so the Int part cannot overflow.
        Utils.THRITH_KHATM_START_TIME_INMILLIS = System.currentTimeMillis() + 10 * 24 * 3600 * 1000L
        val home = startSignedIn().get()
        var notifMe = banner(home, Utils.BANNER_NEW_EVENT_POSITION).findViewById<Button>(R.id.notif_me_btn)
        assertEquals(home.getString(R.string.notif_me), notifMe.text.toString())
        // With no mobile stored, the click is refused: it shows a toast and starts LoginActivity.
        notifMe.performClick()
        assertEquals(home.getString(R.string.should_login), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // A stored mobile is enough for the next click to go through. commit() writes
        // synchronously, so the click sees the value.
        home.sharedP.edit().putString(Utils.SHP_MOBILE_KEY, "09120000000").commit()
        notifMe.performClick()
        // The preference is written only after the request completes off the main thread, so the
        // test polls for the key before reading it.
        waitFor { home.sharedP.contains(Utils.SHP_NEW_KHATM_KEY) }
        assertEquals("yes", home.sharedP.getString(Utils.SHP_NEW_KHATM_KEY, ""))
        assertEquals(home.getString(R.string.new_khatm_notif_set), ShadowToast.getTextOfLatestToast())

        // Once the khatm has started, the button opens a dialog that leads to today's page.
        Utils.THRITH_KHATM_START_TIME_INMILLIS = khatmStart
        // Rebinding makes the page read the restored start time. The button is looked up again
        // because the bound page view may have changed.
        home.mViewPagerAdapter.notifyDataSetChanged()
        notifMe = banner(home, Utils.BANNER_NEW_EVENT_POSITION).findViewById(R.id.notif_me_btn)
        assertEquals(home.getString(R.string.go_to_daily_new_khatm), notifMe.text.toString())
        notifMe.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.ok_dialog_btn).performClick()
        assertEquals(DailyQuranActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun updateBannerWithTheSameVersionOpensTheChangelog() {
        // startWithStatus leaves the latest version equal to the installed 1.9.3, so the banner
        // offers the changelog and not an update.
        val home = startWithStatus()
        val banner = banner(home, Utils.BANNER_UPDATE_POSITION)
        assertEquals(home.getString(R.string.your_version_update), banner.findViewById<TextView>(R.id.update_banner_tv).text.toString())
        banner.findViewById<Button>(R.id.update_now_btn).performClick()
        assertLoads(shadowOf(home).nextStartedActivity, Utils.CHANGELOG_SITE_URL, R.string.changelog)

        // A newer version with fewer parts is newer too.
        home.sharedP.edit().putString(Utils.SHP_APPVERSION_LATEST, "1.10").commit()
        // Compared part by part, 1.10 beats 1.9.3 at the second part (10 > 9) although it has two
        // parts to three. Rebinding lets the banner read the new preference.
        home.mViewPagerAdapter.notifyDataSetChanged()
        assertEquals(home.getString(R.string.new_update_available),
            banner(home, Utils.BANNER_UPDATE_POSITION).findViewById<TextView>(R.id.update_banner_tv).text.toString())
    }

    @Test
    fun updateBannerWithANewerVersionShowsTheUpdateDialog() {
        // Points the app at a server whose status reports 1.9.4. The system property overrides the
        // local default.
        Utils.BASE_URL = System.getProperty("telsanix.server.newer", "http://localhost:8812/")
        val home = startWithStatus()
        assertEquals("1.9.4", home.sharedP.getString(Utils.SHP_APPVERSION_LATEST, ""))
        val banner = banner(home, Utils.BANNER_UPDATE_POSITION)
        assertEquals(home.getString(R.string.new_update_available), banner.findViewById<TextView>(R.id.update_banner_tv).text.toString())
        banner.findViewById<Button>(R.id.update_now_btn).performClick()

        // The dialog lists the server's changelog and offers the store and the download page.
        val dialog = ShadowDialog.getLatestDialog()
        // One row for each changelog entry the server returns.
        assertEquals(3, dialog.findViewById<RecyclerView>(R.id.update_changelog_list).adapter!!.itemCount)
        dialog.findViewById<Button>(R.id.get_update_from_site).performClick()
        assertLoads(shadowOf(home).nextStartedActivity, Utils.DOWNLOAD_URL, R.string.app_name)
        dialog.findViewById<ImageButton>(R.id.get_update_from_bazaar).performClick()
        val store = shadowOf(home).nextStartedActivity
        // The store intent names the store app's package, so only that app can take the details
        // link.
        assertEquals(Uri.parse("bazaar://details?id=ir.telsanix"), store.data)
        assertEquals("com.farsitel.bazaar", store.`package`)
    }

    /** The web view started with [intent] loads [url] from the stand-in server under [title]. */
    private fun assertLoads(intent: Intent, url: String, title: Int) {
        // setup() takes the web view activity through create, start and resume, so it reads the
        // intent and issues its load.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(web.getString(title), web.titleTv.text.toString())
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The test also fetches the URL directly on the test thread. A page the server does not
        // serve then fails here, rather than passing on the recorded load alone.
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    /** Turns the pager to [position] and returns that page's view. */
    private fun banner(home: MainActivity, position: Int): View {
        // Without a smooth scroll the page change is immediate, but the page is bound only on
        // layout, hence the wait for its view holder.
        home.viewPager.setCurrentItem(position, false)
        val pages = home.viewPager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(position) != null }
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
