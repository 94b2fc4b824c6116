/*
 * Shows a sura as a scrolling list of ayas with their translations, lets the reader jump to an aya
 * or a juz, resize the text by pinching, and streams the recitation aya by aya. onCreate reads the
 * view type and sura number from the launching Intent, wires the buttons, and builds the list
 * through SuraViewSetup, which replaces the adapter and records numberOfSura. That sura number and
 * the list positions feed playback, the dialogs and the last-viewed record saved to shared
 * preferences on pause, resume and destroy. Playback runs as a chain: play builds the first file
 * name, playAudio prepares a fresh MediaPlayer, and each completion callback starts either the
 * next aya or the same one again until the sura ends. Leaving the foreground stops any running
 * audio and resets the play button.
 */
package ir.telsanix

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import io.sentry.Sentry
import ir.telsanix.database.model.LogReadingRequest
import ir.telsanix.database.model.QuranText
import ir.telsanix.database.model.ReadingsRequest
import ir.telsanix.ui.ActionBarBottomSetupActivity
import ir.telsanix.ui.CustomTypefaceSpan
import ir.telsanix.ui.SuraViewAdapter
import ir.telsanix.ui.TakAyaDialog
import java.io.IOException
import kotlin.math.sqrt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuranViewActivity : ActionBarBottomSetupActivity(), OnTouchListener {
    /**
     * Launch mode read from the VIEW_TYPE_CONTENTS extra. It picks which extra supplies the sura
     * and which setup branch runs in onCreate, and TAK_AYA_VIEW also makes SuraViewSetup open the
     * aya dialog.
     */
    var type: Int = 0
    /**
     * Sura whose ayas are listed. SuraViewSetup overwrites it, and the audio file names, the
     * aya-count lookups, the saved last-viewed record and the next and previous sura intents all
     * read it.
     */
    private var numberOfSura: Int = 0
    var numberOfJoz: Int = 1
    var currentPageNumber: Int = 1
    var currentJuzNumber: Int = 1

    private lateinit var recycleView: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Map from sura number to its aya count, read with !! so a sura missing from it throws. It
     * bounds the go-to-aya picker and tells the completion callback when the last aya has played.
     */
    lateinit var numberofayas: HashMap<Int, Int>


    private lateinit var translationList: List<QuranText>

    lateinit var suraNameBtn: Button
    lateinit var settingBtn: Button
    lateinit var sharedPreferencesEditor: SharedPreferences.Editor
    lateinit var juzNumberBtn: Button
    lateinit var typeFaceSahel: Typeface
    lateinit var typeFaceNewQuran: Typeface
    lateinit var pageNumberTxt: TextView
    lateinit var listOfAyas: List<QuranText>
    lateinit var sahelTypeFaceSpan: TypefaceSpan
    lateinit var quranNewTypeFaceSpan: TypefaceSpan
    private lateinit var chooseTranslation: String
    lateinit var iconBtn: ImageButton

    lateinit var gotoAya: Button
    /**
     * Sets the inherited viewTypeOfAdapter to the sura-view value for this screen.
     */
    override fun setViewTypeOfAdapter() {
        viewTypeOfAdapter = Utils.SURA_VIEW_ADAPTER_CHANGE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sura_view)
        // The recitation preference, with a built-in default name, is passed to setRecitation
        // here; onResume reads it again so a change made in settings applies on return.
        val recitation = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(resources.getString(R.string.recitation_pref_key), "پرهیزگار")
            .toString()
        recitationName = recitation
        setRecitation(recitation)
        pageNumberTxt = findViewById(R.id.number_of_page)


        setupActionBarBottom()
        typeFaceSahel = Typeface.createFromAsset(assets, "fonts/vazirmatn_bold.ttf")
        typeFaceNewQuran = Typeface.createFromAsset(assets, "fonts/quran_new.ttf")
        sahelTypeFaceSpan = CustomTypefaceSpan("", typeFaceSahel)
        quranNewTypeFaceSpan = CustomTypefaceSpan("", typeFaceNewQuran)

        numberofayas = Utils.NUMBEROFAYAS
        juzNumberBtn = findViewById(R.id.number_of_juz)
        iconBtn = findViewById(R.id.icon_btn)
        iconBtn.setOnClickListener {
            startActivity(Intent(this, AboutPageActivity::class.java))

        }
        juzNumberBtn.setOnClickListener {
            showGoToJuzDialog()
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_LIST_ID,
                java.util.Calendar.getInstance().time.toString()
            )
            firebaseAnalytics.logEvent(
                Utils.QURAN_VIEW_JUZ_CLICKED_EVENT,
                bundle
            )
        }
        // The editor is created here and created again by addLatestViewedToSharedPref on each
        // save.
        sharedPreferencesEditor = sharedP.edit()
        // Each type reads the sura number from its own extra with a default of 1; any other type
        // leaves numberOfSura at 0.
        type = intent.getIntExtra(Utils.VIEW_TYPE_CONTENTS, 0)
        if (type == Utils.SURA_VIEW_TYPE) {
            numberOfSura = intent.getIntExtra(Utils.INTENT_LIST_SURA_VIEW, 1)
        }
        if (type == Utils.LATEST_VIEWED_TYPE) {
            numberOfSura = intent.getIntExtra(Utils.LATEST_SURA_VIEWED, 1)
        }
        if (type == Utils.TAK_AYA_VIEW) {
            numberOfSura = intent.getIntExtra(Utils.INTENT_TAK_AYA_SURA_NUMBER, 1)
        }
        // This has to be fetched before any SuraViewSetup call, since that passes its id and
        // startTime into the adapter. The lookup key is the sura number negated.
        cheleIfExist = dynamicDB.getCheleOfDoaIfExist(-numberOfSura)
        suraNameBtn = findViewById(R.id.daily_sura_name)
        settingBtn = findViewById(R.id.setting_sura_view)
        gotoAya = findViewById(R.id.go_to_aya_sura_view)
        gotoAya.setOnClickListener {
            showGoToAyaDialog()
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_LIST_ID,
                java.util.Calendar.getInstance().time.toString()
            )
            firebaseAnalytics.logEvent(
                Utils.QURAN_VIEW_GO_TO_AYA_CLICKED_EVENT,
                bundle
            )
        }
        settingBtn.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_LIST_ID,
                java.util.Calendar.getInstance().time.toString()
            )
            firebaseAnalytics.logEvent(
                Utils.QURAN_VIEW_SETTINGS_CLICKED_EVENT, bundle
            )
        }
        suraNameBtn.text = Utils.getSuraName(numberOfSura, applicationContext)
        chooseTranslation = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(
                getString(R.string.translation_pref_key),
                "انصاریان"
            ).toString()
        recycleView = findViewById(R.id.sura_view_recycleview)
        recycleView.layoutManager = LinearLayoutManager(this)
        layoutManager = recycleView.layoutManager as LinearLayoutManager
        // Updates the juz and page labels as the list scrolls. It indexes listOfAyas, so that list
        // has to be filled before any scroll.
        recycleView.addOnScrollListener(DraggingDirectionScrollListener(recycleView))
        // Types 0, 3 and 4 all end in SuraViewSetup and differ only in where the sura and first
        // aya come from; type 1 loads the juz lists.
        when (type) {
            0 -> {
                SuraViewSetup(numberOfSura, 400)
            }

            1 -> {
                numberOfJoz = intent.getIntExtra(Utils.INTENT_LIST_JOZ_VIEW, 1)
                JozViewSetup(numberOfJoz)
            }

            2 -> {
                HezbViewSetup()
            }

            3 -> {
                SuraViewSetup(
                    intent.getIntExtra(Utils.LATEST_SURA_VIEWED, 0),
                    intent.getIntExtra(Utils.LATEST_AYA_VIEWED, 0)
                )
            }

            4 -> {
                SuraViewSetup(
                    intent.getIntExtra(Utils.INTENT_TAK_AYA_SURA_NUMBER, 0),
                    intent.getIntExtra(Utils.INTENT_TAK_AYA_AYA_NUMBER, 0)
                )
            }
        }

        // Playback position kept while paused
        var currentPosition = 1




        playBtn = findViewById(R.id.fab)
        // played stays false until a prepared player starts, so the first press, and any press
        // while still loading, calls play from the first visible item. After that the button
        // toggles pause and resume on the same player.
        playBtn.setOnClickListener {
            if (!played) {
                play(layoutManager.findFirstVisibleItemPosition())

            } else {
                // Pausing saves the position in currentPosition. Resuming seeks back to it,
                // starts, and applies speedChoices again through the playback params after start.
                if (mediaPlayer!!.isPlaying) {
                    playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
                    mediaPlayer!!.pause()
                    currentPosition = mediaPlayer!!.currentPosition
                } else {
                    playBtn.setImageResource(R.drawable.baseline_pause_24)
                    mediaPlayer!!.seekTo(currentPosition)
                    mediaPlayer!!.start()
                    mediaPlayer!!.setPlaybackParams(
                        mediaPlayer!!.getPlaybackParams().setSpeed(
                            speedChoices
                        )
                    )
                }
            }
        }
    }

    private fun HezbViewSetup() {
        TODO("Not yet implemented")
    }

    /**
     * Fills listOfAyas and translationList for the given juz from dbQuranText.
     */
    private fun JozViewSetup(numberOfJoz: Int) {
        listOfAyas = dbQuranText.getJozAyas(numberOfJoz)
        translationList = dbQuranText.getJozTranslation(numberOfJoz)

    }

    /**
     * Keeps the juz button and the page number text in step with the first visible aya while the
     * list scrolls.
     */
    public inner class DraggingDirectionScrollListener(private val view: View) :
        RecyclerView.OnScrollListener() {
        private val DIRECTION_NONE = -1
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The first visible position picks the aya whose index gives the juz and the page
            // through Utils.
            val lastVisible: Int = layoutManager.findFirstVisibleItemPosition()
            val item = listOfAyas[lastVisible]
            // The juz label is rewritten whenever the juz changes, and on every scroll while
            // currentJuzNumber is 1. The page text changes only when the page does, so scrolls
            // within one page leave it alone.
            if ((currentJuzNumber != Utils.getJuzNumber(item.index)) or (currentJuzNumber == 1)) {
                setJuzText(Utils.getJuzNumber(item.index))
                currentJuzNumber = Utils.getJuzNumber(item.index)
            }

            if (currentPageNumber != Utils.getPageNumber(item.index)) {
                pageNumberTxt.text = Utils.getPageNumber(item.index).toString()
                currentPageNumber = Utils.getPageNumber(item.index)
            }
        }

    }

    /**
     * Reopens this activity as the latest-viewed type on the following sura at aya 1 and finishes
     * the current one, so onCreate's type 3 branch builds the new list. gotobeforSura does the
     * same for the previous sura.
     */
    fun gotonextSura() {
        val suraViewIntent: Intent =
            Intent(
                this,
                QuranViewActivity::class.java
            )
        suraViewIntent.putExtra(Utils.LATEST_SURA_VIEWED, numberOfSura + 1)
        suraViewIntent.putExtra(Utils.LATEST_AYA_VIEWED, 1)
        suraViewIntent.putExtra(Utils.VIEW_TYPE_CONTENTS, Utils.LATEST_VIEWED_TYPE)
        startActivity(suraViewIntent)
        finish()
    }

    /**
     * The 1 to 400 range spans every sura, since the longest has 286 ayas. A new adapter is
     * installed on mutable copies of the aya and translation lists. numberOfFirstAya is 1-based:
     * opening at aya 12 scrolls index 11 to the top with no offset.
     */
    fun SuraViewSetup(numberOfSura: Int, numberOfFirstAya: Int) {

        listOfAyas = dbQuranText.getSura(numberOfSura, 1, 400)
        if (listOfAyas.size < 30) {
            recycleView.setVerticalScrollBarEnabled(false)
        }
        translationList = dbQuranText.getSuraTranslation(numberOfSura, 1, 400)
        suraViewAdapter = SuraViewAdapter(
            this, listOfAyas.toMutableList(), translationList.toMutableList(),
            cheleIfExist.id, cheleIfExist.startTime
        )
        recycleView.setAdapter(suraViewAdapter)
        suraNameBtn.text = Utils.getSuraName(numberOfSura, applicationContext)
        // This is stored after the adapter is set and is read by play, the dialogs and the saved
        // record, so gotoJuz switching to another sura updates all of them.
        this.numberOfSura = numberOfSura
        (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            numberOfFirstAya - 1,
            0
        )
        // For an aya-reminder launch both dialog extras are required, and the !! throws if either
        // is missing.
        if (type == Utils.TAK_AYA_VIEW) {
            val takAyaTranslation = intent.getStringExtra(
                Utils.ALARM_TAK_AYA_DIALOG_TRANSLATION_EXTRA_VALUE
            )!!
            val takAyaLabel = intent.getStringExtra(
                Utils.ALARM_TAK_AYA_DIALOG_LABEL_EXTRA_VALUE
            )!!
            openDialog(takAyaTranslation, takAyaLabel)

        }
    }

    /**
     * Reads the translation again for whichever sura numberOfSura holds; onResume uses it to
     * refresh the adapter.
     */
    fun getTranslationList(): List<QuranText> {
        return dbQuranText.getSuraTranslation(numberOfSura, 1, 400)
    }


    /**
     * Builds a go-to-aya dialog with a number picker that runs from 1 to the sura's aya count and
     * starts at the aya shown at the top.
     */
    fun showGoToAyaDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val mview = inflater.inflate(R.layout.dialog_go_to_aya, null)
        builder.setView(mview)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val gotobtnDialog = mview.findViewById<Button>(R.id.btn_ok_gotoaya)
        val cancelBtnDialog = mview.findViewById<Button>(R.id.btn_cancel_gotoaya)
        val numberPicker: NumberPicker = mview.findViewById<NumberPicker>(R.id.number_picker_pages)
        numberPicker.minValue = 1
        numberPicker.maxValue = numberofayas.get(numberOfSura)!!
        // findFirstVisibleItemPosition is 0-based, so adding 1 gives the aya number: with index 4
        // at the top, the picker starts at 5.
        val lastViewed: Int = layoutManager.findFirstVisibleItemPosition() + 1
        var value = lastViewed
        numberPicker.value = lastViewed
        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            value = numberPicker.value
            Log.d("picker value", "" + numberPicker.toString())
        }
        val gotoLastBtnButton = mview.findViewById<Button>(R.id.gotolatestaya)
        // Scrolls to the position equal to the sura's aya count, the far end of the list, and
        // closes the dialog.
        gotoLastBtnButton.setOnClickListener {
            (recycleView.layoutManager as LinearLayoutManager).scrollToPosition(
                numberofayas.get(
                    numberOfSura
                )!!
            )
            dialog.dismiss()
        }
        // value starts at the aya shown and follows the picker through its change listener. The
        // 1-based choice becomes list index value - 1.
        gotobtnDialog.setOnClickListener {
            (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                value - 1,
                0
            )
            dialog.dismiss()
        }

        cancelBtnDialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a dialog for marking reading. Tapping the from-to row tints it light blue, and both OK
     * and cancel only dismiss the dialog.
     */
    fun showGoToReadedDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val mview = inflater.inflate(R.layout.dialog_add_sura_readed, null)
        var radioButtons = mview.findViewById<LinearLayout>(R.id.from_to_readed_aya_dialog)
        mview.findViewById<LinearLayout>(R.id.juz_readed_dialog)
        mview.findViewById<LinearLayout>(R.id.all_sura_readed_dialog)
        radioButtons.setOnClickListener {
            radioButtons.setBackgroundColor(resources.getColor(R.color.lightblue))
        }

        builder.setView(mview)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val okBtnDialog = mview.findViewById<Button>(R.id.btn_ok_readed_dialog)
        val cancelBtnDialog = mview.findViewById<Button>(R.id.btn_cancel_readed_dialog)

        cancelBtnDialog.setOnClickListener {
            dialog.dismiss()
        }
        okBtnDialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the go-to-aya layout with a new title and the go-to-latest button hidden, and picks a
     * juz from 1 to 30.
     */
    fun showGoToJuzDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val mview = inflater.inflate(R.layout.dialog_go_to_aya, null)
        mview.findViewById<Button>(R.id.gotolatestaya).visibility = View.GONE
        builder.setView(mview)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val okBtnDialog = mview.findViewById<Button>(R.id.btn_ok_gotoaya)
        val cancelBtnDialog = mview.findViewById<Button>(R.id.btn_cancel_gotoaya)
        val numberPicker: NumberPicker = mview.findViewById<NumberPicker>(R.id.number_picker_pages)
        numberPicker.minValue = 1
        numberPicker.maxValue = 30
        // The picker starts on the juz of the first visible aya. This index is used directly, so
        // the list must have a laid-out item when the dialog opens.
        val lastViewed: Int = layoutManager.findFirstVisibleItemPosition()
        numberPicker.value = Utils.getJuzNumber(listOfAyas[lastViewed].index)
        val title = mview.findViewById<TextView>(R.id.go_to_aya_dialog_txt)
        title.text = getString(R.string.gotoJuz)
        // The label and currentJuzNumber are set right after the move, so the scroll listener
        // compares against the new juz.
        okBtnDialog.setOnClickListener {
            gotoJuz(numberPicker.value)
            setJuzText(numberPicker.value)
            currentJuzNumber = numberPicker.value
            dialog.dismiss()
        }
        cancelBtnDialog.setOnClickListener {
            dialog.dismiss()

        }
        dialog.show()
    }

    /**
     * getFirstAyaOfJuz gives a pair read as [sura, aya]. SuraViewSetup rebuilds the list for that
     * sura and scrolls that aya to the top.
     */
    private fun gotoJuz(juzNumber: Int) {
        val jozFirstAyaIndex = dbQuranText.getFirstAyaOfJuz(juzNumber)
        SuraViewSetup(jozFirstAyaIndex[0], jozFirstAyaIndex[1])
        suraViewAdapter.notifyDataSetChanged()
    }

    /**
     * Current text scale of the pinch gesture; the adapter gets this value plus 13 as the text
     * size.
     */
    var mRatio: Float = 20.0f
    /**
     * Finger spacing and scale captured when the second finger lands. Later moves scale relative
     * to them.
     */
    var mBaseDist = 0
    var mBaseRatio = 0.toFloat()
    /**
     * Pixels of extra finger spread for each doubling of the scale.
     */
    val STEP = 200.0f
    /**
     * Returning false leaves every event to the view's own handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }

    // Two-finger pinch scales the aya text size
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        // Masks off the pointer index bits, so a second finger going down reads as
        // ACTION_POINTER_DOWN.
        val pureaction = action and MotionEvent.ACTION_MASK
        if (ev.pointerCount == 2) {
            if (pureaction == MotionEvent.ACTION_POINTER_DOWN) {
                mBaseDist = getDistance(ev)
                mBaseRatio = mRatio
            } else {
                // Each STEP of extra spacing doubles the scale, and each STEP less halves it.
                // Starting at 20, spreading the fingers 200 px wider gives delta 1, multi 2, ratio
                // 40 and text size 53. The result is held between 0.1 and 1024.
                val delta = (getDistance(ev) - mBaseDist) / STEP
                val multi = Math.pow(2.0, delta.toDouble()).toFloat()
                mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi))
                suraViewAdapter.setText(mRatio + 13)
                suraViewAdapter.notifyDataSetChanged()
            }
        }
        // The event still reaches the views, so scrolling and clicks keep working during a pinch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * dx and dy are truncated to Int before squaring, so fingers 3.9 and 4.9 px apart on the two
     * axes count as 3 and 4, which gives distance 5.
     */
    fun getDistance(event: MotionEvent): Int {
        val dx = (event.getX(0) - event.getX(1)).toInt()
        val dy = (event.getY(0) - event.getY(1)).toInt()
        return sqrt((dx * dx + dy * dy).toDouble()).toInt()
    }

    /**
     * The first three characters of the label get the Vazirmatn span, and the rest, including the
     * number, gets the Quran font span. setJuzNumber builds the same label for the first visible
     * aya.
     */
    private fun setJuzText(juz: Int) {
        var str2 = " جزء $juz"
        var spannableString2 =
            SpannableStringBuilder(str2)
        spannableString2.setSpan(
            sahelTypeFaceSpan, 0,
            3, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString2.setSpan(
            quranNewTypeFaceSpan, 3,
            str2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        juzNumberBtn.text = spannableString2
    }
    /**
     * True from the moment a prepared player starts until playback is stopped, finishes or fails.
     * The play button uses it to choose between starting and pause or resume.
     */
    var played = false

    /**
     * itemPosition is the aya number minus 1 and is the list position to scroll to and highlight.
     * while_repeat is how many more times this aya plays, counting this time.
     */
    private fun playAudio(audioUrl: String, itemPosition: Int, while_repeat: Int) {
        var repeat: Int = while_repeat
        // Each call releases the previous MediaPlayer, builds a new one and replaces the field.
        // The aya is streamed, so without a connection only a toast is shown and nothing plays.
        if (isInternetAvailable(this)) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            // Returning true marks the error as handled, so MediaPlayer does not follow it with
            // the completion callback and the aya chain stops here. The button returns to play,
            // so the next press starts afresh.
            mediaPlayer!!.setOnErrorListener(
                object : MediaPlayer.OnErrorListener {
                    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                        Sentry.capture(
                            getString(R.string.time_out_mediaplayer)
                        )
                        playBtn.clearAnimation()
                        playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
                        played = false
                        Toast.makeText(this@QuranViewActivity, getString(R.string.plz_check_connection), Toast.LENGTH_SHORT).show()
                        return true
                    }
                })
            // While the stream prepares, the button shows the download icon and spins; onPrepared
            // or onError stops the spin.
            val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_loading)

            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                mediaPlayer!!.setDataSource(audioUrl)
                mediaPlayer!!.prepareAsync()
                playBtn.setImageResource(R.drawable.baseline_download_24)
                playBtn.startAnimation(rotate)
                // Once the stream is ready, the player starts and takes the speed. The aya is
                // scrolled to the top and highlighted, and played is set.
                mediaPlayer!!.setOnPreparedListener {
                    if (mediaPlayer != null) {
                        mediaPlayer!!.start()
                        mediaPlayer!!.setPlaybackParams(
                            mediaPlayer!!.getPlaybackParams().setSpeed(speedChoices)
                        )
                        playBtn.setImageResource(R.drawable.baseline_pause_24)
                        (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            itemPosition,
                            0
                        )
                        suraViewAdapter.changeTextColor(itemPosition)
                        played = true
                        suraViewAdapter.notifyDataSetChanged()
                    }
                    playBtn.clearAnimation()

                }

            } catch (e: IOException) {
                e.printStackTrace()
            }



            // Registered on every new player, so each finished aya decides what plays next.
            mediaPlayer!!.setOnCompletionListener {
                try {
                    val maxAya_numbers: Int = numberofayas.get(numberOfSura)!!
                    // A repeat count changed during playback takes effect at the next completion
                    // and replaces what was left for this aya.
                    if (repeatCountChanged) {
                        repeat = repeatCount
                        repeatCountChanged = false
                    }
                    // With repeatCount 2 in a 7-aya sura, aya 3 (itemPosition 2) finishes with
                    // repeat 2 and replays with 1, then playback moves to aya 4 with a fresh 2.
                    // After aya 7, 6 + 2 is 8, which is past the count, so finishPlay runs.
                    if (repeat > 1) {
                        // The current aya number is itemPosition + 1, so the same file is
                        // requested again.
                        val audioUrl =
                            Utils.PLAY_QURAN_IRAN_BASE_URL + recitationNow + concat(
                                numberOfSura,
                                itemPosition + 1
                            )
                        playAudio(audioUrl, itemPosition, repeat - 1)
                    } else if (itemPosition + 1 + 1 <= maxAya_numbers) {
                        val audioUrl =
                            Utils.PLAY_QURAN_IRAN_BASE_URL + recitationNow + concat(
                                numberOfSura,
                                itemPosition + 1 + 1
                            )
                        playAudio(audioUrl, itemPosition + 1, repeatCount)
                    } else {
                        finishPlay()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.plz_check_connection), Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Stops and resets the player but keeps the object, which play releases before building a new
     * one. Passing -1 clears the highlight, and the play icon comes back.
     */
    private fun finishPlay() {
        mediaPlayer!!.stop()
        mediaPlayer!!.reset()
        playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
        suraViewAdapter.changeTextColor(-1)
        suraViewAdapter.notifyDataSetChanged()
        played = false
    }

    // Builds the audio file name from the zero-padded sura and aya numbers
    fun concat(s1: Int, s2: Int): String {
        // For example, concat(2, 5) pads each one-digit part with "00" and gives "002005.mp3". A
        // three-digit 114 gets no padding, and a two-digit 45 gets one "0".
        var ret = ""
        val length1 = s1.toString().length
        val length2 = s2.toString().length
        when (3 - length1) {
            1 -> ret += "0"
            2 -> ret += "00"
        }
        ret += s1
        when (3 - length2) {
            1 -> ret += "0"
            2 -> ret += "00"
        }
        ret += s2
        ret += ".mp3"
        return ret
    }

    /**
     * Stops audio that is still running, frees the player and stores the current sura and aya.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            finishPlay()
        }
        mediaPlayer?.release()
        addLatestViewedToSharedPref()


    }

    /**
     * Records the current sura as read, with the current time from Calendar as text.
     */
    fun addReadSura() {
        val c = java.util.Calendar.getInstance()
        val time = c.time.toString()
        dynamicDB.insertSuraRead(numberOfSura, time)

    }

    /**
     * Records the given juz number as read, in the same way.
     */
    fun addReadJuz(juzNumber: Int) {
        val c = java.util.Calendar.getInstance()
        val time = c.time.toString()
        dynamicDB.insertJuzRead(juzNumber, time)

    }

    /**
     * This runs again on return from SettingsActivity, so the recitation and the translation for
     * the current sura are read again and passed to the adapter.
     */
    override fun onResume() {
        super.onResume()
        val recitation = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(resources.getString(R.string.recitation_pref_key), "پرهیزگار")
            .toString()
        setRecitation(recitation)
        translationList = getTranslationList()
        suraViewAdapter.updateTranslation(translationList)
        suraViewAdapter.notifyDataSetChanged()
        // Any audio still playing is stopped, the highlight is cleared and the button is reset, so
        // the resumed screen starts with play ready.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()

            suraViewAdapter.changeTextColor(-1)
            suraViewAdapter.notifyDataSetChanged()
            mediaPlayer!!.reset()
            played = false
            playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
        }
        addLatestViewedToSharedPref()
        // The juz label is refreshed only when the list holds more than one aya.
        if (listOfAyas.size > 1)
            setJuzNumber()
    }

    /**
     * NO_POSITION (-1) comes back while nothing is laid out, so the index is clamped to 0 before
     * the list is read.
     */
    private fun setJuzNumber() {
        var lastViewed: Int = layoutManager.findFirstVisibleItemPosition()
        if (lastViewed < 0) {
            lastViewed = 0
        }
        var str =
            " جزء " + Utils.getJuzNumber(listOfAyas[lastViewed].index)
        val spannableString2 =
            SpannableStringBuilder(str)
        spannableString2.setSpan(
            sahelTypeFaceSpan, 0,
            3, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString2.setSpan(
            quranNewTypeFaceSpan, 3,
            str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        juzNumberBtn.text = spannableString2
    }

    /**
     * Sends the current sura to the server as a reading. The title is a fixed prefix plus the sura
     * name on the button, and getToken supplies the authorization.
     */
    fun addReadingsToServer() {
        val authKey = getToken()
        val rawTitle = "چله "
        val title = rawTitle + suraNameBtn.text
        val request = ReadingsRequest(
            title,
            Utils.READING_REQUEST_TYPE_CHELE,
            Utils.READING_CHELE_QURAN_REQUEST_SPACE,
            numberOfSura.toString()
        )
        val call = apiService.logAddReadings(authKey, request)
        // The result is ignored on both success and failure.
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }

    /**
     * Logs a reading of the current sura with fixed category strings. As with addReadingsToServer,
     * the reply is not used.
     */
    fun logReadingSura() {
        val authKey = getToken()
        val request = LogReadingRequest("quran", numberOfSura.toString(), "dailyquran")
        val call = apiService.logReadings(authKey, request)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }

    /**
     * Stores the sura and the aya at the top. Position + 1 is the aya number; when it equals the
     * list size, as with index 6 of a 7-aya sura, 6 is stored instead of 7. With nothing laid out,
     * the stored aya is 0.
     */
    private fun addLatestViewedToSharedPref() {
        var index = layoutManager.findFirstVisibleItemPosition() + 1
        if (index == listOfAyas.size) index = listOfAyas.size - 1
        sharedPreferencesEditor = sharedP.edit()
        sharedPreferencesEditor.putInt(Utils.LATEST_SURA_VIEWED_SHP, numberOfSura)
        sharedPreferencesEditor.putInt(Utils.LATEST_AYA_VIEWED_SHP, index)
        sharedPreferencesEditor.apply()
        sharedPreferencesEditor.commit()
    }

    /**
     * Stops running audio before the screen leaves the foreground, then saves the position.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            suraViewAdapter.changeTextColor(-1)
            suraViewAdapter.notifyDataSetChanged()
            played = false
            playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
        }
        addLatestViewedToSharedPref()

    }

    /**
     * Any previous player is released, in whatever state, dropped and its highlight cleared before
     * a new one is built.
     * itemPosition is a list index. The aya number stored there names the file, and aya - 1 is
     * passed on as the position used for scrolling and highlighting.
     */
    fun play(itemPosition: Int) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
                suraViewAdapter.changeTextColor(-1)
                played = false
                suraViewAdapter.notifyDataSetChanged()
                mediaPlayer = null
            } else {
                mediaPlayer = null
            }
            // The file name comes from numberOfSura and the aya stored in the list item: sura 2,
            // aya 5 gives the base URL, then recitationNow, then "002005.mp3".
            playAudio(
                Utils.PLAY_QURAN_IRAN_BASE_URL + recitationNow + concat(
                    numberOfSura,
                    listOfAyas[itemPosition].aya
                ), listOfAyas[itemPosition].aya - 1, repeatCount
            )
        } catch (e: Exception) {
            // Any failure, including an index of -1 when no item is visible, is sent to Sentry,
            // and nothing plays.
            Sentry.capture(e.message)
        }

    }

    fun gotobeforSura() {
        val suraViewIntent: Intent =
            Intent(
                this,
                QuranViewActivity::class.java
            )
        suraViewIntent.putExtra(Utils.LATEST_SURA_VIEWED, numberOfSura - 1)
        suraViewIntent.putExtra(Utils.LATEST_AYA_VIEWED, 1)
        suraViewIntent.putExtra(Utils.VIEW_TYPE_CONTENTS, Utils.LATEST_VIEWED_TYPE)
        startActivity(suraViewIntent)
        finish()
    }


    fun changeAyaNumber(position: Int) {
    }

    fun goToCertainAya(ayaNumber: Int) {

    }

    /**
     * Shows the aya dialog through the support fragment manager, tagged with the tak_aya string.
     */
    private fun openDialog(takAyaTranslation: String, takAyaLabel: String) {

        val takAyaDialog: TakAyaDialog = TakAyaDialog(
            takAyaTranslation,
            takAyaLabel
        )
        takAyaDialog.show(
            supportFragmentManager,
            getString(R.string.tak_aya)
        )

    }
}
