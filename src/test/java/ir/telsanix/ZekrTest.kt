package ir.telsanix

import android.app.Dialog
import android.media.AudioManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.telsanix.database.model.ZekrCountRequest
import ir.telsanix.ui.ZekrNamesAdapter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ZekrTest {

    /** Home → the zekr lists, as the home button starts them. */
    private fun openZekrLists(): ZekrNamesActivity {
        val main = startSignedIn().get()
        main.findViewById<View>(R.id.main_page_zekr_shomar).performClick()
        return Robolectric.buildActivity(ZekrNamesActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
    }

    private fun list(names: ZekrNamesActivity) = names.findViewById<RecyclerView>(R.id.list_zekr_recycleview)

    private fun row(rv: RecyclerView, position: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tab(names: ZekrNamesActivity, id: Int) {
        names.findViewById<BottomNavigationView>(R.id.bottomnav).selectedItemId = id
        waitFor { true }
    }

    /** Clicks a zekr row and starts the counter with the intent that click sent. */
    private fun openCounter(names: ZekrNamesActivity, position: Int): ActivityController<ZekrShomarActivity> {
        row(list(names), position).performClick()
        return Robolectric.buildActivity(ZekrShomarActivity::class.java, shadowOf(names).nextStartedActivity).setup()
    }

    private fun tap(counter: ZekrShomarActivity, times: Int) =
        repeat(times) { counter.findViewById<View>(R.id.animationView).performClick() }

    private fun allUsersText(counter: ZekrShomarActivity, total: Int) =
        counter.getString(R.string.total_user_zekr_number) + " " + Utils.NumToPersion("$total")

    /** No request of the app is waiting for its reply. */
    private fun settled(counter: ZekrShomarActivity) =
        (counter.retrofitClient.callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0

    /** Today's all-user total the server keeps for a zekr (reporting a count of 0 changes nothing). */
    private fun serverTotal(counter: ZekrShomarActivity, id: Int) =
        counter.apiService.logCountsOfZekrs(counter.getToken(), ZekrCountRequest(id, 0)).execute()
            .body()!!.getAsJsonObject("stats").get("totalToday").asInt

    private fun dialogButton(dialog: Dialog, id: Int) = dialog.findViewById<Button>(id)

    @Test
    fun listsSearchAndAPersonalZekrAddedAndDeleted() {
        val names = openZekrLists()
        // The selected tab: eleven fixed zekrs and the add row.
        assertEquals(12, list(names).adapter!!.itemCount)
        tab(names, R.id.week_zekrs)
        assertEquals(7, list(names).adapter!!.itemCount)
        // A long press on a fixed zekr (ids up to 1000) opens no dialog.
        val before = ShadowDialog.getLatestDialog()
        row(list(names), 0).performLongClick()
        assertSame(before, ShadowDialog.getLatestDialog())

        // Search lists every zekr whose name holds the query.
        val salavat = names.dynamicDB.getZekrName("2").name
        val search = names.findViewById<SearchView>(R.id.simpleSearchView)
        search.isIconified = false
        waitFor { true }
        search.setQuery(salavat, false)
        val found = names.findViewById<RecyclerView>(R.id.search_list_doa_recycleview).adapter!!
        assertTrue(found.itemCount in 1 until names.dynamicDB.getAllZekrNames().size)
        // The screen is re-created with its search list open, as on a rotation.
        val rotated = Robolectric.buildActivity(ZekrNamesActivity::class.java).setup()
        rotated.get().findViewById<SearchView>(R.id.simpleSearchView).isIconified = false
        waitFor { true }
        rotated.recreate()
        waitFor { true }
        assertEquals(12, list(rotated.get()).adapter!!.itemCount)

        tab(names, R.id.personal_zekrs)
        assertEquals(1, list(names).adapter!!.itemCount)
        // The add dialog with an empty name only closes.
        row(list(names), 0).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.add_new_zekr_total_et).setText("40")
        dialogButton(dialog, R.id.add_new_zekr_ok_btn).performClick()
        assertFalse(dialog.isShowing)

        row(list(names), 0).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.add_new_zekr_text_et).setText("ذکر آزمایشی")
        dialog.findViewById<EditText>(R.id.add_new_zekr_total_et).setText("40")
        dialogButton(dialog, R.id.add_new_zekr_ok_btn).performClick()
        waitFor { list(names).adapter!!.itemCount == 2 }
        assertEquals(2, list(names).adapter!!.itemCount)
        assertEquals("ذکر آزمایشی", row(list(names), 0).findViewById<TextView>(R.id.name_of_zekr).text.toString())
        val stored = names.dynamicDB.getAllPersonalZekrs().single()
        assertTrue(stored.ids.toLong() > 1000)
        assertEquals("40", stored.user_last_total_counts)

        // Its row opens the counter for its ids.
        row(list(names), 0).performClick()
        assertEquals(stored.ids, shadowOf(names).nextStartedActivity.getStringExtra(Utils.EXTRA_ZEKR_ID))

        // A row that showed it and is bound again as the add row no longer asks to delete it.
        val adapter = list(names).adapter as ZekrNamesAdapter
        val holder = list(names).findViewHolderForAdapterPosition(1) as ZekrNamesAdapter.CustomViewHolder
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        val shown = ShadowDialog.getLatestDialog()
        holder.itemView.performLongClick()
        assertSame(shown, ShadowDialog.getLatestDialog())

        // A long press asks, then deletes it.
        row(list(names), 0).performLongClick()
        dialogButton(ShadowDialog.getLatestDialog(), R.id.confirmation_dialog_ok_btn).performClick()
        waitFor { true }
        assertEquals(1, list(names).adapter!!.itemCount)
        assertTrue(names.dynamicDB.getAllPersonalZekrs().isEmpty())
    }

    @Test
    fun counterCountsSeveralZekrsToAndPastTheirGoal() {
        // The shadow player plays R.raw.ringtone once it knows its media.
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://ir.telsanix/${R.raw.ringtone}"),
            ShadowMediaPlayer.MediaInfo(300, 0)
        )
        val names = openZekrLists()

        // The second selected zekr ("6", goal 34) to its goal: the completion screen and the ringtone.
        val six = openCounter(names, 1).get()
        val start6 = serverTotal(six, 6)
        val goal6 = six.totalZekrNumber
        assertEquals(34, goal6)
        tap(six, goal6 - 1)
        assertEquals(Utils.NumToPersion("${goal6 - 1}"), six.findViewById<TextView>(R.id.txtper).text.toString())
        assertEquals(97, six.findViewById<ProgressBar>(R.id.Prog).progress)
        assertEquals(View.GONE, six.findViewById<View>(R.id.complete_zekr).visibility)
        val audio = six.audioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        tap(six, 1)
        assertEquals(View.VISIBLE, six.findViewById<View>(R.id.complete_zekr).visibility)
        assertEquals(View.GONE, six.findViewById<View>(R.id.animationView).visibility)
        assertEquals(View.VISIBLE, six.findViewById<View>(R.id.try_again_btn).visibility)
        assertTrue(players.any { it.sourceResId == R.raw.ringtone && it.state == ShadowMediaPlayer.State.STARTED })
        // At full media volume it plays at full volume, and is released once played.
        val ringtone = players.single { it.sourceResId == R.raw.ringtone }
        assertEquals(1f, ringtone.leftVolume, 0f)
        repeat(4) { idle() }
        assertEquals(ShadowMediaPlayer.State.END, ringtone.state)
        waitFor { serverTotal(six, 6) == start6 + goal6 && settled(six) }
        assertEquals(start6 + goal6, serverTotal(six, 6))

        // Its suggestion is the next zekr ("7", goal 33): counted to its goal, then past it.
        six.findViewById<View>(R.id.suggested_zekr_btn).performClick()
        assertTrue(six.isFinishing)
        val sevenController = Robolectric.buildActivity(ZekrShomarActivity::class.java, shadowOf(six).nextStartedActivity).setup()
        val seven = sevenController.get()
        assertEquals("7", seven.idOfZekr)
        val start = serverTotal(seven, 7)
        tap(seven, seven.totalZekrNumber)
        waitFor { serverTotal(seven, 7) == start + 33 && settled(seven) }
        assertEquals(start + 33, serverTotal(seven, 7))
        seven.findViewById<View>(R.id.try_again_btn).performClick()
        assertEquals(View.VISIBLE, seven.findViewById<View>(R.id.animationView).visibility)
        assertEquals(Utils.NumToPersion("0"), seven.findViewById<TextView>(R.id.txtper).text.toString())
        tap(seven, 2)
        // Leaving the screen saves the count and reports the taps since the goal: 33 + 2. The
        // periodic report stops there, so the total shown is the reply to this one.
        sevenController.pause()
        val past = allUsersText(seven, start + 35)
        waitFor { seven.totalNumberAllUser.text.toString() == past && settled(seven) }
        assertEquals(past, seven.totalNumberAllUser.text.toString())
        assertEquals(start + 35, serverTotal(seven, 7))
        assertEquals("2", names.dynamicDB.getZekrName("7").user_recent_counts)

        // Back on the screen, the taps are reported every few seconds again.
        sevenController.resume()
        tap(seven, 1)
        waitFor { serverTotal(seven, 7) == start + 36 }
        assertEquals(start + 36, serverTotal(seven, 7))
        // A goal set at the count completes with the next tap.
        seven.findViewById<View>(R.id.total_number_of_zekr).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.total_number_et).setText("3")
        dialogButton(dialog, R.id.ok_total_zekr_dilog_btn).performClick()
        tap(seven, 1)
        assertEquals(View.VISIBLE, seven.findViewById<View>(R.id.complete_zekr).visibility)
    }

    @Test
    fun counterGoalChangeResetAndSavedCount() {
        val names = openZekrLists()
        val controller = openCounter(names, 0)
        val counter = controller.get()
        val goalTv = counter.findViewById<TextView>(R.id.total_number_of_zekr)
        tap(counter, 5)

        // A goal below the count is refused with the alert; a larger one is taken.
        goalTv.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.total_number_et).setText("3")
        dialogButton(dialog, R.id.ok_total_zekr_dilog_btn).performClick()
        assertEquals(counter.getString(R.string.alert_dialog_zekr_total_text),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.alert_tv).text.toString())
        assertEquals(Utils.NumToPersion("100"), goalTv.text.toString())
        goalTv.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.total_number_et).setText("10")
        dialogButton(dialog, R.id.ok_total_zekr_dilog_btn).performClick()
        assertEquals(Utils.NumToPersion("10"), goalTv.text.toString())
        assertEquals(50, counter.findViewById<ProgressBar>(R.id.Prog).progress)

        // Reset from the menu, after the confirmation.
        shadowOf(counter).clickMenuItem(R.id.action_reset_number)
        dialogButton(ShadowDialog.getLatestDialog(), R.id.confirmation_dialog_ok_btn).performClick()
        assertEquals(Utils.NumToPersion("0"), counter.findViewById<TextView>(R.id.txtper).text.toString())
        assertEquals(0, counter.findViewById<ProgressBar>(R.id.Prog).progress)

        // The count and goal are kept in the database and come back on the next visit.
        tap(counter, 4)
        controller.pause().stop().destroy()
        val againController = openCounter(names, 0)
        val again = againController.get()
        assertEquals(Utils.NumToPersion("4"), again.findViewById<TextView>(R.id.txtper).text.toString())
        assertEquals(Utils.NumToPersion("10"), again.findViewById<TextView>(R.id.total_number_of_zekr).text.toString())
        assertEquals(40, again.findViewById<ProgressBar>(R.id.Prog).progress)

        // Leaving reports the new taps once, though the pause and the destroy both report.
        val zekr = again.zekrDetails.ids.split(",")[0].toInt()
        val start = serverTotal(again, zekr)
        tap(again, 3)
        againController.pause().stop().destroy()
        waitFor { settled(again) }
        assertEquals(start + 3, serverTotal(again, zekr))
    }
}
