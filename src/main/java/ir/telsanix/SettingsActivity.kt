/*
 * Hosts the preference screen and the two daily reminder settings. onCreate stores an
 * AlarmManager, and the nested SettingsFragment reads it back through its host, together with the
 * host's firebaseAnalytics, so the fragment only works while attached to a SettingsActivity. The
 * fragment resets stale list choices, logs list changes, and opens the theme and font screens. For
 * each daily reminder checkbox it either opens a time dialog or cancels the alarm.
 * SetDailyQuranTime and SetDailyAyaTime store a chosen time through SaveData and schedule the
 * alarm, and updateSummaryOn refreshes the checkbox summaries.
 */
package ir.telsanix

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics

import ir.telsanix.ui.TimeDialogDA
import ir.telsanix.ui.TimeDialogDQ

import java.util.Calendar

class SettingsActivity : BaseActivity() {
    lateinit var mContext: Context
    lateinit var alarmManager: AlarmManager
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        mContext = applicationContext
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The fragment is added only on a first start; after recreation the fragment manager
        // restores the existing one, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Both time dialogs are shown under the same tag, "Select time".
     */
    fun showDailyQuranTimeDialog() {
        val mDialog = TimeDialogDQ()
        mDialog.show(supportFragmentManager, "Select time")
    }

    fun showDailyAyaTimeDialog() {
        val mDialog =
            TimeDialogDA()
        mDialog.show(supportFragmentManager, "Select time")
    }

    /**
     * Stores the hour and minute before scheduling; the alarm call receives no time of its own, so
     * the stored value is written first.
     */
    fun SetDailyQuranTime(hour: Int, minute: Int) {
        val saveData = SaveData(applicationContext)
        saveData.SaveDailyQuranData(hour, minute)
        saveData.setDailyQuranAlarm()
    }

