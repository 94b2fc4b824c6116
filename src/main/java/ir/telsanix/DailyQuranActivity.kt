/*
 * Shows one page of ayas with their translations in a RecyclerView and plays recitation audio for
 * them one aya at a time. onCreate resolves the recitation preference into recitationNow, loads
 * the page's ayas and translations from DBQuranHandler into a DailyViewAdapter, and wires the
 * buttons; onResume repeats the recitation lookup and reloads translations. Playback runs from
 * play to playAudio, whose completion listener either repeats the same aya or chains to the next
 * one, ending in finishPlay; mediaPlayer, played and playBtn are the state these steps share. A
 * scroll listener keeps the juz and sura headers in step with the first visible aya, and
 * dispatchTouchEvent turns a two-finger pinch into a text size. Moving to another page starts a
 * new instance with a new page number and finishes the current one.
 */
package ir.telsanix

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject

import io.sentry.Sentry

import ir.telsanix.database.DBQuranHandler
import ir.telsanix.database.model.LogReadingRequest
import ir.telsanix.database.model.QuranText
import ir.telsanix.ui.ActionBarBottomSetupActivity
import ir.telsanix.ui.CustomTypefaceSpan
import ir.telsanix.ui.DailyViewAdapter

import java.io.IOException
import java.util.Calendar

import kotlin.math.pow
import kotlin.math.sqrt

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onTouch declines every event, so the pinch gesture is read in dispatchTouchEvent instead, before
 * child views receive the event.
 */
class DailyQuranActivity : ActionBarBottomSetupActivity(), View.OnTouchListener {

    /**
     * Fixed for the life of the activity, because page changes start a new instance rather than
     * reloading this one.
     */
    private var numberOfPage: Int = 0
    private var numberOfSura = 0
    private var numberOfAya: Int = 0
    /**
     * Finger distance in pixels, captured when the second finger lands.
     */
    var mBaseDist = 0
    var mBaseRatio = 0f
    /**
     * Pixels of change in finger distance that double or halve the ratio.
     */
    val STEP = 200f
    /**
     * Added to 13 to give the text size, so the default of 10 gives 23.
     */
    var mRatio = 10.0f
    /**
     * True once a prepared player has started, which switches the play button from starting fresh
     * to pausing and resuming.
     */
    var played = false

    lateinit var suraNameBtn: Button
    private lateinit var numberOfPageTxt: TextView
    private lateinit var recycleView: RecyclerView
    lateinit var iconBtn: ImageButton
    lateinit var layoutManager: LinearLayoutManager
    lateinit var pageNumberTxt: TextView
    lateinit var informationBtn: Button
    private lateinit var settingBtn: Button
    lateinit var juzNumberBtn: Button

    lateinit var typeFaceSahel: Typeface
    lateinit var typeFaceNewQuran: Typeface
    lateinit var sahelTypeFaceSpan: TypefaceSpan
    lateinit var quranNewTypeFaceSpan: TypefaceSpan
    /**
     * Adapter positions map one to one onto this list, so the scroll listener and playback index
     * it directly.
     */
    lateinit var listOfAya: List<QuranText>
    lateinit var translationList: List<QuranText>
    /**
     * Header values last written, compared on each scroll so the views change only when the value
     * changes.
     */
    var currentJuzNumber = 1
    var currentSuraNumber = 1

    /**
     * Passes the daily adapter kind to the base class through viewTypeOfAdapter.
     */
    override fun setViewTypeOfAdapter() {
        viewTypeOfAdapter = Utils.DAILY_VIEW_ADAPTER_CHANGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_quran)

        //recitation
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // toString turns a null result into the text "null", which matches no recitation name and
        // so takes the fallback branch below.
        val selectedRecitationPreference = sharedPreferences.getString(resources.getString(R.string.recitation_pref_key), "پرهیزگار").toString()
        recitationName = selectedRecitationPreference
        setRecitation(selectedRecitationPreference)

