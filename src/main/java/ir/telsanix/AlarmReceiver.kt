/*
 * Handles alarm and boot broadcasts. For the repeating exact action, a string extra picks the
 * reminder: daily Quran page, daily aya, or a forty-day chele for a doa or a sura. Each reminder
 * posts a notification whose tap opens the matching activity, then asks SaveData for the next
 * day's alarm. Any other action re-registers the daily aya and daily page alarms according to the
 * default preferences. Database handlers and preference files are opened anew on each onReceive,
 * and any exception is sent to Sentry and ends the broadcast.
 */
package ir.telsanix

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.format.DateFormat

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

import io.sentry.Sentry

import ir.telsanix.database.DBDoaHandler
import ir.telsanix.database.DBQuranHandler

import java.util.Calendar

import saman.zamani.persiandate.PersianDate

class AlarmReceiver : BroadcastReceiver() {
    /**
     * These lateinit fields are all assigned inside onReceive; reading one before its branch sets
     * it throws UninitializedPropertyAccessException, which the catch block reports.
     */
    lateinit var context: Context
    lateinit var db: DBQuranHandler

    lateinit var doaDb: DBDoaHandler
    lateinit var extraValue: String
    lateinit var contentintent: PendingIntent
    lateinit var title: String
    lateinit var message: String
    lateinit var sharedP: SharedPreferences
    lateinit var sharedPActivity: SharedPreferences