    /**
     * Same save-then-schedule order as SetDailyQuranTime, for the Aya reminder.
     */
    fun SetDailyAyaTime(hour: Int, minute: Int) {
        val saveData = SaveData(applicationContext)
        saveData.SaveDailyAyaData(hour, minute)
        saveData.setDailyAyaAlarm()
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        /**
         * Both getters look up the host activity on each access, so they throw if the fragment is
         * detached or hosted by another activity.
         */
        private val firebaseAnalytics: FirebaseAnalytics get() = (requireActivity() as SettingsActivity).firebaseAnalytics
        private val alarmManager: AlarmManager get() = (requireActivity() as SettingsActivity).alarmManager
        var timeInMillies: Long = 0
        lateinit var checkBoxQuranPreference: CheckBoxPreference
        lateinit var checkBoxAyaPreference: CheckBoxPreference
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            // Reset stored choices that are no longer among the available entries
            var recitations = resources.getStringArray(R.array.recitationNames)
            // If the stored recitation is not one of the array entries, it is overwritten with the
            // first entry. When nothing is stored, getString returns that first entry, which is
            // contained, so nothing is written.
            if (!recitations.contains(
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
                        resources.getString(R.string.recitation_pref_key),
                        recitations[0]
                    )
                )
            ){
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                    resources.getString(R.string.recitation_pref_key),
                    recitations[0]
                ).apply()
            }
            // The same variable is reused for the view-type entries, with the same reset to the
            // first entry.
            recitations = resources.getStringArray(R.array.viewType)
            if (!recitations.contains(
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
                        resources.getString(R.string.view_type_pref_key),
                        recitations[0]
                    )
                )
            ){
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(
                    resources.getString(R.string.view_type_pref_key),
                    recitations[0]
                ).apply()
            }
            // Logs the chosen translation; returning true lets the preference store the new value.
            findPreference<ListPreference>(getString(R.string.translation_pref_key))?.setOnPreferenceChangeListener { _, newValue ->
                val bundle = Bundle()
                bundle.putString("item_list_id", newValue.toString())
                firebaseAnalytics.logEvent(Utils.SETTINGS_TRANSLATION_CLICKED_EVENT, bundle)
                true
            }
            findPreference<ListPreference>(getString(R.string.recitation_pref_key))?.setOnPreferenceChangeListener { _, newValue ->
                val bundle = Bundle()
                bundle.putString("item_list_id", newValue.toString())
                firebaseAnalytics.logEvent(Utils.SETTINGS_RECITATION_CLICKED_EVENT, bundle)
                true
            }
            findPreference<ListPreference>(getString(R.string.view_type_pref_key))?.setOnPreferenceChangeListener { _, newValue ->
                val bundle = Bundle()
                // The view type is logged under item_list_name, while the other two lists use
                // item_list_id.
                bundle.putString("item_list_name", newValue.toString())
                firebaseAnalytics.logEvent(Utils.SETTINGS_VIEW_TYPE_CLICKED_EVENT, bundle)
                true
            }
            // Returning true marks the click as handled.
            findPreference<Preference>(getString(R.string.app_theme_pref_key))?.setOnPreferenceClickListener {
                val intent = Intent(context, SetThemeActivity::class.java)
                context?.startActivity(intent)
                true
            }
            findPreference<Preference>(getString(R.string.app_arabic_fonts_pref_key))?.setOnPreferenceClickListener {
                val intent = Intent(context, SetArabicFontActivity::class.java)
                context?.startActivity(intent)
                true
            }
            findPreference<Preference>(getString(R.string.app_farsi_fonts_pref_key))?.setOnPreferenceClickListener {
                val intent = Intent(context, SetFarsiFontActivity::class.java)
                context?.startActivity(intent)
                true
            }
            val mContext = requireActivity().applicationContext
            val saveData = SaveData(mContext)
            // Casts the attached context so the checkbox listeners can call the activity's dialog
            // methods.
            val activity = context as SettingsActivity

            // This checkbox is found by a literal key and the Aya one by a string resource; a
            // missing or non-checkbox preference makes the cast throw.
            checkBoxQuranPreference = findPreference<Preference>("switch_notif_daily_pref_key") as CheckBoxPreference
            // The listener runs before the new value is saved, so isChecked still holds the old
            // state. Unchecked means the box is being turned on, so the time dialog opens. Checked
            // means it is being turned off, so the alarm is cancelled, the current time is logged
            // and a toast is shown. Returning true accepts the change either way.
            checkBoxQuranPreference.setOnPreferenceChangeListener { preference, newValue ->
                    if (!checkBoxQuranPreference.isChecked) {
                        activity.showDailyQuranTimeDialog()
                        val dq = SaveData(requireContext())
                        // The summary is set from the time already stored when the box turns on.
                        checkBoxQuranPreference.setSummaryOn("${dq.getDailyQuranHour()}:${dq.getDailyQuranMinute()}")
                    } else {
                        saveData.cancelDailyQuranAlarm()
                        val bundle = Bundle()
                        bundle.putString("item_list_id", Calendar.getInstance().time.toString())
                        firebaseAnalytics.logEvent(Utils.SETTINGS_DAILY_NOTIF_OFF_CLICKED_EVENT, bundle)
                        Toast.makeText(
                            context,
                            getString(R.string.notif_disabled), Toast.LENGTH_SHORT
                        ).show()
                    }
                true
            }
            checkBoxAyaPreference = findPreference<Preference>(getString(R.string.checkbox_notif_daily_aya_pref_key)) as CheckBoxPreference
            // Mirrors the Quran checkbox, cancelling the Aya alarm when the box is turned off and
            // logging the same off event.
            checkBoxAyaPreference.setOnPreferenceChangeListener { preference, newValue ->
                    if (!checkBoxAyaPreference.isChecked) {
                        activity.showDailyAyaTimeDialog()
                        val dq = SaveData(requireContext())
                        checkBoxAyaPreference.setSummaryOn("${dq.getDailyAyaHour()}:${dq.getDailyAyaMinute()}")
                    } else {
                        saveData.cancelDailyAyaAlarm()
                        val bundle = Bundle()
                        bundle.putString("item_list_id", Calendar.getInstance().time.toString())
                        firebaseAnalytics.logEvent(Utils.SETTINGS_DAILY_NOTIF_OFF_CLICKED_EVENT, bundle)
                        Toast.makeText(
                            context,
                            getString(R.string.notif_disabled), Toast.LENGTH_SHORT
                        ).show()
                    }
                true
            }
        }

        /**
         * Rewrites both On summaries as hour:minute from SaveData, so they show the stored times
         * when the screen returns or when updateSummaryOn runs.
         */
        override fun onResume() {
            super.onResume()
            if (checkBoxQuranPreference != null) {
                val dq = context?.let { SaveData(it) }
                checkBoxQuranPreference.setSummaryOn("${dq!!.getDailyQuranHour()}:${dq.getDailyQuranMinute()}")
            }
            if (checkBoxAyaPreference != null) {
                val da = context?.let { SaveData(it) }
                checkBoxAyaPreference.setSummaryOn("${da!!.getDailyAyaHour()}:${da.getDailyAyaMinute()}")
            }
        }
    }


    /**
     * Calls the fragment's onResume directly to refresh both summaries; the !! throws if the
     * settings container holds no fragment.
     */
    fun updateSummaryOn() {
        val sf: Fragment? = supportFragmentManager.findFragmentById(R.id.settings)
        sf!!.onResume()
    }
}