        // Bottom ActionBar
        setupActionBarBottom()

        val recitationNames = resources.getStringArray(R.array.recitationNames)
        val recitationUrls = resources.getStringArray(R.array.recitationUrls)

        // Names and URLs are paired by array index, and only the first four entries are checked.
        when (selectedRecitationPreference) {
            recitationNames[0] -> recitationNow = recitationUrls[0]
            recitationNames[1] -> recitationNow = recitationUrls[1]
            recitationNames[2] -> recitationNow = recitationUrls[2]
            recitationNames[3] -> recitationNow = recitationUrls[3]
            else -> {
                // Unknown preference: fall back to the first recitation and store it
                recitationNow = recitationUrls[0]
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(resources.getString(R.string.recitation_pref_key), recitationNow).apply()
            }
        }

        // The page comes from the intent extra; without one, the stored SHP_TODAY_PAGE is used,
        // and failing that Utils.getDailyPage converted to Int.
        numberOfPage = intent.getIntExtra(Utils.NUMBER_OF_PAGE, sharedP.getInt(Utils.SHP_TODAY_PAGE, Utils.getDailyPage().toInt()))

        recycleView = findViewById(R.id.daily_recycleview)
        pageNumberTxt = findViewById(R.id.daily_page_number)
        iconBtn = findViewById(R.id.icon_btn)
        iconBtn.setOnClickListener { startActivity(Intent(this, AboutPageActivity::class.java)) }

        settingBtn = findViewById(R.id.setting_daily_quran)
        suraNameBtn = findViewById(R.id.daily_activity_sura_name)

        typeFaceSahel = Typeface.createFromAsset(assets, "fonts/vazirmatn_bold.ttf")
        typeFaceNewQuran = Typeface.createFromAsset(assets, "fonts/quran_new.ttf")
        sahelTypeFaceSpan = CustomTypefaceSpan("", typeFaceSahel)
        quranNewTypeFaceSpan = CustomTypefaceSpan("", typeFaceNewQuran)


        informationBtn = findViewById(R.id.info_btn)

        juzNumberBtn = findViewById(R.id.daily_number_of_juz)
        informationBtn.setOnClickListener { openInstagram() }

        playBtn = findViewById(R.id.fab)

        recycleView.layoutManager = LinearLayoutManager(this)

        // The cast holds because a LinearLayoutManager was assigned just above.
        layoutManager = recycleView.layoutManager as LinearLayoutManager

        dbQuranText = DBQuranHandler(this)
        listOfAya = dbQuranText.getPageAya(numberOfPage)
        pageNumberTxt.text = "${getString(R.string.page)}  ${Utils.NumToPersion(numberOfPage.toString())}"
        recycleView.addOnScrollListener(DraggingDirectionScrollListener(recycleView))
        // The page must have at least one aya, because the first aya's sura seeds the sura header.
        numberOfSura = listOfAya[0].sura
        currentSuraNumber = numberOfSura
        suraNameBtn.text = getSuraName(numberOfSura)
        translationList = dbQuranText.getPageTranslation(numberOfPage)
        // The adapter gets mutable copies, so its edits do not touch listOfAya, which playback and
        // the scroll listener keep indexing.
        dailyViewAdapter = DailyViewAdapter(this, numberOfPage, listOfAya.toMutableList(), translationList.toMutableList())
        recycleView.adapter = dailyViewAdapter
        // Pause position in milliseconds, kept in the closure so that a later press can seek back
        // to it.
        var stopedLength = 1

