/*
 * Drives the Quran reading screens through their UI. openSura goes from home through the sura list
 * to a QuranViewActivity. Tests then click rows, dialogs and bottom-bar choices, and read the aya
 * list's layout manager, the started intents and the stored preferences. Each sura's aya rows are
 * followed by a buttons row, and suras with a chele option add one more row after that. Recitation
 * is checked against Robolectric's media player shadow, with media info registered for each aya
 * URL. The read log is checked against the server's stats for the signed-in token.
 */
package ir.telsanix

import android.content.Intent
import android.media.MediaPlayer
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ir.telsanix.ui.CustomTypefaceSpan
import ir.telsanix.ui.TakAyaDialog
import java.net.URL
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** The sura list, the sura view, recitation, the reader's bottom bar, the verse of the day. */
@RunWith(RobolectricTestRunner::class)
class QuranReaderTest {

    /** Opens sura [n] as a reader does: home, the sura list, a tap on its row. */
    private fun openSura(main: MainActivity, n: Int): ActivityController<QuranViewActivity> {
        main.findViewById<View>(R.id.main_page_sura_list_btn).performClick()
        val list = follow<SuraListsActivity>(main).get()
        // Adapter positions start at 0, so sura n is row n - 1.
        list.findViewById<RecyclerView>(R.id.list_sura_recycleview).row(n - 1).performClick()
        return follow(list)
    }

    private fun ayas(a: QuranViewActivity) = a.findViewById<RecyclerView>(R.id.sura_view_recycleview)

