/*
 * Tests the daily Quran page, the page history grid and the reading stats page, driving each
 * screen through real clicks from the home activity, as Robolectric activities. Each test starts
 * the home screen through shared helpers, follows the activity a click starts, then checks rows,
 * buttons, shared preferences, shadow media players or server replies. Helpers at the top store a
 * page of the day before opening the daily screen, and locate a page's cell inside its juz card in
 * the history grid. Two tests swap in a media player shadow so that recitation completions and
 * errors can be fired by hand.
 */
package ir.telsanix

import android.app.AlertDialog
import android.content.DialogInterface
import android.media.MediaPlayer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.ui.WebViewActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The daily page, the page history and the all-history stats page. */
@RunWith(RobolectricTestRunner::class)
class DailyPageTest {

    /** The daily page as the home button opens it, with [page] as the stored page of the day. */
    private fun openDaily(main: MainActivity, page: Int): DailyQuranActivity {
        // The stored page must be written with commit before the click, since the home button
        // reads it when it starts the daily activity.
        main.sharedP.edit().putInt(Utils.SHP_TODAY_PAGE, page).commit()
        main.findViewById<View>(R.id.main_page_dailyquran_viewed).performClick()
        return follow<DailyQuranActivity>(main).get()
    }

    private fun rows(daily: DailyQuranActivity) = daily.findViewById<RecyclerView>(R.id.daily_recycleview)

    /** The history grid's cell of [page], under the juz card the adapter puts it in. */
    private fun cell(history: PageHistoryActivity, page: Int): Button {
        // Juz 0 holds pages 1 to 21, juz 29 holds pages 582 to 604, and each other juz holds 20
        // pages starting at juz*20+2; page 22 gives (22-2)/20 = 1 and page 581 gives 579/20 = 28.
        val juz = if (page <= 21) 0 else if (page >= 582) 29 else (page - 2) / 20
        // The cell's row in the juz grid is page minus the juz's first page, so page 22 in juz 1
        // (first page 22) is row 0 and page 21 in juz 0 (first page 1) is row 20.
        val first = if (juz == 0) 1 else if (juz == 29) 582 else juz * 20 + 2
        val grid = history.findViewById<RecyclerView>(R.id.cardList).row(juz)
            .findViewById<RecyclerView>(R.id.history_item_juz_grid)
        return grid.row(page - first).findViewById(R.id.number)
    }

    /**
     * A marked cell is drawn with white text, so comparing the resolved white color stands in for
     * reading the mark itself.
     */
    private fun Button.isMarked() = currentTextColor == ContextCompat.getColor(context, R.color.white)

    @Test
    fun dailyButtonOpensTodaysPageAndReadLogsItAndMarksItInTheHistory() {
        val main = startWithStatus()
        val today = main.sharedP.getInt(Utils.SHP_TODAY_PAGE, 0)
        main.findViewById<View>(R.id.main_page_dailyquran_viewed).performClick()
        val daily = follow<DailyQuranActivity>(main).get()
        assertTrue(daily.findViewById<TextView>(R.id.daily_page_number).text.endsWith(Utils.NumToPersion(today.toString())))
        val ayas = daily.dbQuranText.getPageAya(today)
        // The list holds one row per aya plus a final row of buttons, which is why that row's
        // index equals the aya count.
        assertEquals(ayas.size + 1, rows(daily).adapter!!.itemCount)
        assertEquals(daily.dbQuranText.getPageTranslation(today)[0].text,
            rows(daily).row(0).findViewById<TextView>(R.id.item_sura_txt_translation).text)

        val read = rows(daily).row(ayas.size).findViewById<Button>(R.id.checkedDailyBtn)
        read.performClick()
        assertEquals(daily.getString(R.string.registered), read.text)
        // The read log is stored in the background, so the test polls until the days-read counter
        // reaches 1.
        waitFor { main.sharedP.getInt(Utils.SHP_DAYS_READ, 0) == 1 }
        assertEquals(1, main.sharedP.getInt(Utils.SHP_DAYS_READ, 0))
        // The server's stats for this user's token must now list the logged page.
        assertTrue(serverStats(main.getToken()).contains("صفحه‌ها: $today</p>"))

        main.findViewById<View>(R.id.main_page_history_btn).performClick()
        val history = follow<PageHistoryActivity>(main).get()
        assertTrue(cell(history, today).isMarked())
        // A neighbouring page, 2 when today is page 1 and otherwise the page before, must stay
        // unmarked so that only the read page was logged.
        assertFalse(cell(history, if (today == 1) 2 else today - 1).isMarked())
    }

