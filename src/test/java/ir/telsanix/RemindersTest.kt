/*
 * Tests reminder alarms and the background profile refresh against Robolectric's shadow
 * AlarmManager and NotificationManager. Each test first stores times or chele entries through
 * SaveData or MainActivity. It then launches MainActivity or sends a boot broadcast so that alarms
 * are armed. alarm finds one alarm by its PendingIntent request code, and fire delivers it and
 * reads the posted notification. After a fire, the same request code is looked up again to check
 * that the next alarm was set. JUnit builds a new instance for each test, so every test gets fresh
 * shared fields, with now and today taken at that point.
 */
package ir.telsanix

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonParser
import ir.telsanix.database.DBQuranHandler
import ir.telsanix.database.model.RequestMobile
import ir.telsanix.database.model.RequestMobileCode
import ir.telsanix.database.model.RequestProfileEdit
import ir.telsanix.ui.BackgroundWorks
import java.net.URL
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

/**
 * Reminders and the background profile refresh: alarms are set from the
 * switches' preferences, a chele added the way BaseActivity adds one, MainActivity and boot; each
 * fired alarm reaches its receiver as AlarmManager would deliver it.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadows expose scheduled alarms and posted notifications for inspection.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val settings = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Taken before the test acts, so a re-armed alarm later than now must lie on a later day or
     * time.
     */
    private val now = System.currentTimeMillis()
    /**
     * Local midnight of the current day; milliseconds are not cleared, so today can sit up to 999
     * ms past midnight, which the minute arithmetic below rounds away.
     */
    private val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis

    /** Launches MainActivity, which arms the reminders in onCreate; it is left unshown. */
    private fun startMain(): MainActivity = launch().create().get()

    /** The alarm whose PendingIntent has this request code, if one is set. */
    private fun alarm(requestCode: Int): ScheduledAlarm? =
            alarms.scheduledAlarms.singleOrNull { shadowOf(it.operation).requestCode == requestCode }

    /** Fires the alarm and returns the notification with this id, if one was posted. */
    private fun fire(alarm: ScheduledAlarm, notificationId: Int): Notification? {
        // Firing sends the PendingIntent; idling the main looper lets the receiver post and re-arm
        // before the notification is read.
        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        return notifications.getNotification(notificationId)
    }

    /**
     * Unwraps the content PendingIntent to the Intent it would start.
     */
    private fun opens(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    /**
     * Reduces a time to minutes since midnight, so 07:30 gives 450 and trigger times are compared
     * without their date.
     */
    private fun minuteOfDay(ms: Long) = Calendar.getInstance().apply { timeInMillis = ms }
            .let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] }

    @Test
    fun dailyPageAndVerseNotificationsOpenTheirScreensAndSetTheNextDay() {
        // The page switch is set by its literal key and the verse checkbox by its resource string.
        settings.edit().putBoolean("switch_notif_daily_pref_key", true)
                .putBoolean(app.getString(R.string.checkbox_notif_daily_aya_pref_key), true).commit()
        // Hour, then minute: the page reminder at 07:30 and the verse reminder at 21:05.
        SaveData(app).SaveDailyQuranData(7, 30)
        SaveData(app).SaveDailyAyaData(21, 5)
        startMain()
        val page = alarm(Utils.ALARM_DQ_REQUEST_CODE)!!
        val verse = alarm(Utils.ALARM_DA_REQUEST_CODE)!!
        assertEquals(7 * 60 + 30, minuteOfDay(page.triggerAtTime))
        assertEquals(21 * 60 + 5, minuteOfDay(verse.triggerAtTime))

        val pageNotification = fire(page, Utils.notificationDQID)!!
        // Posting also creates the channel, so it must exist on the system service after the first
        // fire.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(pageNotification.channelId))
        assertEquals(Utils.channelID, pageNotification.channelId)
        assertEquals(DailyQuranActivity::class.java.name, opens(pageNotification).component!!.className)
        // Firing re-arms the page alarm at the same clock time but after now.
        val nextPage = alarm(Utils.ALARM_DQ_REQUEST_CODE)!!
        assertTrue(nextPage.triggerAtTime > now)
        assertEquals(7 * 60 + 30, minuteOfDay(nextPage.triggerAtTime))

        val verseIntent = opens(fire(verse, Utils.notificationDAID)!!)
        // The verse of the day is indexed by day of year modulo NUMBER_OF_TAK_AYA, and getTakAya
        // returns aya first, then sura.
        val (aya, sura) = DBQuranHandler(app).getTakAya(Calendar.getInstance()[Calendar.DAY_OF_YEAR] % Utils.NUMBER_OF_TAK_AYA)
        assertEquals(QuranViewActivity::class.java.name, verseIntent.component!!.className)
        assertEquals(Utils.TAK_AYA_VIEW, verseIntent.getIntExtra(Utils.VIEW_TYPE_CONTENTS, -1))
        assertEquals(sura, verseIntent.getIntExtra(Utils.INTENT_TAK_AYA_SURA_NUMBER, 0))
        assertEquals(aya, verseIntent.getIntExtra(Utils.INTENT_TAK_AYA_AYA_NUMBER, 0))
        assertEquals(DBQuranHandler(app).getAyaFarsi(aya, sura),
                verseIntent.getStringExtra(Utils.ALARM_TAK_AYA_DIALOG_TRANSLATION_EXTRA_VALUE))
        // Tomorrow at 21:05 is 1440 + 1265 = 2705 minutes after today's midnight; adding 30 s
        // before the integer division rounds to the nearest minute, so today's stray milliseconds
        // do not shift the result.
        assertEquals(24 * 60L + 21 * 60 + 5, (alarm(Utils.ALARM_DA_REQUEST_CODE)!!.triggerAtTime - today + 30_000) / 60_000)

        // A time that has already passed today is set for tomorrow, not fired at once.
        val save = SaveData(app)
        // 00:00 has already passed at any run time, so each of these four reminders must land
        // tomorrow.
        save.SaveDailyQuranData(0, 0)
        save.SaveDailyAyaData(0, 0)
        // For the chele setters the leading 2 is the chele id, which is added to the base request
        // code and notification id; hour and minute follow.
        save.SaveDailyCheleNotifData(2, 0, 0)
        save.SaveDailyCheleSuraNotifData(2, 0, 0)
        save.setDailyQuranAlarm()
        save.setDailyAyaAlarm()
        save.setDailyCheleNotif(2, today)
        save.setDailyCheleSuraNotif(2, today)
        for (code in listOf(Utils.ALARM_DQ_REQUEST_CODE, Utils.ALARM_DA_REQUEST_CODE,
                Utils.ALARM_CHELENOTIF_REQUEST_CODE + 2, Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + 2)) {
            assertTrue(alarm(code)!!.triggerAtTime > now)
        }
    }

    @Test
    fun cheleRemindersOpenTheirDoaOrSuraStopAfterFortyDaysAndAreSetAgainDaily() {
        val main = startMain()
        // One day earlier, so the sura chele started here is already on its second day.
        val yesterday = today - Utils.ONE_DAY_MILISECONDS
        SaveData(app).SaveDailyCheleNotifData(2, 8, 15)
        SaveData(app).SaveDailyCheleSuraNotifData(2, 9, 45)
        // Doa cheles are stored under their plain id, sura cheles under the negated id, while the
        // notification calls take the plain id.
        main.addCheleDoaToDb(2, today)
        main.addNotifCheleDoa(2, Utils.getIndexOfDoaModel(2, today), today)
        main.addCheleSuraToDb(-2, yesterday)
        main.addNotifCheleSura(2, Utils.getIndexOfDoaModel(2, yesterday), yesterday)
        val doa = alarm(Utils.ALARM_CHELENOTIF_REQUEST_CODE + 2)!!
        val sura = alarm(Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + 2)!!
        assertEquals(8 * 60 + 15, minuteOfDay(doa.triggerAtTime))
        assertEquals(9 * 60 + 45, minuteOfDay(sura.triggerAtTime))

        val doaIntent = opens(fire(doa, Utils.notificationCheleDoaID + 2)!!)
        assertEquals(DoaViewActivity::class.java.name, doaIntent.component!!.className)
        assertEquals(2, doaIntent.getIntExtra(Utils.INTENT_ID_OF_DOA, 0))
        assertTrue(alarm(Utils.ALARM_CHELENOTIF_REQUEST_CODE + 2)!!.triggerAtTime > now)
        val suraNotification = fire(sura, Utils.notificationCheleSuraID + 2)!!
        assertEquals(QuranViewActivity::class.java.name, opens(suraNotification).component!!.className)
        assertEquals(2, opens(suraNotification).getIntExtra(Utils.INTENT_LIST_SURA_VIEW, 0))
        // Started yesterday, the sura chele is on day 2, so its text ends with the ordinal name at
        // index 1.
        assertTrue(suraNotification.extras.getString(Notification.EXTRA_TEXT)!!.endsWith(Utils.ordinalNames[1]))
        assertTrue(alarm(Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + 2)!!.triggerAtTime > now)

        // Day 41: nothing is posted and the chain ends.
        SaveData(app).setDailyCheleNotif(4, today - 40L * Utils.ONE_DAY_MILISECONDS)
        // Counting from 40 days before today makes this fire fall on the forty-first day; id 4
        // keeps this chain apart from the id 2 alarms.
        assertNull(fire(alarm(Utils.ALARM_CHELENOTIF_REQUEST_CODE + 4)!!, Utils.notificationCheleDoaID + 4))
        assertNull(alarm(Utils.ALARM_CHELENOTIF_REQUEST_CODE + 4))

        // Lost alarms (as after a reboot) are set again by the day's first MainActivity.
        SaveData(app).cancelCheleNotif(2, today)
        // Sura cheles are cancelled under the negated id they were stored with.
        SaveData(app).cancelCheleNotif(-2, yesterday)
        startMain()
        // The re-armed PendingIntents carry CHELE_TYPE, which tells doa reminders from sura
        // reminders.
        assertEquals(Utils.CHELE_TYPE_DOA, shadowOf(alarm(Utils.ALARM_CHELENOTIF_REQUEST_CODE + 2)!!.operation)
                .savedIntent.getIntExtra(Utils.CHELE_TYPE, 0))
        assertEquals(Utils.CHELE_TYPE_SURA, shadowOf(alarm(Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + 2)!!.operation)
                .savedIntent.getIntExtra(Utils.CHELE_TYPE, 0))
    }

    @Test
    fun bootSetsTheRemindersAgainAndALaterLaunchRearmsTheCheles() {
        // The verse switch is left unset: the settings screen shows it on.
        settings.edit().putBoolean("switch_notif_daily_pref_key", true).commit()
        // Nothing in the app writes RECEIVER_SET_SHP; set here to reach WakeUpReceiver's path.
        app.getSharedPreferences(Utils.SHP_FILE_NAME, 0).edit().putBoolean(Utils.RECEIVER_SET_SHP, true).commit()
        val main = startMain()
        main.addCheleDoaToDb(2, today)
        main.addNotifCheleDoa(2, Utils.getIndexOfDoaModel(2, today), today)
        main.addCheleSuraToDb(-3, today)
        main.addNotifCheleSura(3, Utils.getIndexOfDoaModel(3, today), today)
        // The reboot loses the alarms.
        SaveData(app).cancelCheleNotif(2, today)
        SaveData(app).cancelCheleNotif(-3, today)
        // The boot broadcast reaches the receiver only once the main looper is idled.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(alarm(Utils.ALARM_DQ_REQUEST_CODE))
        assertNotNull(alarm(Utils.ALARM_DA_REQUEST_CODE))
        // Besides the page and verse alarms, boot sets one under request code 10000 that repeats
        // every INTERVAL_DAY; its notification id 5 opens DailyQuranActivity.
        val legacy = alarm(10000)!!
        assertEquals(AlarmManager.INTERVAL_DAY, legacy.interval)
        assertEquals(DailyQuranActivity::class.java.name, opens(fire(legacy, 5)!!).component!!.className)

        // A launch on a later day, whose stamp the once-a-day check has not stored.
        app.getSharedPreferences(Utils.SHP_CHECK_ONCE_CHELE_NOTIF, 0).edit().clear().commit()
        // With the stamp cleared, the once-a-day check treats this launch as the first of a new
        // day and arms the cheles again.
        startMain()
        assertNotNull(alarm(Utils.ALARM_CHELENOTIF_REQUEST_CODE + 2))
        assertNotNull(alarm(Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + 3))
    }

    @Test
    fun backgroundWorkStartedAtLaunchRefreshesTheStoredProfile() {
        // Counts WorkInfos tagged with the worker's class name; get blocks on the returned future.
        val runs = { WorkManager.getInstance(app).getWorkInfosByTag(BackgroundWorks::class.java.name).get().size }
        val before = runs()
        // Paused once signed in, which stops the banners' auto-scroll.
        val main = startSignedIn().pause().get()
        // One signed-in launch enqueues exactly one more background work request.
        assertEquals(before + 1, runs())

        val mobile = "09120003116"
        // The mobile is verified through the app's own API service in two steps, the second
        // carrying the code read from the sms path.
        main.apiService.setProfileMobile(main.getToken(), RequestMobile(mobile)).execute()
        val code = JsonParser.parseString(URL(Utils.BASE_URL + "stub/sms?mobile=$mobile").readText())
                .asJsonObject["code"].asString
        main.apiService.setProfileMobileCode(main.getToken(), RequestMobileCode(mobile, code)).execute()
        main.apiService.setProfileDetails(main.getToken(), RequestProfileEdit("Zahra", "Karimi")).execute()
        // With the local copies removed, any values found afterwards were written by the worker.
        main.sharedP.edit().remove(Utils.SHP_MOBILE_KEY).remove(Utils.SHP_FIRSTNAME_KEY).remove(Utils.SHP_LASTNAME_KEY).commit()

        // The worker run as WorkManager runs it (work-testing 2.7.1 is not served), the app in front.
        val direct = Executor { it.run() }
        // The direct executor runs every task on the calling thread; the parameters give zero run
        // attempts and no input or tags, and the two lambdas answer progress and foreground
        // updates with futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
                0, direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // The default factory falls back to creating the worker from its class name.
        val worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, BackgroundWorks::class.java.name, params) as Worker
        // doWork runs on the test thread and must report success.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // The test polls for the stored mobile before checking the three refreshed fields.
        waitFor { main.sharedP.getString(Utils.SHP_MOBILE_KEY, "") == mobile }
        assertEquals(mobile, main.sharedP.getString(Utils.SHP_MOBILE_KEY, ""))
        assertEquals("Zahra", main.sharedP.getString(Utils.SHP_FIRSTNAME_KEY, ""))
        assertEquals("Karimi", main.sharedP.getString(Utils.SHP_LASTNAME_KEY, ""))
    }
}
