/*
 * Tests the doa screens: the list with its bottom-navigation category tabs and name search, the
 * doa view with its rows, zekr link, audio and read logging, and state kept across reopening and
 * recreation. Each test signs in, opens the list from the home screen, and reaches a doa by
 * selecting a tab and clicking one of its rows. Expected names and texts are read from the doa
 * database, so the assertions check order and content rather than fixed strings. Recitation goes
 * against the server named by the telsanix.server property, with shadow media players registered
 * for the clips.
 */
package ir.telsanix

import android.database.sqlite.SQLiteDatabase
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ir.telsanix.database.DBDoaHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DoaTest {

    /**
     * The application context, used to open the doa database and to resolve string resources.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun openDoaList(): DoaListActivity {
        val main = startSignedIn().get()
        main.findViewById<View>(R.id.main_page_doa_list_btn).performClick()
        return follow<DoaListActivity>(main).get()
    }

    /**
     * Maps doa ids to their names in the database, in the order given, so that lists can be
     * compared by order.
     */
    private fun names(list: DoaListActivity, vararg ids: Int) = ids.map { list.dbDoaHandler.getDoaInfo(it).name }

    /**
     * Reads the name shown on each row of the list, top to bottom.
     */
    private fun shown(rows: RecyclerView): List<String> {
        return (0 until rows.adapter!!.itemCount).map {
            rows.row(it).findViewById<TextView>(R.id.item_sura_list_sura_name).text.toString()
        }
    }

    /** Taps the row at [position] of the category tab [tab] and opens the doa it starts. */
    private fun openDoa(list: DoaListActivity, tab: Int, position: Int): ActivityController<DoaViewActivity> {
        // Setting the selected item switches the list to that category, as a tap on the tab would.
        list.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = tab
        waitFor { true }
        list.findViewById<RecyclerView>(R.id.list_doa_recycleview).row(position).performClick()
        return follow<DoaViewActivity>(list)
    }

    @Test
    fun theListShowsEachCategoryAndItsSearchFindsByName() {
        val list = openDoaList()
        val nav = list.findViewById<BottomNavigationView>(R.id.bottomnav)
        assertEquals(R.id.suggested_doa, nav.selectedItemId)
        // The suggested tab is selected on opening and lists doas 1, 5 and 6 in that order.
        assertEquals(names(list, 1, 5, 6), shown(list.findViewById(R.id.list_doa_recycleview)))
        // The final pair returns to the suggested tab, checking that its list comes back after the
        // other categories.
        val tabs = listOf(
            R.id.suitability_doa to names(list, 116), R.id.mafatih_doa to names(list, 1, 5, 14, 4, 8),
            R.id.sahife_doa to names(list, 2, 4), R.id.ziarat_doa to names(list, 3),
            R.id.suggested_doa to names(list, 1, 5, 6)
        )
        for ((tab, expected) in tabs) {
            nav.selectedItemId = tab
            waitFor { true }
            assertEquals(expected, shown(list.findViewById(R.id.list_doa_recycleview)))
        }

        val search = list.findViewById<SearchView>(R.id.simpleSearchView)
        search.isIconified = false
        waitFor { true }
        val found = list.findViewById<RecyclerView>(R.id.search_list_doa_recycleview)
        // With the search open and its query empty, all nine doas are listed in this order.
        assertEquals(names(list, 1, 5, 6, 14, 2, 4, 3, 8, 116), shown(found))
        // A row tapped before the narrowed list is drawn opens the doa it shows.
        val fourth = found.row(3)
        search.setQuery("یونس", false)
        fourth.performClick()
        // The captured row opens doa 14 even though the query changed before the narrowed list was
        // drawn.
        assertEquals(14, shadowOf(list).nextStartedActivity.getIntExtra("id_of_doa_intent_name", 0))
        search.setQuery("مناجات", false)
        // A query that matches no name leaves the list empty.
        assertEquals(emptyList<String>(), shown(found))
        search.setQuery("یونس", false)
        // Once drawn, that query narrows the list to doa 5 alone.
        assertEquals(names(list, 5), shown(found))
        found.row(0).performClick()
        assertEquals(5, shadowOf(list).nextStartedActivity.getIntExtra("id_of_doa_intent_name", 0))
    }

    @Test
    fun aDoaWithAudioShowsItsRowsOpensItsZekrPlaysFromTheServerAndLogsTheReading() {
        // Opening the handler's database first makes the file exist before the test reads it
        // directly.
        DBDoaHandler(app).readableDatabase
        val texts = SQLiteDatabase.openDatabase(app.getDatabasePath("mafatih").path, null, SQLiteDatabase.OPEN_READONLY)
        // Each expected row is a pair of the Arabic text and the Persian text, in the doa's row
        // order.
        val expected = texts.rawQuery("SELECT text, text_fa FROM doa_text WHERE doa_id = 5 ORDER BY ordering", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList() }
        texts.close()

        val list = openDoaList()
        // Row 1 of the suggested tab is doa 5.
        val screen = openDoa(list, R.id.suggested_doa, 1)
        val doa = screen.get()
        assertEquals(names(list, 5).single(), doa.findViewById<Button>(R.id.name_of_doa).text.toString())
        val rows = doa.findViewById<RecyclerView>(R.id.sura_view_recycleview)
        // One row per text row plus a final footer row.
        assertEquals(expected.size + 1, rows.adapter!!.itemCount)
        expected.forEachIndexed { i, (arabic, persian) ->
            assertEquals(arabic, rows.row(i).findViewById<TextView>(R.id.item_sura_txt_aye).text.toString())
            assertEquals(persian, rows.row(i).findViewById<TextView>(R.id.item_sura_txt_translation).text.toString())
        }
        // The prayer layout shows on the first row and is hidden on the second.
        assertEquals(View.GONE, rows.row(1).findViewById<View>(R.id.prayer_layout).visibility)
        assertEquals(View.VISIBLE, rows.row(0).findViewById<View>(R.id.prayer_layout).visibility)
        // Doa 5's first row links the zekr of its verse, which the counter opens on.
        rows.row(0).findViewById<View>(R.id.action_ib).performClick()
        val counter = follow<ZekrShomarActivity>(doa).get()
        // The counter opens on zekr 19.
        assertEquals(counter.dynamicDB.getZekrName("19").texts, counter.findViewById<TextView>(R.id.zekr_name_tv).text.toString())

        // Its first clip, from the stand-in server.
        val clip = Utils.PLAY_DOA_IRAN_BASE_URL_OTHER + "Farahmand/yunus-1.mp3"
        // The clip URL must point at the test server, and a direct request must return 200 before
        // playback is tried.
        assertTrue(clip.startsWith(System.getProperty("telsanix.server")!!))
        (URL(clip).openConnection() as HttpURLConnection).run { assertEquals(200, responseCode); disconnect() }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), ShadowMediaPlayer.MediaInfo(1000, 0))
        // The list is scrolled to its top so that playback starts from the first row.
        rows.scrollToPosition(0)
        waitFor { true }
        doa.findViewById<FloatingActionButton>(R.id.fab).performClick()
        waitFor { doa.mediaPlayer?.isPlaying == true }
        assertEquals(DataSource.toDataSource(clip), shadowOf(doa.mediaPlayer).dataSource)
        // A long press on the aya plays it with a new player.
        val first = doa.mediaPlayer
        val aya = rows.row(0).findViewById<TextView>(R.id.item_sura_txt_aye)
        // A press held for ten idle rounds and released at the same point reads as a long press.
        aya.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        repeat(10) { idle() }
        aya.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // The long press replaces the player, so the wait is for a different player that is
        // playing.
        waitFor { doa.mediaPlayer !== first && doa.mediaPlayer?.isPlaying == true }
        assertTrue(doa.mediaPlayer !== first && doa.mediaPlayer!!.isPlaying)
        // Paused and resumed, the screen plays again on the next press.
        screen.pause().resume()
        // Its player is idle now and, as a device's, rejects a stop.
        shadowOf(doa.mediaPlayer).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT
        doa.findViewById<FloatingActionButton>(R.id.fab).performClick()
        waitFor { doa.mediaPlayer?.isPlaying == true }
        assertTrue(doa.mediaPlayer!!.isPlaying)

        // "Read" logs it to the server.
        rows.row(expected.size).findViewById<Button>(R.id.read_this_doa).performClick()
        assertEquals(app.getString(R.string.success), ShadowToast.getTextOfLatestToast())
        val token = doa.getToken()
        // The reading reaches the server in the background, so the test polls until the stats show
        // one entry.
        waitFor { serverStats(token).contains("کل ثبت‌ها: 1") }
        assertTrue(serverStats(token).contains("کل ثبت‌ها: 1"))
    }

    @Test
    fun aDoaWithoutAudioOffersNoPlayerNorChele() {
        val doa = openDoa(openDoaList(), R.id.ziarat_doa, 0).get()
        // Doa 3 has "-" as its voices, marking a doa without audio.
        assertEquals("-", doa.dbDoaHandler.getDoaInfo(3).voices)
        // The play, speed and recitation controls are all disabled.
        assertFalse(doa.findViewById<View>(R.id.fab).isEnabled)
        assertFalse(doa.findViewById<View>(R.id.speed_tv).isEnabled)
        assertFalse(doa.findViewById<View>(R.id.recitation_tv).isEnabled)
        // The footer is the last row of the list.
        val footer = doa.findViewById<RecyclerView>(R.id.sura_view_recycleview).let { it.row(it.adapter!!.itemCount - 1) }
        assertEquals(View.GONE, footer.findViewById<View>(R.id.add_chele_btn).visibility)
        assertEquals(View.VISIBLE, footer.findViewById<View>(R.id.read_this_doa).visibility)
    }

    @Test
    fun aDoaReopensWhereItWasLeftAndTheRamadanDoaOnTheRamadanDay() {
        val list = openDoaList()
        // Doa 1 opens from the suggested tab and doa 116 from the suitability tab.
        for ((tab, id) in listOf(R.id.suggested_doa to 1, R.id.suitability_doa to 116)) {
            val first = openDoa(list, tab, 0)
            val rows = first.get().findViewById<RecyclerView>(R.id.sura_view_recycleview)
            // Fetching row 10 moves the list, and the last visible position is then taken as where
            // the doa was left.
            rows.row(10)
            val last = (rows.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // The first screen is destroyed before the doa is opened again.
            first.pause().stop().destroy()

            val again = openDoa(list, tab, 0).get()
            assertEquals(id, again.intent.getIntExtra("id_of_doa_intent_name", 0))
            waitFor { true }
            val top = (again.findViewById<RecyclerView>(R.id.sura_view_recycleview).layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            // Doa 116 opens on the row of the Ramadan day, and on its first row outside Ramadan.
            val ramadanDay = Utils.getNumberOfRamazanDay(again)
            // For a day such as 5, doa 116 opens with row 4 at the top; before Ramadan, with day 0
            // or less, it opens on row 0; doa 1 reopens on the row it was left at.
            assertEquals(if (id != 116) last else if (ramadanDay >= 1) ramadanDay - 1 else 0, top)
            // OK in the go-to dialog, on the row its picker opens on, stays on that row.
            again.findViewById<View>(R.id.go_to_aya_sura_view).performClick()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok_gotoaya).performClick()
            waitFor { true }
            assertEquals(top, (again.findViewById<RecyclerView>(R.id.sura_view_recycleview).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        }
    }

    @Test
    fun theSearchOutlivesARestartOfTheList() {
        val main = startSignedIn().get()
        main.findViewById<View>(R.id.main_page_doa_list_btn).performClick()
        val screen = follow<DoaListActivity>(main)
        screen.get().findViewById<SearchView>(R.id.simpleSearchView).isIconified = false
        waitFor { true }
        // The list is recreated while the search is open.
        screen.recreate()
        waitFor { true }
        // After recreation the list still shows the suggested doas 1, 5 and 6.
        assertEquals(names(screen.get(), 1, 5, 6), shown(screen.get().findViewById(R.id.list_doa_recycleview)))
    }
}
