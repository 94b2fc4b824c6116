/*
 * Shows the day-by-day record of one chele, identified by an id, a start time and a linked doa or
 * sura passed in the launching intent, and manages its daily reminder. onCreate reads the extras
 * and marks the chele finished in dynamicDB once its start is more than 39 days back. It then
 * builds the title and the jump button from the doa or sura name, and hands the read days to
 * CheleDataAdapter. onResume wires the reminder switch, which writes the reminder time to SaveData
 * and dynamicDB, and refreshes the time label, but only while status is still active.
 */
package ir.telsanix

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.ui.CheleDataAdapter
import ir.telsanix.ui.TimeDialogChele
import saman.zamani.persiandate.PersianDate
import java.util.Calendar
import kotlin.math.abs

class CheleDataActivity : BaseActivity() {

    lateinit var cheleDataAdapter: CheleDataAdapter
    lateinit var recycleView: RecyclerView
    lateinit var notifSwitch: SwitchCompat
    lateinit var notifTimeBtn: Button

    lateinit var gotodoaBtn: Button
    /**
     * These are the defaults used when the intent lacks an extra; an idOfDoa above zero names a
     * doa, while zero or below names a sura whose number is -idOfDoa.
     */
    var idOfChele = 1L
    var idOfDoa = 1
    var isDoa = false
    var startTime = 0L
    /**
     * Starts as active and is changed only by checkStatusOfChele, so the checks in onCreate and
     * onResume depend on that call running first.
     */
    var status = Utils.CHELE_ACTIVE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chele_data)
        idOfChele = intent.getLongExtra(Utils.INTENT_CHELE_ID, 1L)
        // Without the extra, the start time falls back to the current moment, so the chele counts
        // as started today.
        startTime = intent.getLongExtra(Utils.INTENT_CHELE_DAYS, Calendar.getInstance().timeInMillis)
        idOfDoa = intent.getIntExtra(Utils.INTENT_DOA_ID, 1)
        // Runs before the views are wired, so status already reflects a finished chele when the
        // clickability and reminder logic read it.
        checkStatusOfChele(startTime, idOfChele)
        recycleView = findViewById(R.id.chele_days_rv)
        notifSwitch = findViewById(R.id.chele_notif_switch)
        notifTimeBtn = findViewById(R.id.chele_notif_time_btn)
        // The sign picks the source: idOfDoa 5 loads doa 5's name from dbDoaHandler and sets
        // isDoa, while -36 gives a fixed prefix plus the name of sura 36.
        val doaName = if(idOfDoa > 0){
            isDoa = true
            dbDoaHandler.getDoaInfo(idOfDoa).name
        }else{
            "سوره "+ Utils.getSuraName(-idOfDoa, this)
        }
        gotodoaBtn = findViewById<Button>(R.id.gotodoabtn).apply {
            text = getString(R.string.gotodoamsg) + " "+doaName
            setOnClickListener {
                // isDoa was set while the name above was computed, so the button opens either the
                // doa viewer or the Quran viewer at that same sura.
                if (isDoa) {
                    val intent = Intent(this@CheleDataActivity, DoaViewActivity::class.java)
                    intent.putExtra("id_of_doa_intent_name", idOfDoa)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@CheleDataActivity, QuranViewActivity::class.java)
                    intent.putExtra(Utils.VIEW_TYPE_CONTENTS, Utils.SURA_VIEW_TYPE)
                    intent.putExtra(Utils.INTENT_LIST_SURA_VIEW, -idOfDoa)
                    startActivity(intent)
                }
            }
        }

        notifTimeBtn.setOnClickListener {
            openTimeDialog()
        }
        // A finished chele keeps its reminder controls on screen, but they no longer react to
        // taps.
        if(status != Utils.CHELE_ACTIVE){
            notifSwitch.isClickable = false
            notifTimeBtn.isClickable = false
        }

        findViewById<TextView>(R.id.name_of_activity).text =
            "${getString(R.string.chele)} $doaName"
        // The adapter gets the read days as Persian day-of-year numbers, together with the start
        // time and the name.
        cheleDataAdapter = CheleDataAdapter(getReadDays(), startTime, doaName,this)
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = cheleDataAdapter

    }

    /**
     * Counts whole days since startTime in the Persian calendar; 40 or more days marks the chele
     * finished in both dynamicDB and status. Otherwise nothing changes, so this method never
     * reverts a finished status.
     */
    fun checkStatusOfChele(startTime: Long, idOfChele: Long){
        val cheleFinished = PersianDate(startTime).dayUntilToday > 39
        if(cheleFinished){
            dynamicDB.changeCheleModelStatus(idOfChele, Utils.CHELE_FINISHED)
            status = Utils.CHELE_FINISHED
        }
    }
    /**
     * Turns each stored day of this chele into its Persian day-of-year number, in the order
     * dynamicDB returns them; if nothing is stored, the list is empty.
     */
    private fun getReadDays() : MutableList<Int> {
        val list = dynamicDB.getAllCheleDays(idOfChele)
        val readDays = mutableListOf<Int>()
        for(day in list){
            readDays.add(PersianDate(day.time).dayInYear)
        }
        return readDays
    }

    /**
     * Both this and removeCheleDay write against the current idOfChele, so they give the right
     * result only after onCreate has read the intent.
     */
    fun addCheleDay(time: Long){
        dynamicDB.addCheleDayModel(idOfChele, time)
    }

    fun removeCheleDay(time: Long){
        dynamicDB.removeCheleDayModel(idOfChele, time)
    }

    fun openTimeDialog(){
        val dialog = TimeDialogChele()
        dialog.show(supportFragmentManager, "Select time")
    }

    /**
     * The switch listener and the time label are set up only while the chele is active, and this
     * runs again on every resume.
     */
    override fun onResume() {
        super.onResume()
        if(status == Utils.CHELE_ACTIVE) {
            notifSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    notifTimeBtn.setTextColor(getColor(R.color.lightblue))
                    notifTimeBtn.isClickable = true
                    val sp = SaveData(applicationContext)
                    // Turning the reminder on schedules it through SaveData and records it in
                    // dynamicDB, with the time stored as minutes after midnight; for example, 7:30
                    // becomes 7 * 60 + 30 = 450. The sura branch uses the negated id.
                    if(idOfDoa > 0) {
                        sp.setDailyCheleNotif(idOfDoa, startTime)
                        dynamicDB.addCheleAvailableNotif(
                            idOfChele,
                            startTime,
                            sp.getCheleDoaNotifHour(idOfDoa) * 60L + sp.getCheleDoaNotifMinute(idOfDoa)
                        )
                    }else{
                        sp.setDailyCheleSuraNotif(-idOfDoa, startTime)
                        dynamicDB.addCheleAvailableNotif(
                            idOfChele,
                            startTime,
                            sp.getCheleSuraNotifHour(-idOfDoa) * 60L + sp.getCheleSuraNotifMinute(-idOfDoa)
                        )
                    }
                } else {
                    // Turning the reminder off removes the dynamicDB record, cancels the scheduled
                    // reminder, and greys out and disables the time button.
                    val sp = SaveData(applicationContext)
                    dynamicDB.removeCheleAvailableNotif(idOfChele)
                    sp.cancelCheleNotif(idOfDoa, startTime)
                    notifTimeBtn.setTextColor(getColor(android.R.color.darker_gray))
                    notifTimeBtn.isClickable = false
                }
            }
            updateTimeSet()
        }
    }

    /**
     * Saves the chosen hour and minute under the doa id when id is positive, otherwise under the
     * sura number abs(id).
     */
    fun setDailyCheleTime(hours: Int, minute: Int, id: Int) {
        val mySp = SaveData(applicationContext)

        if(id > 0) {
            mySp.SaveDailyCheleNotifData(id, hours, minute)
        }else{
            mySp.SaveDailyCheleSuraNotifData(abs(id), hours, minute)
        }
    }
    /**
     * Reads the saved hour and minute for the current doa or sura and pads each to two characters,
     * so 7 and 5 become 07:05, before passing the text through Utils.NumToPersion.
     */
    fun updateTimeSet(){
        val sp = SaveData(applicationContext)
        val hour = if(idOfDoa > 0){
            sp.getCheleDoaNotifHour(idOfDoa).toString()
        }else{
            sp.getCheleSuraNotifHour(-idOfDoa).toString()
        }

        val min = if(idOfDoa > 0){
            sp.getCheleDoaNotifMinute(idOfDoa).toString()
        }else{
            sp.getCheleSuraNotifMinute(-idOfDoa).toString()
        }

        val hour2 = if(hour.length == 2) hour else "0$hour"
        val min2 = if(min.length == 2) min else "0$min"
        notifTimeBtn.text = Utils.NumToPersion("$hour2:$min2")
    }
}
