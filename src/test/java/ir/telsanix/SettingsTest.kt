package ir.telsanix

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The settings screen and the theme and font pickers, each started from the home
 * screen's settings button, with their choices seen in the sura view; and the two reminder
 * checkboxes, which store a time and schedule or cancel the daily alarm.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun translationChosenInSettingsShowsInSuraView() {
        val home = startSignedIn().get()
        // The six translation tables are views over one text here: make two of them tell apart in
        // the installed database.
        home.dbQuranText.readableDatabase.close()
        SQLiteDatabase.openDatabase(home.getDatabasePath("quran").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            for (table in listOf("fa_fooladvand", "fa_ayati")) {
                db.execSQL("DROP VIEW $table")
                db.execSQL("CREATE VIEW $table AS SELECT \"index\", sura, aya, '$table ' || text AS text FROM translation_en")
            }
        }
        val settings = open<SettingsActivity>(home, R.id.main_page_setting_btn)
        choose(settings, R.string.translation_pref_key, "فولادوند")
        val sura = openSuraView(home)
        assertTrue(firstTranslation(sura.get()).startsWith("fa_fooladvand "))

        // The sura view's own settings button; back in the sura view, onResume reloads.
        choose(open(sura.get(), R.id.setting_sura_view), R.string.translation_pref_key, "آیتی")
        sura.pause().resume()
        idle()
        assertTrue(firstTranslation(sura.get()).startsWith("fa_ayati "))
    }

    @Test
    fun themeAndFontsChosenInPickersShowInSuraView() {
        val home = startSignedIn().get()
        // Theme 3 on the theme tab; leaving it for the Arabic tab saves it, Arabic font 1 is saved
        // on leaving for the Farsi tab, and Farsi font 2 on OK.
        val theme = openPicker<SetThemeActivity>(open(home, R.id.main_page_setting_btn), R.string.app_theme_pref_key)
        page(theme, 3)
        theme.findViewById<Button>(R.id.arabic_font_change_btn_theme).performClick()
        page(theme, 1)
        theme.findViewById<Button>(R.id.farsi_font_change_btn_theme).performClick()
        page(theme, 2)
        theme.findViewById<Button>(R.id.ok_btn_set_theme).performClick()
        assertTrue(theme.isFinishing)

        val sura = openSuraView(home)
        var aya = firstRow(sura.get()).findViewById<TextView>(R.id.item_sura_txt_aye)
        assertEquals(ContextCompat.getColor(home, R.color.font_dark_blue_color), aya.currentTextColor)
        assertEquals(R.drawable.rectangle_bg_nocolor, shadowOf(aya.background).createdFromResId)
        assertEquals(asset(R.array.arabic_fonts, 1), fontOf(aya))
        assertEquals(asset(R.array.farsi_fonts, 2), fontOf(firstRow(sura.get()).findViewById(R.id.item_sura_txt_translation)))

        // Each tab opens on its stored choice: leaving the Arabic font picker's own tab keeps font
        // 1, and theme 2, a page left of 3, is saved on OK. The Farsi font picker then moves from
        // font 2 to font 4.
        val arabic = openPicker<SetArabicFontActivity>(open(sura.get(), R.id.setting_sura_view), R.string.app_arabic_fonts_pref_key)
        arabic.findViewById<Button>(R.id.theme_change_btn_arabic).performClick()
        arabic.findViewById<ImageButton>(R.id.left_nav).performClick()
        arabic.findViewById<Button>(R.id.ok_btn_set_arabic_font).performClick()
        val farsi = openPicker<SetFarsiFontActivity>(open(sura.get(), R.id.setting_sura_view), R.string.app_farsi_fonts_pref_key)
        page(farsi, 2)
        farsi.findViewById<Button>(R.id.ok_btn_set_farsi_font).performClick()
        // The theme picker opens on theme 2, so OK there keeps it.
        openPicker<SetThemeActivity>(open(sura.get(), R.id.setting_sura_view), R.string.app_theme_pref_key)
            .findViewById<Button>(R.id.ok_btn_set_theme).performClick()
        sura.pause().resume()
        idle()
        aya = firstRow(sura.get()).findViewById(R.id.item_sura_txt_aye)
        assertEquals(ContextCompat.getColor(home, R.color.white), aya.currentTextColor)
        assertEquals(R.drawable.rectangle_bg_green, shadowOf(aya.background).createdFromResId)
        assertEquals(asset(R.array.arabic_fonts, 1), fontOf(aya))
        assertEquals(asset(R.array.farsi_fonts, 4), fontOf(firstRow(sura.get()).findViewById(R.id.item_sura_txt_translation)))

        // Cancel on another page closes each picker and stores nothing.
        val stored = home.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        val before = stored.all.toMap()
        val settings = { open<SettingsActivity>(sura.get(), R.id.setting_sura_view) }
        for ((picker, cancel) in listOf(
                openPicker<SetThemeActivity>(settings(), R.string.app_theme_pref_key) to R.id.cancel_btn_set_theme,
                openPicker<SetArabicFontActivity>(settings(), R.string.app_arabic_fonts_pref_key) to R.id.cancel_btn_set_arabic_font,
                openPicker<SetFarsiFontActivity>(settings(), R.string.app_farsi_fonts_pref_key) to R.id.cancel_btn_set_farsi_font)) {
            page(picker, 1)
            picker.findViewById<Button>(cancel).performClick()
            assertTrue(picker.isFinishing)
        }
        assertEquals(before, stored.all)
    }

    @Test
    fun reminderSwitchedOnWithATimeAndOffAgain() {
        val home = startSignedIn().get()
        val settings = open<SettingsActivity>(home, R.id.main_page_setting_btn)
        val daily = fragment(settings).findPreference<CheckBoxPreference>("switch_notif_daily_pref_key")!!
        assertFalse(daily.isChecked)

        daily.performClick()
        pickTime(settings, 7, 30)
        assertTrue(daily.isChecked)
        assertEquals("7:30", daily.summaryOn)
        val alarms = home.getSharedPreferences(Utils.SHAREDPREF_FILENAME_ALARMS, Context.MODE_PRIVATE)
        assertEquals(7, alarms.getInt(Utils.SHP_ALARMS_KEY_DAILYQURAN_HOUR, -1))
        assertEquals(30, alarms.getInt(Utils.SHP_ALARMS_KEY_DAILYQURAN_MINUTE, -1))
        val at = Calendar.getInstance().apply { timeInMillis = alarm(home, Utils.ALARM_DQ_INTENT_RECEIVER_EXTRA_VALUE)!! }
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))

        daily.performClick()
        assertFalse(daily.isChecked)
        assertEquals(null, alarm(home, Utils.ALARM_DQ_INTENT_RECEIVER_EXTRA_VALUE))

        // The daily verse starts on (the home screen has armed it): off, then on again at 21:05.
        val aya = fragment(settings).findPreference<CheckBoxPreference>(settings.getString(R.string.checkbox_notif_daily_aya_pref_key))!!
        assertTrue(aya.isChecked)
        aya.performClick()
        assertEquals(null, alarm(home, Utils.ALARM_DA_INTENT_RECEIVER_EXTRA_VALUE))
        aya.performClick()
        pickTime(settings, 21, 5)
        assertTrue(aya.isChecked)
        assertEquals("21:5", aya.summaryOn)
        at.timeInMillis = alarm(home, Utils.ALARM_DA_INTENT_RECEIVER_EXTRA_VALUE)!!
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(5, at.get(Calendar.MINUTE))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the view, then builds the activity that the click started, as the app starts it. */
    private inline fun <reified T : Activity> open(from: Activity, button: Int): T {
        from.findViewById<View>(button).performClick()
        return follow<T>(from).get()
    }

    private inline fun <reified T : Activity> openPicker(settings: SettingsActivity, key: Int): T {
        fragment(settings).findPreference<Preference>(settings.getString(key))!!.performClick()
        return follow<T>(settings).get()
    }

    private fun fragment(settings: SettingsActivity) =
        settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat

    /** Opens the list preference's dialog and taps the entry. */
    private fun choose(settings: SettingsActivity, key: Int, entry: String) {
        val list = fragment(settings).findPreference<ListPreference>(settings.getString(key))!!
        list.performClick()
        idle()
        val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        items.performItemClick(items, list.findIndexOfValue(entry), 0)
        idle()
        assertEquals(entry, list.value)
    }

    /** Sets the time dialog the checkbox opened and presses its done button. */
    private fun pickTime(settings: SettingsActivity, hour: Int, minute: Int) {
        idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("Select time") as DialogFragment
        val picker = dialog.requireView().findViewById<TimePicker>(R.id.tp1)
        picker.hour = hour
        picker.minute = minute
        dialog.requireView().findViewById<Button>(R.id.buDone).performClick()
        idle()
    }

    /** The trigger time of the scheduled daily alarm with this receiver extra, or null. */
    private fun alarm(context: Context, extra: String): Long? {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return shadowOf(manager).scheduledAlarms.firstOrNull {
            shadowOf(it.operation).savedIntent.getStringExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME) == extra
        }?.triggerAtTime
    }

    /** Moves the picker's pager with its right arrow. */
    private fun page(picker: Activity, clicks: Int) {
        repeat(clicks) { picker.findViewById<ImageButton>(R.id.right_nav).performClick() }
        idle()
    }

    /** Home → sura list → the first sura, as a reader reaches it. */
    private fun openSuraView(home: MainActivity): ActivityController<QuranViewActivity> {
        val list = open<SuraListsActivity>(home, R.id.main_page_sura_list_btn)
        val rows = list.findViewById<RecyclerView>(R.id.list_sura_recycleview)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        val controller = Robolectric.buildActivity(QuranViewActivity::class.java, intent).setup()
        idle()
        return controller
    }

    private fun firstRow(sura: QuranViewActivity) =
        sura.findViewById<RecyclerView>(R.id.sura_view_recycleview).findViewHolderForAdapterPosition(0)!!.itemView

    private fun firstTranslation(sura: QuranViewActivity) =
        firstRow(sura).findViewById<TextView>(R.id.item_sura_txt_translation).text.toString()

    private fun asset(array: Int, index: Int) =
        RuntimeEnvironment.getApplication().resources.getStringArray(array)[index]

    private fun fontOf(view: TextView) = shadowOf(view.typeface).fontDescription.familyName

    @Test
    fun settingsScreenIsRebuiltWhenRecreated() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().recreate().get()
        choose(settings, R.string.translation_pref_key, "آیتی")
    }
}