    private fun topAya(a: QuranViewActivity): Int {
        // Runs pending scrolls and layout first, so the position reflects the last jump.
        idle()
        // +1 turns the zero-based position into an aya number, since row 0 is aya 1.
        return (ayas(a).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
    }

    @Test
    fun suraListSearchOpensTheChosenSura() {
        val main = startHome()
        main.findViewById<View>(R.id.main_page_sura_list_btn).performClick()
        val list = follow<SuraListsActivity>(main).get()
        val rows = list.findViewById<RecyclerView>(R.id.list_sura_recycleview)
        assertEquals(114, rows.adapter!!.itemCount)
        list.findViewById<SearchView>(R.id.simpleSearchView).setQuery("یس", false)
        // The search filters the adapter itself, down to the one matching sura.
        assertEquals(1, rows.adapter!!.itemCount)
        val row = rows.row(0)
        // Sura 36, whose 83 ayas are loaded in the view.
        assertEquals("36", row.findViewById<TextView>(R.id.item_sura_list_sura_number1).text)
        row.performClick()
        val sura = follow<QuranViewActivity>(list).get()
        assertEquals("یس", sura.findViewById<Button>(R.id.daily_sura_name).text)
        assertEquals(83, sura.listOfAyas.size)
    }

    @Test
    fun suraViewShowsAyasWithTranslationAndGoesToAyaAndJuz() {
        val sura = openSura(startHome(), 2).get()
        val first = ayas(sura).row(0)
        assertTrue(first.findViewById<TextView>(R.id.item_sura_txt_aye).text.contains("الٓمٓ"))
        // getAyaFarsi takes the aya and then the sura: here aya 1 of sura 2.
        assertEquals(sura.dbQuranText.getAyaFarsi(1, 2), first.findViewById<TextView>(R.id.item_sura_txt_translation).text)

        sura.findViewById<View>(R.id.go_to_aya_sura_view).performClick()
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.number_picker_pages), "255")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok_gotoaya).performClick()
        // The entry scrolls the list so that aya 255 is the first visible row.
        assertEquals(255, topAya(sura))

        sura.findViewById<View>(R.id.number_of_juz).performClick()
        val juzDialog = ShadowDialog.getLatestDialog()
        assertEquals(sura.getString(R.string.gotoJuz), juzDialog.findViewById<TextView>(R.id.go_to_aya_dialog_txt).text)
        // Sets the value directly, which the dialog reads on OK. Juz 30 opens another sura at its
        // first aya.
        juzDialog.findViewById<NumberPicker>(R.id.number_picker_pages).value = 30
        juzDialog.findViewById<Button>(R.id.btn_ok_gotoaya).performClick()
        assertEquals("نبأ", sura.findViewById<Button>(R.id.daily_sura_name).text)
        assertEquals(1, topAya(sura))
        assertTrue(sura.findViewById<Button>(R.id.number_of_juz).text.endsWith("30"))
    }

    /** Types [number] into the picker and leaves it, as a reader entering an aya does. */
    private fun pick(picker: NumberPicker, number: String) {
        // NumberPicker's text field has a platform-internal id, looked up by name in the android
        // package.
        val input = picker.findViewById<EditText>(
            picker.resources.getIdentifier("numberpicker_input", "id", "android"))
        input.setText(number)
        // Losing focus is when the picker parses the typed text into its value. Without it, OK
        // would read the old value.
        input.onFocusChangeListener.onFocusChange(input, false)
    }

    @Test
    fun goToAyaGoesToTheAyaThePickerShows() {
        val sura = openSura(startHome(), 18).get()
        // null presses OK without typing, keeping the value the picker opened on.
        val goTo = { number: String? ->
            sura.findViewById<View>(R.id.go_to_aya_sura_view).performClick()
            val picker = ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.number_picker_pages)
            assertEquals(110, picker.maxValue)
            if (number != null) pick(picker, number)
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok_gotoaya).performClick()
            topAya(sura)
        }
        assertEquals(40, goTo("40"))
        // OK on the aya the picker opens on, and on an entry past the sura's end, stays there.
        assertEquals(40, goTo(null))
        assertEquals(40, goTo("111"))
        // A valid entry after the rejected one still moves the view.
        assertEquals(75, goTo("75"))
    }

    @Test
    fun nextAndPreviousSuraButtonsMoveBetweenSuras() {
        val sura = openSura(startHome(), 113).get()
        // Sura 113 has five ayas, so row 5 is the buttons row after them.
        val buttons = ayas(sura).row(5)
        buttons.findViewById<Button>(R.id.read_next_sura_btn).performClick()
        val last = follow<QuranViewActivity>(sura).get()
        // Moving on finishes the current screen instead of stacking a new one on it.
        assertTrue(sura.isFinishing)
        assertEquals("ناس", last.findViewById<Button>(R.id.daily_sura_name).text)

        // The last sura has six ayas, so row 6 holds its buttons. There is no next sura to start,
        // while previous goes back to sura 113.
        val lastButtons = ayas(last).row(6)
        lastButtons.findViewById<Button>(R.id.read_next_sura_btn).performClick()
        assertNull(shadowOf(last).nextStartedActivity)
        lastButtons.findViewById<Button>(R.id.read_before_sura_btn).performClick()
        assertEquals("فلق", follow<QuranViewActivity>(last).get().findViewById<Button>(R.id.daily_sura_name).text)
    }

    @Test
    fun latestViewedReopensTheSuraAtTheAyaLeft() {
        val main = startHome()
        val controller = openSura(main, 2)
        val sura = controller.get()
        sura.findViewById<View>(R.id.go_to_aya_sura_view).performClick()
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.number_picker_pages), "100")
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok_gotoaya).performClick()
        // Lets the jump apply before the screen is torn down, so the position it leaves is aya
        // 100.
        idle()
        controller.pause().stop().destroy()

        main.findViewById<View>(R.id.main_page_latest_viewed).performClick()
        val again = follow<QuranViewActivity>(main).get()
        assertEquals("بقره", again.findViewById<Button>(R.id.daily_sura_name).text)
        assertEquals(100, topAya(again))
    }

    @Test
    fun readButtonLogsTheSuraWithTheServer() {
        val main = startSignedIn().get()
        val sura = openSura(main, 1).get()
        // The first sura has seven ayas, so row 7 holds the read button.
        val read = ayas(sura).row(7).findViewById<Button>(R.id.checkedSuraBtn)
        read.performClick()
        assertEquals(sura.getString(R.string.registered), read.text)
        assertFalse(read.isClickable)
        // The log reaches the server asynchronously, so its stats text is polled until it contains
        // the expected count line.
        waitFor { serverStats(main.getToken()).contains("کل ثبت‌ها: 1") }
        assertTrue(serverStats(main.getToken()).contains("کل ثبت‌ها: 1"))
    }

    @Test
    fun cheleSurasOfferTheCheleRow() {
        val main = startHome()
        val yasin = openSura(main, 36).get()
        // 83 ayas plus the buttons row and the chele row. Sura 2 below has only the buttons row,
        // 286 + 1.
        assertEquals(83 + 2, ayas(yasin).adapter!!.itemCount)
        // Row 83 is requested first, so the list is laid out down to it before row 84 is used.
        ayas(yasin).row(83)
        ayas(yasin).row(84).findViewById<Button>(R.id.add_sura_to_chele_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.okay_text).performClick()
        val chele = shadowOf(yasin).nextStartedActivity
        assertEquals(CheleDataActivity::class.java.name, chele.component!!.className)
        // The chele entry is keyed by the negated sura number, -36.
        assertEquals(-36, chele.getIntExtra(Utils.INTENT_DOA_ID, 0))
        val again = openSura(main, 36).get()
        ayas(again).row(83)
        ayas(again).row(84).findViewById<Button>(R.id.go_to_chele_detail).performClick()
        // Reopening the sura links to the same chele entry that was just created.
        assertEquals(chele.getLongExtra(Utils.INTENT_CHELE_ID, 0),
            shadowOf(again).nextStartedActivity.getLongExtra(Utils.INTENT_CHELE_ID, -1))

        val baqara = openSura(main, 2).get()
        assertEquals(286 + 1, ayas(baqara).adapter!!.itemCount)
    }

    @Test
    @Config(shadows = [MediaPlayerWithSpeed::class])
    fun recitationStreamsEachAyaFromTheServerWithRepeatAndSpeed() {
        val sura = openSura(startHome(), 1).get()
        // Builds the file name by appending the aya to "00100", so aya 3 gives
        // Parhizgar/001003.mp3. This pattern holds for ayas 1 to 9, which covers sura 1.
        val url = { aya: Int -> Utils.PLAY_QURAN_IRAN_BASE_URL + "Parhizgar/00100$aya.mp3" }
        assertEquals(System.getProperty("telsanix.server") + "voices/Parhizgar/001001.mp3", url(1))
        assertEquals("audio/mpeg", URL(url(1)).openConnection().contentType)
        // Each aya's stream gets a 10,000 ms duration and no preparation delay, so preparation
        // completes at once.
        for (aya in 1..7) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(aya)), ShadowMediaPlayer.MediaInfo(10_000, 0))
        barRow(sura, R.id.repeat_tv, R.id.settings_recycleview).findViewById<View>(R.id.radio_btn_repeat_2).performClick()
        barRow(sura, R.id.speed_tv, R.id.settings_recycleview).findViewById<View>(R.id.radio_btn_speed_1_5).performClick()

        sura.findViewById<View>(R.id.fab).performClick()
        idle()
        val played = mutableListOf<DataSource>()
        // Each completion moves playback on. With repeat 2, aya 1 plays twice before aya 2, as the
        // list below records.
        repeat(3) {
            val player = shadowOf(sura.mediaPlayer!!)
            assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
            assertEquals(1.5f, sura.mediaPlayer!!.playbackParams.speed)
            played += player.dataSource
            player.invokeCompletionListener()
            idle()
        }
        assertEquals(listOf(url(1), url(1), url(2)).map { DataSource.toDataSource(it) }, played)

        // The next aya's stream fails to load: the play button comes back with a word, and a press plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(3)), ShadowMediaPlayer.MediaInfo(10_000, -1))
        shadowOf(sura.mediaPlayer!!).invokeCompletionListener()
        val failed = sura.mediaPlayer!!
        // Raises the error the app gets when a stream cannot load. The fab's animation is then
        // cleared and a connection toast shows.
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT)
        assertNull(sura.findViewById<View>(R.id.fab).animation)
        assertEquals(sura.getString(R.string.plz_check_connection), ShadowToast.getTextOfLatestToast())
        // The failed player, as a device's, rejects a stop.
        shadowOf(failed).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT
        sura.findViewById<View>(R.id.fab).performClick()
        idle()
        // The press built a new player instead of reusing the failed one, and the new one is
        // playing.
        assertNotSame(failed, sura.mediaPlayer)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sura.mediaPlayer!!).state)
    }

    @Test
    fun bottomBarChoicesChangeTheViewAndAreKept() {
        val sura = openSura(startHome(), 112).get()
        barRow(sura, R.id.recitation_tv, R.id.settings_recycleview)
            .findViewById<View>(R.id.item_radio_btn_recitation_menshavi).performClick()
        // The chosen recitation is kept as a folder prefix with a trailing slash, in the same form
        // as the Parhizgar/ path in the recitation test.
        assertEquals("Menshawi/", sura.recitationNow)

        val viewTypes = barRow(sura, R.id.settings_tv, R.id.settings_details_recycleview)
        viewTypes.findViewById<View>(R.id.settings_details_gb_just_aya).performClick()
        sura.findViewById<View>(R.id.settings_details_toggle_btn_theme).performClick()
        sura.findViewById<RecyclerView>(R.id.settings_details_recycleview).row(0)
            .findViewById<View>(R.id.theme4_rb).performClick()
        sura.findViewById<View>(R.id.settings_details_toggle_btn_farsi_font).performClick()
        sura.findViewById<RecyclerView>(R.id.settings_details_recycleview).row(0)
            .findViewById<View>(R.id.settings_details_gb_font5).performClick()
        val row = ayas(sura).row(0)
        // The just-aya view type hides every row's translation.
        assertEquals(View.GONE, row.findViewById<View>(R.id.item_sura_txt_translation).visibility)
        assertEquals(ContextCompat.getColor(sura, R.color.font_dark_blue_color),
            row.findViewById<TextView>(R.id.item_sura_txt_aye).currentTextColor)

        // The next sura opens with the same choices.
        ayas(sura).row(4).findViewById<View>(R.id.read_next_sura_btn).performClick()
        val next = follow<QuranViewActivity>(sura).get()
        assertEquals("منشاوی", next.recitationName)
        assertEquals("Menshawi/", next.recitationNow)
        val nextRow = ayas(next).row(0)
        assertEquals(View.GONE, nextRow.findViewById<View>(R.id.item_sura_txt_translation).visibility)
        // The fifth font button is stored as 4.
        assertEquals(4, next.sharedP.getInt(Utils.FARSI_FONT_NUMBER_SET, 0))
        assertEquals(ContextCompat.getColor(next, R.color.font_dark_blue_color),
            nextRow.findViewById<TextView>(R.id.item_sura_txt_aye).currentTextColor)
        // The view type lives in the default preferences, under a key taken from the string
        // resources.
        assertEquals(next.getString(R.string.view_type_just_aya), PreferenceManager
            .getDefaultSharedPreferences(next).getString(next.getString(R.string.view_type_pref_key), ""))
    }

    @Test
    fun ayaSpansDrawTheChosenArabicFontAndTheNumberInTheQuranFont() {
        val sura = openSura(startHome(), 1).get()
        sura.findViewById<View>(R.id.settings_tv).performClick()
        sura.findViewById<View>(R.id.settings_details_toggle_btn_arabic_font).performClick()
        sura.findViewById<RecyclerView>(R.id.settings_details_recycleview).row(0)
            .findViewById<View>(R.id.settings_details_gb_font3).performClick()
        // Row 1 is aya 2 of sura 1.
        val text = ayas(sura).row(1).findViewById<TextView>(R.id.item_sura_txt_aye).text as Spanned
        val fonts = text.getSpans(0, text.length, CustomTypefaceSpan::class.java).map {
            val paint = TextPaint()
            it.updateDrawState(paint)
            // Applying the span to a fresh paint exposes the typeface it sets. The shadow gives
            // that typeface's font file path.
            text.getSpanStart(it) to shadowOf(paint.typeface).fontDescription.familyName
        }.sortedBy { it.first }.map { it.second.substringAfterLast('/') }
        assertEquals(listOf("neirizi.ttf", "quran_new.ttf"), fonts)
    }

    @Test
    fun verseOfTheDayBannerOpensTheSuraWithTheVerseDialog() {
        val main = startHome()
        val pager = main.findViewById<ViewPager2>(R.id.main_page_view_pager)
        pager.setCurrentItem(Utils.BANNER_TAK_AYA_POSITION, false)
        val banner = (pager.getChildAt(0) as RecyclerView).row(Utils.BANNER_TAK_AYA_POSITION)
        val label = banner.findViewById<TextView>(R.id.aya_detail_tv).text.toString()
        banner.performClick()
        val sura = follow<QuranViewActivity>(main).get()
        idle()
        val (aya, suraNumber) = sura.dbQuranText.getTakAya(
            Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % Utils.NUMBER_OF_TAK_AYA)
        // The dialog fragment is found by its tag string. requireView throws if the fragment has
        // no view.
        val dialog = (sura.supportFragmentManager.findFragmentByTag(sura.getString(R.string.tak_aya)) as TakAyaDialog).requireView()
        assertEquals(sura.dbQuranText.getAyaArabic(aya, suraNumber), dialog.findViewById<TextView>(R.id.arabic_tv).text)
        assertEquals(sura.dbQuranText.getAyaFarsi(aya, suraNumber), dialog.findViewById<TextView>(R.id.farsi_tv).text)
        assertEquals(label, dialog.findViewById<TextView>(R.id.aya_number).text)
        assertEquals(Utils.getSuraName(suraNumber, sura), sura.findViewById<Button>(R.id.daily_sura_name).text)
        // The sura opens with the verse of the day as the first visible row.
        assertEquals(aya, topAya(sura))
    }

    @Test
    fun readerIconOpensTheAboutPage() {
        val sura = openSura(startHome(), 1).get()
        sura.findViewById<View>(R.id.icon_btn).performClick()
        val about = follow<AboutPageActivity>(sura).get()
        assertTrue(about.findViewById<TextView>(R.id.txt_about_page).text.isNotBlank())
        about.findViewById<View>(R.id.open_insta_page_btn).performClick()
        val insta = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, insta.action)
        // Only the host is pinned, not the full link.
        assertEquals("instagram.com", insta.data!!.host)
    }

    @Test
    fun aCheleSuraOpenedAtItsEndStillReadsForTheChele() {
        val main = startHome()
        val yasin = openSura(main, 36).get()
        // Row 83 first, so the list is laid out down to the chele row before its button is
        // pressed.
        ayas(yasin).row(83)
        ayas(yasin).row(84).findViewById<Button>(R.id.add_sura_to_chele_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.okay_text).performClick()
        // The chele row is laid out before the buttons row above it.
        val again = openSura(main, 36).get()
        ayas(again).row(84)
        // With the chele row laid out first, the buttons row still shows the plain read label.
        assertEquals(again.getString(R.string.read), ayas(again).row(83).findViewById<Button>(R.id.checkedSuraBtn).text)
    }
}