        // Three states: nothing played yet starts from the first visible aya, playing pauses and
        // saves the position, and paused seeks back, resumes and reapplies speedChoices.
        playBtn.setOnClickListener { _ ->
            if (!played) {
                play(layoutManager.findFirstVisibleItemPosition())
            } else {
                if (mediaPlayer!!.isPlaying) {
                    playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
                    mediaPlayer!!.pause()
                    stopedLength = mediaPlayer!!.currentPosition
                } else {
                    playBtn.setImageResource(R.drawable.baseline_pause_24)
                    mediaPlayer!!.seekTo(stopedLength)
                    mediaPlayer!!.start()
                    mediaPlayer!!.playbackParams = mediaPlayer!!.playbackParams.setSpeed(speedChoices)
                }
            }
        }


        settingBtn.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Inner, so it reads the activity's layoutManager, listOfAya and header buttons.
     */
    inner class DraggingDirectionScrollListener(private val view: View) : RecyclerView.OnScrollListener() {

        private var DIRECTION_UP: Int = 0
        var totalDy: Int = 0
        var listStatus: Int = 0

        private val DIRECTION_NONE: Int = -1
        private val DIRECTION_DOWN: Int = 1
        var scrollDirection = DIRECTION_NONE

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Keep the juz and sura headers in sync with the first visible aya
            val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val quranText = listOfAya[findFirstVisibleItemPosition]
            val juzNumber = Utils.getJuzNumber(quranText.index)
            // Changes the juz header when the juz changes; while the juz stays 1 it rewrites the
            // header on each scroll, since currentJuzNumber starts at 1 and the first branch would
            // then never set the text.
            if (currentJuzNumber != juzNumber) {
                setJuzText(juzNumber)
                currentJuzNumber = Utils.getJuzNumber(quranText.index)
            } else if (currentJuzNumber == 1) {
                setJuzText(juzNumber)
                currentJuzNumber = Utils.getJuzNumber(quranText.index)
            }
            val suraNumber = quranText.sura
            // Example: scrolling from the last aya of sura 2 to the first of sura 3 sets the
            // header once, then matching numbers skip it.
            if (suraNumber != currentSuraNumber) {
                val suraName = getSuraName(suraNumber)
                suraNameBtn.text = suraName
                currentSuraNumber = suraNumber
            }
        }

    }

    /**
     * Records the page with the default Date.toString form of the current time.
     */
    fun addReadedPage() {
        val currentDateTime = Calendar.getInstance().time.toString()
        dynamicDB.insertPageRead(numberOfPage, currentDateTime)
    }

    /**
     * Sends the token and a request whose page field is "p" plus the number, so page 12 gives
     * "p12"; an OK status saves the response and shows a success toast, while a network failure
     * shows nothing.
     */
    fun logReadingPage() {
        // A missing token is sent as an empty string.
        val token = sharedP.getString(Utils.SHP_TOKEN_KEY, "").toString()
        val logReadingRequest = LogReadingRequest("quran",
                "p" + numberOfPage.toString(), "dailyquran")
        apiService.logReadings(token, logReadingRequest).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (isStatusOk(response)) {
                    saveDailyQuran(response)
                    showToast(R.string.success)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

            }

        })

    }

    /**
     * The first three characters of the label get one typeface and the rest, including the number,
     * get the other.
     */
    private fun setJuzText(juzNumber: Int) {
        val text = " جزء $juzNumber"
        val spannable: Spannable = SpannableStringBuilder(text)
        spannable.setSpan(
                sahelTypeFaceSpan,
                0,
                3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
                quranNewTypeFaceSpan,
                3,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        juzNumberBtn.setText(spannable)
    }

    /**
     * Sura numbers are 1-based and the array is 0-based, so sura 1 reads index 0; a number outside
     * the array throws.
     */
    fun getSuraName(numberOfSura: Int): CharSequence {
        return resources.getStringArray(R.array.sura_names)[numberOfSura - 1]
    }

    /**
     * Informational dialog whose single neutral button only dismisses it.
     */
    fun infoDialog() {
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle(getString(R.string.daily_quran))
        alertDialog.setMessage(getString(R.string.daily_info_text))
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "متوجه شدم"
        ) { dialog, _ -> dialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Pre-fills the time picker and switch from the stored values; nothing is written unless OK is
     * pressed.
     */
    fun goToNotifDialog() {
        val build = AlertDialog.Builder(this)
        val v = layoutInflater.inflate(R.layout.dialog_go_to_notif_setting, null)
        val timePicker = v.findViewById<TimePicker>(R.id.time_picker_daily)
        val notifSwitch = v.findViewById<Switch>(R.id.notif_is_on)
        build.setView(v)

        // Stored time is in seconds since midnight
        val number = sharedP.getInt(Utils.NOTIFICATION_TIME_SET, Utils.DEFAULT_NOTIF_DAILY_TIME)
        // Example: 27000 seconds gives hour 27000/3600 = 7, then minute (27000 - 25200)/60 = 30.
        timePicker.hour = number / 3600
        timePicker.minute = (number - timePicker.hour * 3600) / 60
        notifSwitch.isChecked = sharedP.getBoolean(Utils.NOTIFICATION_ENABLE, true)

        val alertDialog = build.create()
        val okBtn = v.findViewById<Button>(R.id.btn_ok_gotoaya)
        // Converts back to seconds since midnight, so 7:30 is stored as 7*3600 + 30*60 = 27000.
        okBtn.setOnClickListener({ saveData(timePicker.hour * 3600 + timePicker.minute * 60, notifSwitch.isChecked); alertDialog.dismiss() })
        val cancelBtn = v.findViewById<Button>(R.id.btn_cancel_gotoaya)
        cancelBtn.setOnClickListener({ alertDialog.dismiss() })
        // A transparent window background leaves the inflated layout's own background as the
        // visible shape.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        alertDialog.show()
    }

    /**
     * Both keys go through one editor, so time and enable flag are written together.
     */
    fun saveData(timeSeconds: Int, enable: Boolean) {
        val edit = sharedP.edit()
        edit.putInt(Utils.NOTIFICATION_TIME_SET, timeSeconds)
        edit.putBoolean(Utils.NOTIFICATION_ENABLE, enable)
        edit.apply()
        edit.commit()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Two-finger pinch changes the text size
        if (ev.pointerCount == 2) {
            // ACTION_MASK strips the pointer index bits. The baseline distance and ratio are
            // captured when the second finger lands, so later moves scale relative to that moment.
            if (ev.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_DOWN) {
                mBaseDist = getDistance(ev)
                mBaseRatio = mRatio
            } else {
                // Example: with a base distance of 100 and a current distance of 300, delta =
                // 200/200 = 1, multi = 2, and a base ratio of 10 becomes 20; shrinking by 200
                // halves it instead.
                var delta = (getDistance(ev) - mBaseDist).toFloat() / STEP
                var multi = 2.0.pow(delta.toDouble()).toFloat()
                // The ratio is kept between 0.1 and 1024.
                mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi))
                // Every row is rebound so that the new size reaches all visible ayas.
                dailyViewAdapter.setText(13f + mRatio)
                dailyViewAdapter.notifyDataSetChanged()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Both differences are truncated to Int before squaring; fingers 30 px apart horizontally and
     * 40 px vertically give 50.
     */
    fun getDistance(event: MotionEvent): Int {
        val x = (event.getX(0) - event.getX(1)).toInt()
        val y = (event.getY(0) - event.getY(1)).toInt()
        return sqrt((x * x + y * y).toDouble()).toInt()
    }

    /**
     * repeat is the number of plays left for this aya, counting this one. Each call replaces the
     * previous player, so only one exists at a time.
     */
    private fun playAudio(audioUrl: String, itemPosition: Int, repeat: Int) {
        var repeatNow = repeat
        if (isInternetAvailable(this)) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setOnErrorListener { _: MediaPlayer, _: Int, _: Int ->
                Sentry.capture(getString(R.string.time_out_mediaplayer)) // Report the error to Sentry
                // The button is given back for a new try. Earlier players are released, so only
                // the current one reports.
                playBtn.clearAnimation()
                played = false
                playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
                Toast.makeText(this, getString(R.string.plz_check_connection), Toast.LENGTH_SHORT).show()
                true // Indicate that the error has been handled
            }
            val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_loading)
            // prepareAsync returns at once; the download icon and spinning animation stay until
            // the prepared listener clears them.
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                mediaPlayer!!.setDataSource(audioUrl)
                mediaPlayer!!.prepareAsync()
                playBtn.setImageResource(R.drawable.baseline_download_24)
                playBtn.startAnimation(rotateAnimation)
                // On prepare the aya is highlighted and scrolled to the top of the list, and
                // played is set so that the button pauses next time.
                mediaPlayer!!.setOnPreparedListener {
                    if (mediaPlayer != null) {
                        mediaPlayer!!.start()
                        mediaPlayer!!.playbackParams = mediaPlayer!!.playbackParams.setSpeed(speedChoices)
                        playBtn.setImageResource(R.drawable.baseline_pause_24)
                        dailyViewAdapter.changeTextColor(itemPosition)
                        played = true
                        dailyViewAdapter.notifyDataSetChanged()
                        (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(itemPosition, 0)
                    }
                    playBtn.clearAnimation()
                }

            } catch (e: IOException) {
                Sentry.capture(e)
                e.printStackTrace()
            }
            mediaPlayer!!.setOnCompletionListener { _ ->
                try {
                    if (repeatCountChanged){
                        // When the repeat setting changed during playback, the remaining count is
                        // recomputed as repeatCount minus the repeat this call started with.
                        repeatNow = repeatCount - repeat
                        repeatCountChanged = false
                    }
                    // Example: with repeatCount 3 the aya plays with repeat 3, 2 and 1, then the
                    // next aya starts again at repeatCount.
                    if (repeatNow > 1) {
                        val url = Utils.PLAY_QURAN_IRAN_BASE_URL + recitationNow + concat(listOfAya[itemPosition].sura,
                                listOfAya[itemPosition].aya)
                        Log.i("TAGGGGG", "${repeatNow}REpeat")
                        playAudio(url, itemPosition, repeatNow - 1)
                    } else {
                        // Playback stops after the last aya of the loaded page and never crosses
                        // into another page.
                        if (listOfAya.size > itemPosition + 1) {
                            val nextUrlMp3 = Utils.PLAY_QURAN_IRAN_BASE_URL + recitationNow + concat(listOfAya[itemPosition + 1].sura, listOfAya[itemPosition + 1].aya)
                            playAudio(nextUrlMp3, itemPosition + 1, repeatCount)
                        } else {
                            finishPlay()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.plz_check_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Assumes a player exists. changeTextColor(-1) clears the highlight, and reset returns the
     * player to the idle state.
     */
    fun finishPlay() {
        mediaPlayer!!.stop()
        dailyViewAdapter.changeTextColor(-1)
        dailyViewAdapter.notifyDataSetChanged()
        mediaPlayer!!.reset()
        played = false
        playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
    }

    /**
     * finishPlay runs only while audio is playing, but the player is released whenever one exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                // Cleanup runs only while audio is playing; the player is released in any state.
                finishPlay()
            }
            mediaPlayer!!.release()
        }
    }

    /**
     * The recitation is resolved again here because SettingsActivity, opened from this screen, can
     * change it while this activity is paused.
     */
    override fun onResume() {
        super.onResume()
        //recitation
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val selectedRecitationPreference = sharedPreferences.getString(resources.getString(R.string.recitation_pref_key), "پرهیزگار").toString()

        val recitationNames = resources.getStringArray(R.array.recitationNames)
        val recitationUrls = resources.getStringArray(R.array.recitationUrls)
        when (selectedRecitationPreference) {
            recitationNames[0] -> recitationNow = recitationUrls[0]
            recitationNames[1] -> recitationNow = recitationUrls[1]
            recitationNames[2] -> recitationNow = recitationUrls[2]
            recitationNames[3] -> recitationNow = recitationUrls[3]
            else -> {
                // Unknown preference: fall back to the first recitation and store it
                recitationNow = recitationUrls[0]
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(resources.getString(R.string.recitation_pref_key), recitationNow).apply()
            }
        }

        // Translations are reloaded into the existing adapter so that a changed translation
        // setting shows without recreating the screen.
        translationList = dbQuranText.getPageTranslation(numberOfPage)
        dailyViewAdapter.updateTranslation(translationList)
        dailyViewAdapter.notifyDataSetChanged()
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                dailyViewAdapter.changeTextColor(-1)
                dailyViewAdapter.notifyDataSetChanged()
                mediaPlayer!!.reset()
                played = false
                playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
            }
        }
    }

    /**
     * Stops and resets playing audio when the screen leaves the foreground, clearing the highlight
     * and the played flag.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
                played = false
                playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
                dailyViewAdapter.changeTextColor(-1)
                dailyViewAdapter.notifyDataSetChanged()
            }
        }
    }

    // Builds the audio file name: three-digit sura + three-digit aya + ".mp3"
    fun concat(s1: Int, s2: Int): String {
        // The coefficient is the number of zeros needed to reach three digits: sura 2 gives "002",
        // aya 255 gives "255", so concat(2, 255) returns "002255.mp3". A zero or negative
        // coefficient leaves the number unpadded.
        var coefficient1 = (3 - (s1.toString()).length)
        var coefficient2 = (3 - (s2.toString()).length)
        var sMerge = when (coefficient1) {
            1 -> "0$s1"
            2 -> "00$s1"
            else -> {
                "$s1"
            }
        }

        sMerge += when (coefficient2) {
            1 -> "0$s2"
            2 -> "00$s2"
            else -> {
                "$s2"
            }
        }
        sMerge += ".mp3"
        return sMerge
    }

    /**
     * Releases any earlier player and clears its highlight before starting the aya at itemPosition
     * with the full repeatCount.
     */
    fun play(itemPosition: Int) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
                dailyViewAdapter.changeTextColor(-1)
                dailyViewAdapter.notifyDataSetChanged()
                mediaPlayer = null
            } else {
                mediaPlayer = null

            }
            // URL is the base address, then recitationNow, then the padded file name; an
            // out-of-range position throws here and is reported to Sentry.
            val url = Utils.PLAY_QURAN_IRAN_BASE_URL + recitationNow + concat(listOfAya[itemPosition].sura,
                    listOfAya[itemPosition].aya)
            // A repeat chosen before play is already in repeatCount, not a change during playback.
            repeatCountChanged = false
            playAudio(url, itemPosition, repeatCount)
        } catch (e: Exception) {
            // Only the message is reported, so the stack trace is not captured.
            Sentry.capture(e.message)
        }
    }

    /**
     * Tries the intent restricted to one app package first; when no activity handles it, the plain
     * web address opens in any viewer.
     */
    fun openInstagram() {
        val uri = Uri.parse("http://instagram.com/_u/sample_page")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)

        likeIng.setPackage("com.instagram.android")

        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/sample_page")))
        }

    }

    /**
     * Starts a new instance for the next page and finishes this one, so page turns do not stack
     * activities.
     */
    fun nextPageView() {
        var intent = Intent(this, DailyQuranActivity::class.java)
        intent.putExtra(Utils.NUMBER_OF_PAGE, numberOfPage + 1)
        startActivity(intent)
        finish()
    }

    /**
     * Same as nextPageView, but for the previous page number.
     */
    fun beforPageView() {

        var intent = Intent(this, DailyQuranActivity::class.java)
        intent.putExtra(Utils.NUMBER_OF_PAGE, numberOfPage - 1)
        startActivity(intent)
        finish()
    }
}
