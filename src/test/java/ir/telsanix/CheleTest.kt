/*
 * Robolectric tests drive the chele plans through the app's screens: starting one from the chele
 * list's chooser or from a doa view, ticking days and setting the reminder in the tracker, and
 * marking, cancelling and deleting plans in the list. The private helpers check each result
 * against the same sources the app writes to. These are the start-of-day time, the alarms in the
 * shadow AlarmManager, the notification records and chele rows in dynamicDB, and the intents of
 * the activities that were started. Every test builds its own signed-in MainActivity and reaches
 * each later screen from it.
 */
package ir.telsanix

import android.app.AlarmManager
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.ui.TimeDialogChele
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import saman.zamani.persiandate.PersianDate
import kotlin.math.abs

/**
 * Robolectric runs the Android classes on the JVM, and shadowOf exposes what the framework
 * recorded, such as scheduled alarms, started activities and shown dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class CheleTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a day in milliseconds, 86,400,000, kept as a Long so that products such as 380 * day
     * (32,832,000,000) go past the Int range without overflowing.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * The name that the doa with id 5 is expected to show, both in list rows and in the server
     * record text.
     */
    private val yunus = "دعای حضرت یونس"
    /**
     * A getter, so the sura name is looked up from the app's resources on each use. It is the
     * title expected for sura 36.
     */
    private val yasin get() = "سوره " + Utils.getSuraName(36, app)

    /** The start of today, as the app's add flows compute it. */
    private fun startOfToday(): Long {
        // This is the same arithmetic as AllCheleDataActivity.openDialog, written with Long
        // factors. For example, 13:05:20 subtracts 46,800,000 + 300,000 + 20,000 = 47,120,000 ms
        // from now.
        val now = PersianDate()
        return now.time - (now.hour * 3600_000L + now.minute * 60_000L + now.second * 1000L)
    }

    /**
     * performClick's Boolean result is dropped, and let only sequences the click before following
     * the AllCheleDataActivity it started from main.
     */
    private fun openCheleList(main: MainActivity) =
        main.findViewById<View>(R.id.main_page_all_chele).performClick().let { follow<AllCheleDataActivity>(main) }

    /**
     * Each step of the add flow shows a new dialog, so the latest one is always the one that step
     * just opened.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The intent of the reminder alarm scheduled for this doa (id > 0) or sura (id < 0), if any. */
    private fun reminderFor(id: Int): Intent? =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }
            .firstOrNull {
                // A missing extra reads as 0, so an alarm without these extras never matches a
                // non-zero id.
                it.getIntExtra(Utils.EXTRA_VALUE_ID, 0) == abs(id) &&
                    it.getIntExtra("chele_type", 0) == if (id > 0) Utils.CHELE_TYPE_DOA else Utils.CHELE_TYPE_SURA
            }

    /**
     * The notification record is linked by chele id, not by doa or sura id.
     */
    private fun hasNotifRecord(activity: BaseActivity, cheleId: Long) =
        activity.dynamicDB.getAllCheleNotif().any { it.idChele == cheleId }

    /** What every start makes: the tracker's intent, the plan from today, its reminder and its record. */
    private fun assertStarted(tracker: Intent, id: Int, activity: BaseActivity) {
        // Every start path must open CheleDataActivity with the id, the start time and the chele
        // id as extras.
        assertEquals(CheleDataActivity::class.java.name, tracker.component!!.className)
        assertEquals(id, tracker.getIntExtra(Utils.INTENT_DOA_ID, 0))
        val start = tracker.getLongExtra(Utils.INTENT_CHELE_DAYS, 0)
        // The activity takes its own PersianDate when okay is pressed, so only a gap of under a
        // second from this test's start of day is accepted.
        assertTrue(abs(start - startOfToday()) < 1000)
        val cheleId = tracker.getLongExtra(Utils.INTENT_CHELE_ID, 0)
        // The chele id is derived from the absolute doa or sura id and the start time.
        // getCheleOfDoaIfExist takes the signed id and must find that same row.
        assertEquals(Utils.getIndexOfDoaModel(abs(id), start), cheleId)
        assertEquals(cheleId, activity.dynamicDB.getCheleOfDoaIfExist(id).id)
        assertNotNull(reminderFor(id))
        assertTrue(hasNotifRecord(activity, cheleId))
    }

    /** Picks a doa or sura in the chele list's chooser, as a person does. */
    private fun choose(list: AllCheleDataActivity, doa: Boolean, search: String?, position: Int) {
        list.findViewById<View>(R.id.add_chele_list_btn).performClick()
        latestDialog().findViewById<View>(if (doa) R.id.doa_choose_btn else R.id.quran_choose_btn).performClick()
        val chooser = latestDialog()
        // The search narrows the doa list to exactly one row. The sura chooser hides its search
        // view, so it is used only with search = null.
        if (search != null) chooser.findViewById<SearchView>(R.id.simpleSearchView).setQuery(search, false)
        val rows = chooser.findViewById<RecyclerView>(R.id.doa_list_choose_chele_rv)
        // Without a search only the sura list is expected, at 114 rows. Position 35 there is sura
        // 36.
        assertEquals(if (search != null) 1 else 114, rows.adapter!!.itemCount)
        rows.row(position).performClick()
        // openDialog dismisses the chooser before it asks for confirmation or opens an existing
        // tracker.
        assertFalse(chooser.isShowing)
    }

    /** Starts a chele through the chele list's chooser and returns the tracker's intent. */
    private fun startFromList(list: AllCheleDataActivity, doa: Boolean, search: String?, position: Int): Intent {
        choose(list, doa, search, position)
        // The confirmation's okay button adds the plan, its reminder and its server record, then
        // starts the tracker.
        latestDialog().findViewById<Button>(R.id.okay_text).performClick()
        return shadowOf(list).nextStartedActivity
    }

    @Test
    fun theCheleListStartsADoaCheleAndASuraChele() {
        val main = startSignedIn().get()
        val listScreen = openCheleList(main)
        val list = listScreen.get()
        // The list starts with no plans, so its empty view shows.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.empty_chele_list_view).visibility)

        // Searching for the doa and picking row 0 is expected to start doa 5, and row 35 of the
        // sura list is expected to start sura 36, stored as -36.
        assertStarted(startFromList(list, doa = true, search = "یونس", position = 0), 5, list)
        assertStarted(startFromList(list, doa = false, search = null, position = 35), -36, list)
        // The server records arrive through callbacks, so the test waits until both "chele"
        // entries appear.
        waitFor { serverStats(main.getToken()).let { it.contains("چله $yunus") && it.contains("چله $yasin") } }
        assertTrue(serverStats(main.getToken()).contains("چله $yasin"))

        // Choosing the doa again opens its chele's tracker and starts no second one.
        choose(list, doa = true, search = "یونس", position = 0)
        // With an active plan already there, openDialog skips the confirmation and opens the
        // tracker with the existing chele id.
        assertEquals(list.dynamicDB.getCheleOfDoaIfExist(5).id,
            shadowOf(list).nextStartedActivity.getLongExtra(Utils.INTENT_CHELE_ID, 0))

        // Back on the list, the two plans show as active.
        listScreen.pause().resume()
        val rows = list.findViewById<RecyclerView>(R.id.all_data_chele_rv)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals(View.GONE, list.findViewById<View>(R.id.empty_chele_list_view).visibility)
        val shown = (0 until 2).map { rows.row(it) }
        // The order of rows is not fixed, so the names are compared as a set.
        assertEquals(setOf(yunus, yasin), shown.map { it.findViewById<TextView>(R.id.doa_name).text.toString() }.toSet())
        assertTrue(shown.all { it.findViewById<TextView>(R.id.status).text == app.getString(R.string.active) })
    }

    @Test
    fun theDoaViewStartsAChele() {
        val main = startSignedIn().get()
        main.findViewById<View>(R.id.main_page_doa_list_btn).performClick()
        val doaList = follow<DoaListActivity>(main).get()
        // Row 1 of the doa list is expected to lead to doa 5, which assertStarted checks below.
        doaList.findViewById<RecyclerView>(R.id.list_doa_recycleview).row(1).performClick()
        val doaScreen = follow<DoaViewActivity>(doaList)
        val doa = doaScreen.get()
        val rows = doa.findViewById<RecyclerView>(R.id.sura_view_recycleview)
        rows.row(2).findViewById<Button>(R.id.add_chele_btn).performClick()
        latestDialog().findViewById<Button>(R.id.okay_text).performClick()
        val tracker = shadowOf(doa).nextStartedActivity
        assertStarted(tracker, 5, doa)
        waitFor { serverStats(main.getToken()).contains("چله $yunus") }
        assertTrue(serverStats(main.getToken()).contains("چله $yunus"))

        // Back on the doa, its last row reads it for the chele: today once, however often pressed.
        doaScreen.pause().resume()
        val cheleId = tracker.getLongExtra(Utils.INTENT_CHELE_ID, 0)
        // Both presses open the tracker for the same chele, yet only one day row may be stored for
        // today.
        repeat(2) {
            rows.row(2).findViewById<Button>(R.id.read_doa_btn_for_chele).performClick()
            assertEquals(cheleId, shadowOf(doa).nextStartedActivity.getLongExtra(Utils.INTENT_CHELE_ID, 0))
        }
        assertEquals(1, doa.dynamicDB.getAllCheleDays(cheleId).size)
        rows.row(2).findViewById<Button>(R.id.go_to_chele_detail).performClick()
        assertEquals(cheleId, shadowOf(doa).nextStartedActivity.getLongExtra(Utils.INTENT_CHELE_ID, 0))
    }

    private fun ticked(days: RecyclerView, position: Int): Boolean {
        // An absent background or a plain ColorDrawable counts as unticked; any other drawable
        // counts as a tick.
        val mark = days.row(position).findViewById<ImageView>(R.id.checked_iv).background
        return mark != null && mark !is ColorDrawable
    }

    @Test
    fun theTrackerTicksAndUnticksDaysSetsTheReminderTimeSwitchesItAndGoesToTheText() {
        val main = startSignedIn().get()
        // A doa chele begun three days ago and a sura chele begun today, added as the add flows add them.
        val today = startOfToday()
        val doaStart = today - 3 * day
        main.addCheleDoaToDb(5, doaStart)
        // The doa passes its id to both calls. The sura passes -36 to the database and 36 to the
        // reminder, as openDialog does.
        main.addNotifCheleDoa(5, Utils.getIndexOfDoaModel(5, doaStart), doaStart)
        main.addCheleSuraToDb(-36, today)
        main.addNotifCheleSura(36, Utils.getIndexOfDoaModel(36, today), today)
        val list = openCheleList(main).get()
        val rows = list.findViewById<RecyclerView>(R.id.all_data_chele_rv)

        // The two plans may come in either order, so the id read from each intent decides which
        // name and target are expected.
        for (position in 0..1) {
            rows.row(position).performClick()
            val intent = shadowOf(list).nextStartedActivity
            val id = intent.getIntExtra(Utils.INTENT_DOA_ID, 0)
            val cheleId = intent.getLongExtra(Utils.INTENT_CHELE_ID, 0)
            val start = intent.getLongExtra(Utils.INTENT_CHELE_DAYS, 0)
            val tracker = Robolectric.buildActivity(CheleDataActivity::class.java, intent).setup().get()
            assertEquals("چله " + (if (id > 0) yunus else yasin), tracker.findViewById<TextView>(R.id.name_of_activity).text.toString())
            val days = tracker.findViewById<RecyclerView>(R.id.chele_days_rv)
            // The tracker shows one row per day of the plan, 40 in all.
            assertEquals(40, days.adapter!!.itemCount)

            // Tick days 1, 2 and 4, then untick day 2.
            for (row in listOf(0, 1, 3, 1)) {
                days.row(row).performClick()
                latestDialog().findViewById<Button>(R.id.okay_text).performClick()
            }
            val stored = tracker.dynamicDB.getAllCheleDays(cheleId).map { PersianDate(it.time).dayInYear }
            // Days are compared by their day-of-year number at offsets 0 and 3 from the start.
            assertEquals(listOf(0, 3).map { PersianDate(start).addDay(it).dayInYear }, stored)
            // A fresh tracker reads only from storage, so its ticks prove that the changes were
            // saved.
            val reopened = Robolectric.buildActivity(CheleDataActivity::class.java, intent).setup().get()
            val reopenedDays = reopened.findViewById<RecyclerView>(R.id.chele_days_rv)
            assertEquals(listOf(true, false, false, true), (0..3).map { ticked(reopenedDays, it) })

            // The reminder: switched off, then on again.
            val switch = reopened.findViewById<SwitchCompat>(R.id.chele_notif_switch)
            // One switch press removes both the alarm and the notification record, and the next
            // press restores both.
            switch.performClick()
            assertNull(reminderFor(id))
            assertFalse(hasNotifRecord(reopened, cheleId))
            switch.performClick()
            assertNotNull(reminderFor(id))
            assertTrue(hasNotifRecord(reopened, cheleId))

            // Its time: 07:30.
            reopened.findViewById<Button>(R.id.chele_notif_time_btn).performClick()
            // The time dialog is a fragment added under the tag "Select time", so the test waits
            // until it is attached.
            waitFor { reopened.supportFragmentManager.findFragmentByTag("Select time") != null }
            val timeDialog = reopened.supportFragmentManager.findFragmentByTag("Select time") as TimeDialogChele
            timeDialog.requireView().findViewById<TimePicker>(R.id.tp1).apply { hour = 7; minute = 30 }
            timeDialog.requireView().findViewById<Button>(R.id.buDone).performClick()
            waitFor { true }
            val saved = SaveData(app)
            // Doa reminder times are saved under the doa id, and sura times under the positive
            // sura number.
            assertEquals(7 to 30, if (id > 0) saved.getCheleDoaNotifHour(5) to saved.getCheleDoaNotifMinute(5)
                else saved.getCheleSuraNotifHour(36) to saved.getCheleSuraNotifMinute(36))
            // The button shows the saved time as 07:30, in Persian digits and zero-padded.
            assertEquals("۰۷:۳۰", reopened.findViewById<Button>(R.id.chele_notif_time_btn).text.toString())

            // And on to the doa or the sura.
            reopened.findViewById<Button>(R.id.gotodoabtn).performClick()
            val text = shadowOf(reopened).nextStartedActivity
            // A doa opens DoaViewActivity with its id under a literal extra key. A sura opens
            // QuranViewActivity with its number.
            if (id > 0) {
                assertEquals(DoaViewActivity::class.java.name, text.component!!.className)
                assertEquals(5, text.getIntExtra("id_of_doa_intent_name", 0))
            } else {
                assertEquals(QuranViewActivity::class.java.name, text.component!!.className)
                assertEquals(36, text.getIntExtra(Utils.INTENT_LIST_SURA_VIEW, 0))
            }
        }
    }

    @Test
    fun aFinishedCheleIsMarkedAndALongPressDeletesAPlanOnlyWhenConfirmed() {
        val main = startSignedIn().get()
        // Begun 45 days ago, past the 40 tracked days, so the list is expected to mark this plan
        // finished.
        val oldStart = startOfToday() - 45 * day
        val oldId = Utils.getIndexOfDoaModel(1, oldStart)
        main.addCheleDoaToDb(1, oldStart)
        val today = startOfToday()
        val activeId = Utils.getIndexOfDoaModel(5, today)
        main.addCheleDoaToDb(5, today)
        main.addNotifCheleDoa(5, activeId, today)
        val list = openCheleList(main).get()
        val rows = list.findViewById<RecyclerView>(R.id.all_data_chele_rv)
        // Rows are found by chele id in the activity's dataList, since their order is not assumed.
        val positionOf = { cheleId: Long -> list.dataList.indexOfFirst { it.id == cheleId } }
        val statusOf = { cheleId: Long -> rows.row(positionOf(cheleId)).findViewById<TextView>(R.id.status).text }
        assertEquals(app.getString(R.string.finished), statusOf(oldId))
        assertEquals(app.getString(R.string.active), statusOf(activeId))

        // The finished plan's tracker records the end and leaves its reminder controls inert.
        rows.row(positionOf(oldId)).performClick()
        val tracker = follow<CheleDataActivity>(list).get()
        // Opening the finished plan writes CHELE_FINISHED to its row. Its reminder controls are
        // expected to be not clickable.
        assertEquals(Utils.CHELE_FINISHED, tracker.dynamicDB.getAllCheleDoa(1).single().status)
        assertFalse(tracker.findViewById<View>(R.id.chele_notif_switch).isClickable)
        assertFalse(tracker.findViewById<View>(R.id.chele_notif_time_btn).isClickable)

        // A long press answered "no" keeps the plan; answered "yes" deletes it with its reminder.
        rows.row(positionOf(activeId)).performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { true }
        // Answering "no" leaves both plans and the active reminder in place.
        assertEquals(2, list.dynamicDB.getAllCheleDoa().size)
        assertNotNull(reminderFor(5))
        rows.row(positionOf(activeId)).performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        // Answering "yes" removes only the active plan, together with its notification record and
        // its alarm, and the adapter shrinks to one row.
        assertEquals(listOf(oldId), list.dynamicDB.getAllCheleDoa().map { it.id })
        assertFalse(hasNotifRecord(list, activeId))
        assertNull(reminderFor(5))
        assertEquals(1, rows.adapter!!.itemCount)

        // The profile lists the same plans.
        main.findViewById<View>(R.id.main_page_profile).performClick()
        val profile = follow<CompleteProfileActivity>(main).get()
        val profileRows = profile.findViewById<RecyclerView>(R.id.all_data_chele_rv)
        assertEquals(1, profileRows.adapter!!.itemCount)
        assertEquals(app.getString(R.string.finished), profileRows.row(0).findViewById<TextView>(R.id.status).text)
    }

    @Test
    fun theTimeDialogOutlivesARestartACancelledPlanOpensNothingAndALastYearsPlanHasNoToday() {
        val main = startSignedIn().get()
        val today = startOfToday()
        main.addCheleDoaToDb(5, today)
        main.addCheleDoaToDb(1, today - day)
        // The plan for doa 1, begun yesterday, is cancelled through its derived chele id, so it
        // stays in the list with the cancelled status.
        main.dynamicDB.changeCheleModelStatus(Utils.getIndexOfDoaModel(1, today - day), Utils.CHELE_CANCELLED)
        val list = openCheleList(main).get()
        val rows = list.findViewById<RecyclerView>(R.id.all_data_chele_rv)

        // The active plan's time dialog, open while its screen restarts, still sets its time.
        rows.row(0).performClick()
        val tracker = follow<CheleDataActivity>(list)
        tracker.get().findViewById<Button>(R.id.chele_notif_time_btn).performClick()
        waitFor { true }
        // Recreating the activity rebuilds its views. The dialog is then found again by its tag,
        // and its Done button still saves 8:15 for doa 5.
        tracker.recreate()
        waitFor { true }
        val timeDialog = tracker.get().supportFragmentManager.findFragmentByTag("Select time") as TimeDialogChele
        timeDialog.requireView().findViewById<TimePicker>(R.id.tp1).apply { hour = 8; minute = 15 }
        timeDialog.requireView().findViewById<Button>(R.id.buDone).performClick()
        assertEquals(8 to 15, SaveData(app).let { it.getCheleDoaNotifHour(5) to it.getCheleDoaNotifMinute(5) })

        // Deleting it rebinds its row to the cancelled plan, which neither opens nor deletes.
        rows.row(0).performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        assertEquals(app.getString(R.string.cancelled), rows.row(0).findViewById<TextView>(R.id.status).text)
        // performClick and performLongClick return false here because no listener handles the
        // cancelled row.
        assertFalse(rows.row(0).performClick())
        assertFalse(rows.row(0).performLongClick())

        // A plan begun over a year ago shows its day of today's number as a date, not as today.
        val start = today - 380 * day
        main.addCheleDoaToDb(14, start)
        val old = Robolectric.buildActivity(CheleDataActivity::class.java, Intent(app, CheleDataActivity::class.java)
            .putExtra(Utils.INTENT_CHELE_ID, Utils.getIndexOfDoaModel(14, start))
            .putExtra(Utils.INTENT_CHELE_DAYS, start).putExtra(Utils.INTENT_DOA_ID, 14)).setup().get()
        val sameNumber = (0 until 40).first { PersianDate(start).addDay(it).dayInYear == PersianDate().dayInYear }
        val date = old.findViewById<RecyclerView>(R.id.chele_days_rv).row(sameNumber).findViewById<TextView>(R.id.date)
        assertFalse(date.text == app.getString(R.string.today))
    }
}
