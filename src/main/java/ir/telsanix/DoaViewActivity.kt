/*
 * Shows one supplication as a scrolling list of DoaModel rows and can play its recitation row
 * after row from a remote URL. onCreate loads the record and its rows through dbDoaHandler,
 * restores the last viewed row from dynamicDB and wires the buttons. The play button calls play,
 * which releases any old MediaPlayer and calls playAudio; each completion calls playAudio for the
 * next row until finishPlay. mediaPlayer, played and playBtn are shared by these methods and the
 * lifecycle callbacks, which stop playback and save the last visible row. A two-finger pinch
 * caught in dispatchTouchEvent rescales the adapter's text.
 */
package ir.telsanix

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject

import io.sentry.Sentry

import ir.telsanix.database.model.DoaInfo
import ir.telsanix.database.model.DoaModel
import ir.telsanix.database.model.LogReadingRequest
import ir.telsanix.database.model.ReadingsRequest
import ir.telsanix.ui.ActionBarBottomSetupActivity
import ir.telsanix.ui.DoaViewAdapter

import java.io.IOException
import java.util.Calendar

import kotlin.math.pow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoaViewActivity : ActionBarBottomSetupActivity(), View.OnTouchListener {

    lateinit var doaNameBtn: Button
    lateinit var gotoDoa: ImageButton
    lateinit var settingBtn: ImageButton
    lateinit var layoutManager: LinearLayoutManager
    lateinit var nameOfDoa: String
    lateinit var codeOfDoa: String
    lateinit var voicesOfDoa: String
    lateinit var listOfdoa: List<DoaModel>
    /**
     * Database id of the supplication, read from the launching intent; it is 1 when the extra is
     * absent.
     */
    private var idOfDoa = 0
    lateinit var sharedPreferencesEditor: SharedPreferences.Editor
    private lateinit var recycleView: RecyclerView
    lateinit var doaInfo: DoaInfo
    /**
     * Set to true by playAudio once a prepared player starts, and back to false when playback
     * stops; the play button uses it to choose between starting a new sequence and toggling pause.
     */
    var played = false

    override fun setViewTypeOfAdapter() {
        viewTypeOfAdapter = Utils.DOA_VIEW_ADAPTER_CHANGE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doa_view)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The stored recitation preference falls back to a fixed default name when unset, and is
        // handed to the base class before setupActionBarBottom builds the bar.
        val recitationName = sharedPreferences.getString(resources.getString(R.string.recitation_doa_pref_key), "فرهمند").toString()
        this.recitationName = recitationName
        setRecitation(recitationName)
        setupActionBarBottom()

        idOfDoa = intent.getIntExtra("id_of_doa_intent_name", 1)
        doaInfo = dbDoaHandler.getDoaInfo(idOfDoa)
        nameOfDoa = doaInfo.name
        codeOfDoa = doaInfo.code
        voicesOfDoa = doaInfo.voices
        playBtn = this.findViewById<FloatingActionButton>(R.id.fab)
        // When voices is the single character "-", the play, speed and recitation controls are
        // greyed or disabled, so no playback can start.
        if (voicesOfDoa=="-"){
            playBtn.backgroundTintList = ColorStateList.valueOf(Color.rgb(135, 138, 136))
            playBtn.isClickable = false
            playBtn.isEnabled = false
            actionBarSpeedBtn.isEnabled = false
            actionBarRecitationBtn.isEnabled = false
        }
        else{
            playBtn.visibility = View.VISIBLE
        }

        listOfdoa = getListOfDoa(idOfDoa)
        cheleIfExist = dynamicDB.getCheleOfDoaIfExist(idOfDoa)
        // The adapter gets a mutable copy of the rows plus the id and start time of the chele
        // record that dynamicDB returns for this supplication.
        doaViewAdapter = DoaViewAdapter(this, listOfdoa.toMutableList(), idOfDoa, cheleIfExist.id, cheleIfExist.startTime)

        sharedPreferencesEditor = sharedP.edit()
        doaNameBtn = this.findViewById<Button>(R.id.name_of_doa)
        settingBtn = this.findViewById<ImageButton>(R.id.setting_sura_view)
        gotoDoa = this.findViewById<ImageButton>(R.id.go_to_aya_sura_view)
        gotoDoa.setOnClickListener{
            showGoToDoaDialog()
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, Calendar.getInstance().time.toString())
            firebaseAnalytics.logEvent(Utils.QURAN_VIEW_GO_TO_AYA_CLICKED_EVENT, bundle)
        }
        settingBtn.setOnClickListener{
            startActivity(Intent(this, SettingsActivity::class.java))
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, Calendar.getInstance().time.toString())
            firebaseAnalytics.logEvent(Utils.QURAN_VIEW_SETTINGS_CLICKED_EVENT, bundle)
        }

        doaNameBtn.text = nameOfDoa

        recycleView = this.findViewById<RecyclerView>(R.id.sura_view_recycleview)
        recycleView.layoutManager = LinearLayoutManager(this)
        layoutManager = recycleView.layoutManager as LinearLayoutManager
        recycleView.adapter = doaViewAdapter

        recycleView.addOnScrollListener(DraggingDirectionScrollListener(recycleView))

        // position is 1-based: a stored 0 or a failed read falls back to 1, and the scroll below
        // subtracts one for the adapter's 0-based index.
        var position: Int
        try {
            //latest aya in latest viewed table
            position = dynamicDB.getLatestViewed(idOfDoa)
            if (position == 0)
                position = 1
        }
        catch (e:Exception){
            Sentry.capture(e.message)
            position = 1
        }


        // today`s doa
        if (idOfDoa==116)
            // For id 116 the start row comes from Utils.getNumberOfRamazanDay and replaces the
            // saved position.
            position = Utils.getNumberOfRamazanDay(this)

        (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position - 1, 0)


        // Holds the player position in milliseconds taken at pause, so a resume seeks back to it
        // before starting.
        var stopedLength = 1
        playBtn.setOnClickListener {

            // With nothing playing, a sequence starts from the first visible row; otherwise each
            // tap toggles pause and resume on the existing player.
            if (!played ){
                play(layoutManager.findFirstVisibleItemPosition())
            }
            else {
                // pause or resume the current playback
                if (mediaPlayer!!.isPlaying) {
                    playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
                    mediaPlayer!!.pause()
                    stopedLength = mediaPlayer!!.currentPosition
                } else {
                    playBtn.setImageResource(R.drawable.baseline_pause_24)
                    mediaPlayer!!.seekTo(stopedLength)
                    mediaPlayer!!.start()
                }
            }
        }
    }

    /**
     * Builds a dialog whose NumberPicker runs from 1 to the row count and is preset to the first
     * visible row plus one; OK scrolls to the picked value minus one. With row index 4 at the top
     * the picker shows 5, and choosing 12 scrolls to index 11.
     */
    fun showGoToDoaDialog(){

        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_go_to_aya, null)
        val dialogText = dialogView.findViewById<TextView>(R.id.go_to_aya_dialog_txt)
        dialogText.text = getString(R.string.go_to_doa_dialog_text)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        // Swaps the dialog window's default background for a transparent one, so only the inflated
        // layout is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // pick
        val picker = dialogView.findViewById<NumberPicker>(R.id.number_picker_pages)
        picker.minValue = 1
        picker.maxValue = listOfdoa.size
        picker.value = layoutManager.findFirstVisibleItemPosition() + 1
        var page = picker.value

        val gotoLatestAya = dialogView.findViewById<Button>(R.id.gotolatestaya)
        gotoLatestAya.text = getString(R.string.gotolatestdoa)
        gotoLatestAya.setOnClickListener {
            (recycleView.layoutManager as LinearLayoutManager).scrollToPosition(listOfdoa.size)
            alertDialog.dismiss()
        }
        // page follows the wheel; it starts at the preset, so OK without turning the wheel returns
        // to the same row.
        picker.setOnValueChangedListener { picker, i, i2 ->
            page = picker.value
            Log.d("picker value", picker.toString() + "")
        }

        val btnAcc = dialogView.findViewById<Button>(R.id.btn_ok_gotoaya)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel_gotoaya)
        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        btnAcc.setOnClickListener {
            (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(page - 1, 0)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Pinch state: mBaseDist and mBaseRatio are captured when the second finger lands, and mRatio
     * is the current scale, which carries over from one gesture to the next.
     */
    val STEP = 200f
    var mBaseDist = 0
    var mBaseRatio = 0f
    var mRatio = 20f

    /**
     * Only two-pointer events are read, and every event still goes to super, so scrolling and
     * clicks keep working. Each STEP of 200 pixels of spread doubles the ratio: from a base of 20,
     * spreading 400 px wider gives delta 2, multi 4 and ratio 80, clamped to 0.1..1024. The
     * adapter is then given the ratio plus 13.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        val action = ev.action
        if (ev.pointerCount == 2) {
            when(action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mBaseDist = getDistance(ev)
                    mBaseRatio = mRatio
                }
                else -> {
                    val delta = ((getDistance(ev) - mBaseDist) / STEP)
                    val multi = 2.0.pow(delta.toDouble()).toFloat()
                    mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi))
                    doaViewAdapter.setText(mRatio + 13)
                    doaViewAdapter.notifyDataSetChanged()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Euclidean distance between pointers 0 and 1, with each axis difference cut to whole pixels
     * before squaring.
     */
    fun getDistance(event: MotionEvent): Int {
        val x = (event.getX(0) - event.getX(1)).toInt()
        val y = (event.getY(0) - event.getY(1)).toInt()
        return Math.sqrt((x * x + y * y).toDouble()).toInt()
    }

    /**
     * Plays one row's audio and chains to the next; itemPosition is the 0-based row to scroll to
     * and highlight. Without a connection only a toast is shown and no player is made.
     * prepareAsync returns at once, so a spinning download icon stays until the prepared listener
     * starts playback, highlights the row and sets played.
     */
    private fun playAudio(audioUrl: String, itemPosition: Int) {
        if (isInternetAvailable(this)) {

            mediaPlayer = MediaPlayer()
            val downloadingAni =
                AnimationUtils.loadAnimation(this, R.anim.rotate_loading)
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                mediaPlayer!!.setDataSource(audioUrl)
                mediaPlayer!!.prepareAsync()
                playBtn.setImageResource(R.drawable.baseline_download_24)
                playBtn.startAnimation(downloadingAni)
                mediaPlayer!!.setOnPreparedListener {
                    if (mediaPlayer != null) {
                        mediaPlayer!!.start()
                        playBtn.setImageResource(R.drawable.baseline_pause_24)
                        (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            itemPosition,
                            0
                        )
                        doaViewAdapter.changeTextColor(itemPosition)
                        played = true
                        doaViewAdapter.notifyDataSetChanged()
                    }
                    playBtn.clearAnimation()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // With 10 rows, finishing row 8 plays row 9; finishing row 9 gives nextItemPosition
            // 10, and since 11 > 10, finishPlay runs. The next URL is built from that row's
            // ordering field.
            mediaPlayer!!.setOnCompletionListener { // Next Play
                try {
                    var nextItemPosition = itemPosition + 1
                    if (nextItemPosition + 1 > listOfdoa.size) {
                        // finish play after the last item
                        finishPlay()
                    } else {
                        var audioUrl = getAudioUrl(idOfDoa) + listOfdoa[nextItemPosition].ordering + ".mp3"
                        playAudio(audioUrl, nextItemPosition)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        else{
            Toast.makeText(this@DoaViewActivity, getString(R.string.plz_check_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Stops and resets the shared player without releasing it. It clears the highlight with -1 and
     * restores the play icon and played = false, so the next tap starts a new sequence through
     * play.
     */
    fun finishPlay(){
        mediaPlayer!!.stop()
        doaViewAdapter.changeTextColor(-1)
        doaViewAdapter.notifyDataSetChanged()
        mediaPlayer!!.reset()
        played = false
        playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Playback is halted only when the player is actually playing; a paused player is left as
        // it is.
        if (mediaPlayer!=null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
            doaViewAdapter.changeTextColor(-1)
            doaViewAdapter.notifyDataSetChanged()
            played = false
        }
    }

    public override fun onResume() {
        super.onResume()
        doaViewAdapter.notifyDataSetChanged()
        if (mediaPlayer!=null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            doaViewAdapter.changeTextColor(-1)
            doaViewAdapter.notifyDataSetChanged()
            mediaPlayer!!.reset()
            played = false
            playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
        }
        // The last visible row is stored as a 1-based number, the same form onCreate reads back.
        saveLatestView(layoutManager.findLastVisibleItemPosition() + 1)

    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer!=null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            doaViewAdapter.changeTextColor(-1)
            doaViewAdapter.notifyDataSetChanged()
            played = false
            playBtn.setImageResource(R.drawable.baseline_play_arrow_24)
        }
        // As in onResume, the last visible row is stored 1-based whenever the activity leaves the
        // foreground.
        saveLatestView(layoutManager.findLastVisibleItemPosition() + 1)
    }

    fun changeAyaNumber(position: Int) {
    }

    fun saveLatestView(order: Int) {
        dynamicDB.addLatestViewed(idOfDoa, order)
    }

    inner class DraggingDirectionScrollListener(private val view: View) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            layoutManager.findFirstVisibleItemPosition()
        }
    }
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    /**
     * Starts a sequence at itemPosition. The URL uses that row's ordering, while playAudio gets
     * ordering minus one as the row to highlight, so the two agree only when each row's ordering
     * is its index plus one. An empty list makes findFirstVisibleItemPosition return -1, and the
     * resulting index error is sent to Sentry.
     */
    fun play(itemPosition: Int) {
        try {
            // Any current player is released, in whatever state, and its highlight cleared
            // before a new player is made.
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
                doaViewAdapter.changeTextColor(-1)
                played = false
                doaViewAdapter.notifyDataSetChanged()
                mediaPlayer = null
            }
            else {
                mediaPlayer = null
            }
            var audioUrl = getAudioUrl(idOfDoa) + listOfdoa[itemPosition].ordering + ".mp3"
            playAudio(audioUrl, listOfdoa[itemPosition].ordering - 1)
        }catch (e: Exception) {
            Sentry.capture(e.message)
        }
    }

    fun getListOfDoa(id: Int): List<DoaModel> {
        return dbDoaHandler.getDoa(id)
    }

    fun getRecitation(): String {
        return Utils.DOA_FARAHMAND_AUDIO_TEXT
    }

    /**
     * Builds the URL prefix up to codeOfDoa and a hyphen; callers append the row's ordering and
     * ".mp3", so ordering 3 gives prefix + "3.mp3". Ids 5 and 14 use a different base URL constant
     * from every other id.
     */
    fun getAudioUrl(id: Int): String
    {
        return if (id==5 || id==14)
            Utils.PLAY_DOA_IRAN_BASE_URL_OTHER + getRecitation() + "/" + codeOfDoa + "-"
        else
            Utils.PLAY_DOA_IRAN_BASE_URL_MAFATIH + getRecitation() + "/" + codeOfDoa + "-"


    }

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Saves the daily notification time for this supplication, then records the chele notification
     * in dynamicDB with the saved hour and minute as hour*60+minute, so 7 and 30 give 450.
     */
    fun addNotifCheleDoa(cheleId: Long, time: Long){
        val saveData = SaveData(applicationContext)
        saveData.setDailyCheleNotif(idOfDoa, time)
        dynamicDB.addCheleAvailableNotif(cheleId, time, saveData.getCheleDoaNotifHour(idOfDoa) * 60L +  saveData.getCheleDoaNotifMinute(idOfDoa))

    }

    /**
     * Queues a chele reading on the server through Retrofit with the user's token, using the name
     * and block built by the helpers below.
     */
    fun addReadingsToServer(){
        val requestBody = ReadingsRequest(getCheleName(), Utils.READING_REQUEST_TYPE_CHELE, Utils.READING_REQUEST_SPACE, getBlock())
        apiService.logAddReadings(getToken(), requestBody).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }
    /**
     * The block is the book name for doaInfo.book_id, a slash, then the supplication code.
     */
    private fun getBlock() :String {
        return dbDoaHandler.getBookName(doaInfo.book_id) + "/" + doaInfo.code
    }
    private fun getCheleName() :String {
        return getString(R.string.chele) + " " + doaInfo.name
    }
    /**
     * Logs a reading of the same block under the fixed plan constant as an asynchronous Retrofit
     * call.
     */
    fun addLogReadings(){
        val requestBody = LogReadingRequest(Utils.READING_REQUEST_SPACE, getBlock(), Utils.LOG_READING_REQUEST_PLAN)
        apiService.logReadings(getToken(), requestBody).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }
}