    @Test
    fun firstLastAndSuraCrossingPagesWithTheirPageButtons() {
        val main = startHome()
        main.findViewById<View>(R.id.main_page_dailyquran_viewed).performClick()
        // The home button passes the app's daily page as the page extra when nothing has been
        // stored.
        assertEquals(Utils.getDailyPage().toInt(), shadowOf(main).nextStartedActivity.getIntExtra(Utils.NUMBER_OF_PAGE, 0))
        val first = openDaily(main, 1)
        // Page 1 has 7 ayas, so the buttons row sits at index 7.
        assertEquals(7 + 1, rows(first).adapter!!.itemCount)
        val firstButtons = rows(first).row(7)
        firstButtons.findViewById<Button>(R.id.read_before_page_btn).performClick()
        // On the first page the previous button starts no activity.
        assertNull(shadowOf(first).nextStartedActivity)
        firstButtons.findViewById<Button>(R.id.read_next_page_btn).performClick()
        val second = follow<DailyQuranActivity>(first).get()
        assertEquals(Utils.getSuraName(2, second), second.findViewById<Button>(R.id.daily_activity_sura_name).text)

        // Page 604 holds suras 112 to 114; each starts under its rule, and there is no next page.
        val last = openDaily(main, 604)
        assertEquals(Utils.getSuraName(112, last), last.findViewById<Button>(R.id.daily_activity_sura_name).text)
        // Suras 112, 113 and 114 give 4, 5 and 6 ayas plus the buttons row, so the rows run 0 to
        // 15 and the suras begin at rows 0, 4 and 9.
        assertEquals(4 + 5 + 6 + 1, rows(last).adapter!!.itemCount)
        for (start in listOf(0, 4, 9)) {
            val row = rows(last).row(start)
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.daily_sura_name).visibility)
            assertTrue(row.findViewById<TextView>(R.id.item_sura_txt_aye).text.contains("\n"))
        }
        // Rows reused from a sura's first aya drop its rule.
        assertTrue((1 until 15).minus(listOf(4, 9)).all { rows(last).row(it).findViewById<View>(R.id.daily_sura_name).visibility == View.GONE })
        val lastButtons = rows(last).row(15)
        lastButtons.findViewById<Button>(R.id.read_next_page_btn).performClick()
        assertNull(shadowOf(last).nextStartedActivity)
        lastButtons.findViewById<Button>(R.id.read_before_page_btn).performClick()
        // The previous button on the last page opens page 603.
        assertEquals(603, shadowOf(last).nextStartedActivity.getIntExtra(Utils.NUMBER_OF_PAGE, 0))
    }

    @Test
    @Config(shadows = [MediaPlayerWithSpeed::class])
    fun dailyRecitationRepeatsEachAyaAndPlaysOnIntoTheNextSuraOfThePage() {
        val daily = openDaily(startHome(), 604)
        // Clip names join sura, "00" and aya, so sura 112 aya 4 gives ".../Parhizgar/112004.mp3".
        val url = { sura: Int, aya: Int -> Utils.PLAY_QURAN_IRAN_BASE_URL + "Parhizgar/${sura}00$aya.mp3" }
        for (aya in listOf(url(112, 4), url(113, 1))) {
            // Both clips are registered as 10-second media with no preparation delay, so they
            // prepare at once when idled.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(aya), ShadowMediaPlayer.MediaInfo(10_000, 0))
        }
        // Repeat 2 is chosen before play, on the bottom bar's repeat tab.
        barRow(daily, R.id.repeat_tv, R.id.settings_recycleview).findViewById<View>(R.id.radio_btn_repeat_2).performClick()
        // Row 3 is the fourth and last aya of sura 112, so play starts at 112:4.
        rows(daily).row(3).findViewById<TextView>(R.id.item_sura_txt_aye).performLongClick()
        idle()
        val played = mutableListOf<DataSource>()
        // Each round records the current source and then fires its completion: with repeat 2 the
        // first completion replays 112:4 and the second moves on to 113:1.
        repeat(3) {
            played += shadowOf(daily.mediaPlayer!!).dataSource
            shadowOf(daily.mediaPlayer!!).invokeCompletionListener()
            idle()
        }
        assertEquals(listOf(url(112, 4), url(112, 4), url(113, 1)).map { DataSource.toDataSource(it) }, played)
        // After the third source the player is playing again rather than stopped at the sura
        // boundary.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(daily.mediaPlayer!!).state)
    }

    @Test
    fun historyMarksAndUnmarksPagesAndWholeJuzAndDeletesAll() {
        val main = startHome()
        main.findViewById<View>(R.id.main_page_history_btn).performClick()
        val history = follow<PageHistoryActivity>(main).get()
        val juzCards = history.findViewById<RecyclerView>(R.id.cardList)
        // One card per juz, 30 in all.
        assertEquals(30, juzCards.adapter!!.itemCount)
        val juz2 = juzCards.row(1)
        assertEquals("جزء ۲", juz2.findViewById<TextView>(R.id.item_title).text)
        // Juz 2 runs from page 22 to page 41.
        assertEquals(20, juz2.findViewById<RecyclerView>(R.id.history_item_juz_grid).adapter!!.itemCount)

        cell(history, 22).performClick()
        assertTrue(cell(history, 22).isMarked())
        cell(history, 22).performClick()
        assertFalse(cell(history, 22).isMarked())

        // Tapping the juz title marks each of its pages, and a second tap unmarks them all.
        juzCards.row(1).findViewById<View>(R.id.item_title).performClick()
        assertTrue((22..41).all { cell(history, it).isMarked() })
        juzCards.row(1).findViewById<View>(R.id.item_title).performClick()
        assertTrue((22..41).none { cell(history, it).isMarked() })
        // Toggling the whole juz leaves its grid at 20 cells.
        assertEquals(20, juzCards.row(1).findViewById<RecyclerView>(R.id.history_item_juz_grid).adapter!!.itemCount)

        cell(history, 30).performClick()
        history.findViewById<Toolbar>(R.id.history_toolbar).menu.performIdentifierAction(R.id.action_delete_all, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(cell(history, 30).isMarked())
    }

    @Test
    fun seeAllHistoryOpensTheReadingStatsPage() {
        val main = startSignedIn().get()
        main.findViewById<View>(R.id.main_page_history_btn).performClick()
        val history = follow<PageHistoryActivity>(main).get()
        // Pending work on the history screen is run before its menu is used.
        idle()
        history.findViewById<Toolbar>(R.id.history_toolbar).menu.performIdentifierAction(R.id.action_see_all_history, 0)
        val web = follow<WebViewActivity>(history).get()
        val view = web.findViewById<android.webkit.WebView>(R.id.webView)
        // The web view loads its link asynchronously, so the test polls for it.
        waitFor { shadowOf(view).lastLoadedUrl != null }
        val link = shadowOf(view).lastLoadedUrl
        assertTrue(link.startsWith(Utils.BASE_URL + "login-link?link="))
        val login = URL(link).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read directly.
        login.instanceFollowRedirects = false
        assertEquals(302, login.responseCode)
        assertTrue(login.getHeaderField("Location").startsWith("/me/quran/stats/"))
    }

    @Test
    @Config(shadows = [MediaPlayerWithSpeed::class])
    fun aRecitationThatFailsToLoadGivesThePlayButtonBack() {
        val daily = openDaily(startHome(), 604)
        val aya = Utils.PLAY_QURAN_IRAN_BASE_URL + "Parhizgar/112001.mp3"
        // The clip is registered with a preparation delay of -1, and its failure is raised by hand
        // with the error listener.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(aya), ShadowMediaPlayer.MediaInfo(10_000, -1))
        val play = daily.findViewById<ImageView>(R.id.fab)
        play.performClick()
        idle()
        shadowOf(daily.mediaPlayer!!).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        // After the error the play button stops animating, shows the play icon again and a toast
        // asks the user to check the connection.
        assertNull(play.animation)
        assertEquals(R.drawable.baseline_play_arrow_24, shadowOf(play.drawable).createdFromResId)
        assertEquals(daily.getString(R.string.plz_check_connection), ShadowToast.getTextOfLatestToast())
        // A press plays again, though the failed player, as a device's, rejects a stop.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(aya), ShadowMediaPlayer.MediaInfo(10_000, 0))
        shadowOf(daily.mediaPlayer!!).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT
        play.performClick()
        idle()
        // The second press restarts playback without an invalid-state call on the failed player
        // tripping the assertion behaviour.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(daily.mediaPlayer!!).state)
    }
}
