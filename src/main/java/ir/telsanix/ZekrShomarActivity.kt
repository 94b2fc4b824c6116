/*
 * Counts taps on an animation toward a goal for one entry, which it loads from dynamicDB by the id
 * passed in the intent, and shows the progress as a percentage. A timer posts a ZekrRunnable to
 * the UI handler every five seconds, and each run sends the server the taps made since the last
 * report and shows the returned daily total for all users. zekrShomarNumber and latestToServer are
 * shared by the tap handler, the report, the reset dialog and completion, and their difference is
 * what the next report carries. Reaching the goal plays a sound, sends a report, zeroes the count
 * and shows buttons that open this screen again for another entry. onPause and onDestroy save the
 * count and goal to dynamicDB and stop the runnable, and onResume starts it again.
 */
package ir.telsanix

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject

import io.sentry.Sentry

import ir.telsanix.database.model.ZekrCountRequest
import ir.telsanix.database.model.ZekrName

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZekrShomarActivity : BaseActivity() {

    /**
     * Entry read from dynamicDB; its texts, ids and stored counts are strings that are split or
     * parsed below.
     */
    lateinit var zekrDetails: ZekrName
    var zekrShomarNumber: Int = 0
    lateinit var txtPercent: TextView
    lateinit var progressBar: ProgressBar
    lateinit var resetZekrNumber: Button
    /**
     * Kept at 100 when the entry's texts contain a comma, because the stored goal is only read for
     * single-text entries.
     */
    var totalZekrNumber: Int = 100
    lateinit var zekrNameTv: TextView
    lateinit var totalNumberTv: TextView
    lateinit var lottie: LottieAnimationView
    lateinit var toolbar: Toolbar
    lateinit var audioManager: AudioManager
    lateinit var tryAgainZekrShomar: Button
    lateinit var zekreRoozBtn: Button
    lateinit var suggestedZekrBtn: Button
    lateinit var suggestedLabelTv: TextView
    lateinit var lottieCompleteZekr: LottieAnimationView
    lateinit var totalNumberAllUser: TextView
    lateinit var update: ZekrRunnable
    val handler = Handler()
    lateinit var suggestedZekrId: String
    /**
     * Key for every dynamicDB read and save on this screen; it also picks the layout and the
     * suggested next entry.
     */
    var idOfZekr: String = "1"
    /**
     * Count already reported to the server. The next report sends zekrShomarNumber minus this
     * value.
     */
    var latestToServer = 0
    /**
     * A single Timer for the screen's lifetime. onDestroy cancels it, and a cancelled Timer cannot
     * schedule again.
     */
    val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the extra is missing, so every caller must put Utils.EXTRA_ZEKR_ID.
        idOfZekr = intent.getStringExtra(Utils.EXTRA_ZEKR_ID)!!

        // These ids get the long layout and all others get the regular one. Both layouts must hold
        // every view id looked up below.
        if (idOfZekr == "23" || idOfZekr == "24" || idOfZekr == "25" || idOfZekr == "26" || idOfZekr == "27"
            || idOfZekr == "28" || idOfZekr == "29" || idOfZekr == "30" || idOfZekr == "32"
        )
            setContentView(R.layout.activity_zekr_shomar_long)
        else setContentView(R.layout.activity_zekr_shomar)

        totalNumberAllUser = findViewById(R.id.zekr_shomar_total_all_user)
        totalNumberAllUser.text =
            getString(R.string.total_user_zekr_number) + " " + Utils.NumToPersion("0")
        // The entry must be loaded before its texts and counts are parsed below.
        zekrDetails = dynamicDB.getZekrName(idOfZekr)
        toolbar = findViewById(R.id.toolbar)
        totalNumberTv = findViewById(R.id.total_number_of_zekr)
        totalNumberTv.paint?.isUnderlineText = true
        txtPercent = findViewById(R.id.txtper)
        resetZekrNumber = findViewById(R.id.reset_btn)
        resetZekrNumber.setOnClickListener { openResetDialog() }
        zekrNameTv = findViewById(R.id.zekr_name_tv)
        progressBar = findViewById(R.id.Prog)
        zekrShomarNumber = 0
        progressBar.progress = zekrShomarNumber
        tryAgainZekrShomar = findViewById(R.id.try_again_btn)
        zekreRoozBtn = findViewById(R.id.zekr_rooz_btn)
        suggestedZekrBtn = findViewById(R.id.suggested_zekr_btn)
        suggestedLabelTv = findViewById(R.id.suggested_zekrs_label)

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        lottie = findViewById(R.id.animationView)
        lottieCompleteZekr = findViewById(R.id.complete_zekr)
        lottie.pauseAnimation()

        val zekrDetailsArray = zekrDetails.texts.split(",")


        // Only an entry with no comma in texts shows its text and restores its stored count and
        // goal. Otherwise the count starts at 0, the goal stays 100 and the name view is not set.
        // parseInt throws on a null or non-numeric stored value.
        if (zekrDetailsArray.size <= 1) {
            zekrNameTv.text = zekrDetails.texts
            zekrShomarNumber = Integer.parseInt(zekrDetails.user_recent_counts!!)
            txtPercent.text = "$zekrShomarNumber"
            totalZekrNumber = Integer.parseInt(zekrDetails.user_last_total_counts!!)
            totalNumberTv.isClickable = true
            // Marks the restored count as already reported, so a count of 40 loaded from the
            // database is not sent again as 40 new taps.
            latestToServer = zekrShomarNumber
        }
        // update is created before the timer starts, because the first timer tick at 100 ms posts
        // it.
        update = ZekrRunnable()
        logCounts()
        setProgress()
        setTotalNumberTv()
        totalNumberTv.setOnClickListener { showZekrNumberDialog() }
        txtPercent.text = Utils.NumToPersion("$zekrShomarNumber")
        // Each tap adds one, refreshes the text and the bar, and then checks the goal.
        lottie.setOnClickListener {
            lottie.playAnimation()
            zekrShomarNumber += 1
            txtPercent.text = Utils.NumToPersion(zekrShomarNumber.toString())
            setProgress()
            if (zekrShomarNumber < totalZekrNumber) {
                // The key-press sound plays only below the goal. The tap that reaches the goal
                // gets the completion ringtone instead.
                audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, 0.5f)
            }
            // Completion fires when the count reaches the goal, or passes a goal set at the count.
            if (zekrShomarNumber >= totalZekrNumber) {
                progressBar.visibility = ProgressBar.GONE
                completeZekrNumber()
            }
        }
    }

    fun logCounts() {
        // Scheduling in Timer, cancelled in onDestroy
        // The first report goes out after 100 ms, then every 5 s. Posting through handler runs the
        // work on the thread that created it, which is the UI thread here.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 100, 5000)
    }

    private fun getAllUserZekrNumber(): String {
        var totalNumberResponse = 0
        val zekrShomarWhenHere = zekrShomarNumber
        // The taps since the last report are sent, and latestToServer counts them as reported
        // until a failed reply gives them back. For example, if 10 were reported and the count is
        // now 15, 5 is sent.
        val sent = zekrShomarWhenHere - latestToServer
        latestToServer = zekrShomarWhenHere
        // Reports under the first id of the comma-separated ids; parseInt throws if that part is
        // not a number.
        val zekrId = Integer.parseInt(zekrDetails.ids.split(",")[0])
        apiService.logCountsOfZekrs(
            getToken(),
            ZekrCountRequest(zekrId, sent)
        ).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (isStatusOk(response)) {

                    // Expects a body holding a stats object with an integer totalToday. A missing
                    // body or field throws inside the callback.
                    val stats = response.body()!!.get("stats").asJsonObject
                    totalNumberResponse = stats.get("totalToday").asInt
                    totalNumberAllUser.text =
                        (getString(R.string.total_user_zekr_number) + " " + Utils.NumToPersion("$totalNumberResponse"))
                } else {
                    totalNumberAllUser.text = ""
                    // The taps not counted go out with the next report.
                    latestToServer -= sent
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                totalNumberAllUser.text = ""
                latestToServer -= sent
            }
        })
        return totalNumberResponse.toString()
    }

    private fun setProgress() {
        // Float division keeps the fraction, so 30 of 120 gives 0.25 and progress 25. With a goal
        // of 0, a positive count makes the quotient infinite, which toInt turns into
        // Int.MAX_VALUE, and a zero count makes it NaN, which becomes 0.
        val percent = zekrShomarNumber.toFloat() / totalZekrNumber
        Log.i("Hereee", "${zekrShomarNumber}here$totalZekrNumber" + "percent" + percent)
        progressBar.progress = (percent * 100).toInt()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.zekr_shomar_menu, menu)
        return true
    }


    /**
     * The two when blocks each test the item id on their own. The method returns true for any
     * item, including ones neither block handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_change_total_number -> {
                showZekrNumberDialog()
            }
        }
        when (item.itemId) {
            R.id.action_reset_number -> {
                openResetDialog()
            }
        }

        return true
    }

    private fun openResetDialog() {
        val view = layoutInflater.inflate(R.layout.confirmation_dialog_layout, null)
        val builder = MaterialAlertDialogBuilder(this).setView(view)
        val dialog = builder.create()
        view.findViewById<TextView>(R.id.confirmation_tv)
            .text = getString(R.string.confirmation_dialog_zekr_shomar_reset)

        // Confirming zeroes both the count and latestToServer, so taps made since the last report
        // are dropped, not sent.
        view.findViewById<Button>(R.id.confirmation_dialog_ok_btn).setOnClickListener {
            zekrShomarNumber = 0
            resetZekrShomarView()
            latestToServer = 0
            dialog.dismiss()

        }
        view.findViewById<Button>(R.id.confirmation_dialog_cancel_btn).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Relies on the caller having zeroed zekrShomarNumber already, because the bar is recomputed
     * from the current count while the text is set to zero.
     */
    private fun resetZekrShomarView() {
        setProgress()
        txtPercent.text = Utils.NumToPersion("0")
    }

    private fun setTotalNumberTv() {
        totalNumberTv.text = Utils.NumToPersion("$totalZekrNumber")
        setProgress()
    }

    fun showZekrNumberDialog() {

        val view = layoutInflater.inflate(R.layout.zekr_get_number_dialog, null)
        val builder = MaterialAlertDialogBuilder(this).setView(view)
        val dialog = builder.create()
        val et = view.findViewById<EditText>(R.id.total_number_et)
        et.isFocusableInTouchMode = true
        et.isFocusable = true
        et.requestFocus()

        dialog.show()
        val window = dialog.window
        // Clearing these flags lets the dialog's EditText take focus and show the keyboard, which
        // the soft input mode then keeps visible.
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        view.findViewById<Button>(R.id.ok_total_zekr_dilog_btn).setOnClickListener {
            // Empty input closes the dialog and leaves the goal unchanged.
            if (et.text != null && et.text.toString().isNotEmpty()) {

                var totalnumber = totalZekrNumber
                // Input outside the Int range, for example 99999999999, fails to parse; the user
                // sees the number_is_big message and the old goal is kept.
                try {
                    totalnumber = et.text.toString().toInt()
                } catch (e: Exception) {
                    showToast(R.string.number_is_big)
                    Sentry.capture(e.message)
                }

                // A goal below the current count shows an alert and is not applied. A goal equal
                // to the count is accepted, and the next tap completes.
                if (totalnumber < zekrShomarNumber) {
                    showAlertDialogTotalNumber()
                } else totalZekrNumber = totalnumber

                // Runs on both paths, so the goal text and the bar are refreshed even when the new
                // goal was rejected.
                setTotalNumberTv()
                dialog.dismiss()

            } else {
                dialog.dismiss()
            }
        }
        view.findViewById<Button>(R.id.cancel_total_zekr_dilog_btn)
            .setOnClickListener { dialog.dismiss() }
    }


    private fun showAlertDialogTotalNumber() {
        val view = layoutInflater.inflate(R.layout.alert_dialog, null)
        val builder = MaterialAlertDialogBuilder(this).setView(view)
        val dialog = builder.create()
        view.findViewById<TextView>(R.id.alert_tv).text =
            getString(R.string.alert_dialog_zekr_total_text)
        view.findViewById<Button>(R.id.alert_dialog_ok_btn).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    fun completeZekrNumber() {
        val player =
            MediaPlayer.create(this, R.raw.ringtone)
        // The player plays on the music stream, at that stream's share of its maximum.
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        player.setVolume(volume, volume)
        // Each completion creates its own player and frees it when the sound ends.
        player.setOnCompletionListener { it.release() }
        player.start()
        lottie.visibility = LottieAnimationView.GONE
        lottieCompleteZekr.visibility = LottieAnimationView.VISIBLE
        lottieCompleteZekr.playAnimation()
        totalNumberTv.visibility = TextView.GONE
        resetZekrNumber.visibility = View.GONE
        // The report reads the count before it is zeroed, so the final taps are included in it.
        // latestToServer is then set to 0 so the next round counts from zero.
        getAllUserZekrNumber()
        zekrShomarNumber = 0
        Log.i("latestToserverDebugging", "hereeee 0 zekr")
        latestToServer = 0

        tryAgainZekrShomar.visibility = Button.VISIBLE
        zekreRoozBtn.visibility = Button.VISIBLE
        suggestedLabelTv.visibility = TextView.VISIBLE
        zekreRoozBtn.text = Utils.getZekrRoozArabic(this)
        suggestedZekrBtn.text = getString(R.string.salavat_name)
        suggestedZekrBtn.visibility = Button.VISIBLE
        val instance: Calendar = Calendar.getInstance()

        // On Friday, id 26 is suggested whatever entry was just finished. On other days the choice
        // depends on idOfZekr.
        if (instance.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            suggestedZekrBtn.text = dynamicDB.getZekrName("26").name
            suggestedZekrId = "26"
        } else when (idOfZekr) {
            // On other days this choice sets both the id and the label in every branch.
            "6" -> {
                suggestedZekrId = "7"
                suggestedZekrBtn.text = "\u0627\u0644\u062d\u0645\u062f\u0644\u0644\u0651\u0647"
            }
            "7" -> {
                suggestedZekrId = "8"
                suggestedZekrBtn.text = "سبحان الله"
            }
            else -> {
                suggestedZekrId = "2"
                suggestedZekrBtn.text = getString(R.string.salavat_name)
            }
        }
        // Opens a new instance for the chosen id and finishes this one. onPause and onDestroy here
        // then save the zeroed count for this entry.
        suggestedZekrBtn.setOnClickListener {
            startActivity(Intent(this, ZekrShomarActivity::class.java).apply {
                putExtra(Utils.EXTRA_ZEKR_ID, suggestedZekrId)
            })
            finish()
        }

        zekreRoozBtn.setOnClickListener {
            startActivity(
                Intent(this, ZekrShomarActivity::class.java).apply {
                    putExtra(Utils.EXTRA_ZEKR_ID, Utils.getIdOfZekrerooz())
                })
            finish()
        }

        // The count was already zeroed on completion, so this only restores the counting views and
        // hides the completion buttons.
        tryAgainZekrShomar.setOnClickListener {
            resetZekrShomarView()
            lottie.visibility = LottieAnimationView.VISIBLE
            lottieCompleteZekr.visibility = LottieAnimationView.GONE
            totalNumberTv.visibility = TextView.VISIBLE
            progressBar.visibility = ProgressBar.VISIBLE
            tryAgainZekrShomar.visibility = Button.GONE
            zekreRoozBtn.visibility = Button.GONE
            suggestedZekrBtn.visibility = Button.GONE
            suggestedLabelTv.visibility = TextView.GONE
            resetZekrNumber.visibility = View.VISIBLE
        }
    }

    /**
     * Runs from both onPause and onDestroy, so it can run twice for one screen. Each run saves,
     * reports the pending delta and stops the periodic runnable, which onResume starts again.
     */
    fun endWorks() {
        // Saves before reporting, so the database keeps the current count whatever the network
        // reply is.
        saveLatestZekrShomarStatus()
        getAllUserZekrNumber()
        update.kill()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("LatestToServerDebugging", "$latestToServer" + "ondestroy")
        endWorks()
        // Cancelled after endWorks, so no further timer task posts update after this point.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the runnable is restarted on every return to
        // the screen, including the first.
        update.runAgain()
    }

    override fun onPause() {
        super.onPause()
        Log.i("LatestToServerDebugging", "$latestToServer" + "onpause")
        endWorks()
    }

    /**
     * Stores the count and goal as strings, and onCreate parses them back as user_recent_counts
     * and user_last_total_counts.
     */
    private fun saveLatestZekrShomarStatus() {
        dynamicDB.updateUserCounts(
            idOfZekr,
            zekrShomarNumber.toString(),
            totalZekrNumber.toString()
        )
    }

    /**
     * The timer posts this runnable to the handler, and each run sends one report. endWorks and
     * onResume stop and restart it through kill and runAgain.
     */
    inner class ZekrRunnable : KillableRunnable() {
        override fun doWork() {
            getAllUserZekrNumber()
            Log.i("RunnableTesrt", "ZekrActivity")
        }
    }
}