    override fun onReceive(context: Context, intent: Intent) {
        try {
        this.db = DBQuranHandler(context)
        this.doaDb = DBDoaHandler(context)
        this.sharedP = context.getSharedPreferences(Utils.SHAREDPREF_FILENAME_ALARMS, Context.MODE_PRIVATE)
        this.sharedPActivity = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        this.context = context
        // FLAG_IMMUTABLE exists from API 23, and newer platforms require an explicit mutability
        // flag. FLAG_UPDATE_CURRENT lets a re-created PendingIntent take the new extras.
        val pendingIntentFlags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Only this action carries the reminder extras; every other action falls through to
        // re-registering alarms.
        if (intent.action == Constants.ACTION_SET_REPETITIVE_EXACT) {
            // A missing extra throws here, and the catch block reports it without posting
            // anything.
            this.extraValue = intent.getStringExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME)!!
            if (this.extraValue == Utils.ALARM_DQ_INTENT_RECEIVER_EXTRA_VALUE) {
                this.contentintent = PendingIntent.getActivity(context, Utils.ALARM_DQ_REQUEST_CODE, Intent(context, DailyQuranActivity::class.java), pendingIntentFlags)
                // The page number comes from the stored today page, falling back to
                // Utils.getDailyPage() when none is saved.
                this.title = context.getString(R.string.page) + " " + this.sharedPActivity.getInt(Utils.SHP_TODAY_PAGE, Utils.getDailyPage().toInt())
                this.message = context.getString(R.string.to_read_daily_page_click)

                buildNotification(context, this.title, this.message, this.contentintent, Utils.notificationDQID, R.drawable.notif_daily)
                // The next-day alarm is requested only after the notification is posted, so an
                // exception in buildNotification skips it.
                SaveData(context).setDailyQuranNextDayAlarm()
            } else {
                if (this.extraValue == Utils.ALARM_DA_INTENT_RECEIVER_EXTRA_VALUE) {
                    // The verse cycles through the list by day of the year. For example, day 45
                    // with 30 entries gives entry 15.
                    val takAya = this.db.getTakAya(Calendar.getInstance()[Calendar.DAY_OF_YEAR] % Utils.NUMBER_OF_TAK_AYA)
                    val ayaIntent = Intent(context, QuranViewActivity::class.java)
                    // getTakAya is read as aya number at index 0 and sura number at index 1, the
                    // same order getAyaFarsi takes.
                    val ayaNumber = takAya[0]
                    val suraNumber = takAya[1]
                    ayaIntent.putExtra(Utils.VIEW_TYPE_CONTENTS, Utils.TAK_AYA_VIEW)
                    ayaIntent.putExtra(Utils.INTENT_TAK_AYA_SURA_NUMBER, suraNumber)
                    ayaIntent.putExtra(Utils.INTENT_TAK_AYA_AYA_NUMBER, ayaNumber)

                    val ayaText = this.db.getAyaFarsi(ayaNumber, suraNumber)
                    // The label is the sura name, a dot and the aya number, so aya 5 of a sura
                    // gives "name.5".
                    val ayaNumKeyToShow: String = Utils.getSuraName(suraNumber, context) + "." + ayaNumber
                    ayaIntent.putExtra(Utils.ALARM_TAK_AYA_DIALOG_TRANSLATION_EXTRA_VALUE, ayaText)
                    ayaIntent.putExtra(Utils.ALARM_TAK_AYA_DIALOG_LABEL_EXTRA_VALUE, ayaNumKeyToShow)

                    this.contentintent = PendingIntent.getActivity(context, Utils.ALARM_DA_REQUEST_CODE, ayaIntent, pendingIntentFlags)

                    this.title = context.getString(R.string.app_name)
                    this.message = ayaText + ".. " + ayaNumKeyToShow

                    buildNotification(context, this.title, this.message, this.contentintent, Utils.notificationDAID, R.drawable.notif_daily)
                    SaveData(context).setDailyAyaNextDayAlarm()
                }
                if (this.extraValue == Utils.ALARM_CHELENOTIF_INTENT_RECEIVER_EXTRA_VALUE) {
                    // CHELE_TYPE defaults to 1 when absent; if it matches neither chele type,
                    // nothing is posted or rescheduled.
                    if (intent.getIntExtra(Utils.CHELE_TYPE, 1) == Utils.CHELE_TYPE_DOA) {
                        val doaId: Int = intent.getIntExtra(Utils.EXTRA_VALUE_ID, 1)
                        // The start time is stored under a key suffixed with the doa id. Without
                        // it the start is now, giving day 0 and the first ordinal name.
                        val doaStartTime: Long = intent.getLongExtra(Utils.EXTRA_DAYS_CHELE_VALUE + doaId, Calendar.getInstance().timeInMillis)
                        // The chele runs for days 0 to 39. After that, no notification is posted
                        // and no further alarm is set, which ends the chain. The same day count
                        // indexes Utils.ordinalNames, so that array needs 40 entries.
                        if (PersianDate(doaStartTime).dayUntilToday.toInt() > 39) {
                            return
                        }
                        val retDoaViewInt = Intent(context, DoaViewActivity::class.java)
                        retDoaViewInt.putExtra(Utils.INTENT_ID_OF_DOA, doaId)
                        // Adding doaId to the request code keeps each doa's PendingIntent
                        // separate; with one shared code, FLAG_UPDATE_CURRENT would overwrite
                        // another doa's extras. For example, doa 3 uses the base plus 3.
                        this.contentintent = PendingIntent.getActivity(context, Utils.ALARM_CHELENOTIF_REQUEST_CODE + doaId, retDoaViewInt, pendingIntentFlags)
                        this.title = context.getString(R.string.chele) + " " + this.doaDb.getDoaInfo(doaId).name
                        this.message = context.getString(R.string.reminder_chele) + Utils.ordinalNames[PersianDate(doaStartTime).dayUntilToday.toInt()]
                        // A per-doa notification id lets several chele reminders show at once,
                        // while the next day's reminder for the same doa replaces the old one.
                        buildNotification(context, this.title, this.message, this.contentintent, Utils.notificationCheleDoaID + doaId, R.drawable.pray)
                        SaveData(context).setDailyCheleNextDayAlarm(doaId, doaStartTime)
                    } else if (intent.getIntExtra(Utils.CHELE_TYPE, 1) == Utils.CHELE_TYPE_SURA) {
                        val suraId: Int = intent.getIntExtra(Utils.EXTRA_VALUE_ID, 1)
                        val suraStartTime: Long = intent.getLongExtra(Utils.EXTRA_DAYS_CHELE_VALUE + suraId, Calendar.getInstance().timeInMillis)
                        // The same 40-day limit as the doa branch, counted from the sura's own
                        // start time.
                        if (PersianDate(suraStartTime).dayUntilToday.toInt() > 39) {
                            return
                        }
                        val readIntent = Intent(context, QuranViewActivity::class.java)
                        // With no view type given, the sura view opens SURA_VIEW_TYPE and reads
                        // the sura number under this key.
                        readIntent.putExtra(Utils.INTENT_LIST_SURA_VIEW, suraId)
                        // The sura branch uses its own base request code, offset by suraId, so it
                        // does not collide with doa PendingIntents of the same id.
                        this.contentintent = PendingIntent.getActivity(context, Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + suraId, readIntent, pendingIntentFlags)
                        this.title = context.getString(R.string.chele) + " سوره " + Utils.getSuraName(suraId, context)
                        this.message = context.getString(R.string.reminder_chele) + Utils.ordinalNames[PersianDate(suraStartTime).dayUntilToday.toInt()]

                        buildNotification(context, this.title, this.message, this.contentintent, Utils.notificationCheleSuraID + suraId, R.drawable.pray)
                        SaveData(context).setDailyCheleSuraNextDayAlarm(suraId, suraStartTime)
                    }
                }
            }
        } else {
            // Boot actions also set a flag, in this receiver's alarms file; the alarms below are
            // re-registered for every action besides the repeating one.
            if (intent.action == "android.intent.action.BOOT_COMPLETED" || intent.action == "android.intent.action.QUICKBOOT_POWERON" || intent.action == "android.intent.action.REBOOT") {
                // The boot flag is written only for these three actions; alarms are re-registered
                // for any non-repeating action.
                this.sharedP.edit().putBoolean(Utils.SHP_ALARMS_KEY_BOOT_RECEIVE_PHONE, true).apply()
            }
            val setAlarm = SaveData(context)
            val myPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The daily aya reminder is on unless the user turned it off, while the daily page
            // reminder is off unless enabled.
            if (myPreferences.getBoolean(context.getString(R.string.checkbox_notif_daily_aya_pref_key), true)) {
                setAlarm.setDailyAyaAlarm()
            }
            if (myPreferences.getBoolean("switch_notif_daily_pref_key", false)) {
                setAlarm.setDailyQuranAlarm()
            }
        }
        }
        catch (e: Exception){
            // Only the exception message is sent to Sentry, so a null message loses the exception
            // type and stack.
            Sentry.capture(e.message)
        }
    }

    /**
     * Posts the notification under notificationID, replacing any earlier one with that id, then
     * wakes the screen briefly if it is off.
     */
    private fun buildNotification(context: Context, title: String, text: String, contentIntent: PendingIntent, notificationID: Int, smallIconID: Int) {
        // The channel id is needed on Android 8 and later. BigTextStyle lets a long aya text
        // expand, and auto-cancel removes the notification on tap.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, Utils.channelID).setSmallIcon(smallIconID).setContentTitle(title).setContentText(text).setAutoCancel(true).setChannelId(Utils.channelID).setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setContentIntent(contentIntent).setStyle(NotificationCompat.BigTextStyle().bigText(text))
        val notification: Notification = notificationBuilder.build()
        val mNotificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.notify(notificationID, notification)
        val powerMng: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive is available from API 20; older devices use isScreenOn.
        val isScreenOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            powerMng.isInteractive
        } else {
            powerMng.isScreenOn
        }
        if (!isScreenOn) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on. Acquiring with a 3000 ms timeout releases
            // the lock by itself, so no release call is needed.
            val wl: PowerManager.WakeLock = powerMng.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK, "myApp:notificationLock")
            wl.acquire(3000)
        }
    }

    /**
     * Formats epoch millis as day/month/year with 12-hour clock hours and no AM/PM marker.
     */
    private fun convertDate(timestamp: Long): String {
        return DateFormat.format("dd/MM/yyyy hh:mm:ss", timestamp).toString()
    }
}
