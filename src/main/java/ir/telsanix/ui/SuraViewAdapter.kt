/*
 * Shows one sura as a RecyclerView list: one row per aya, then a row with read, next and previous
 * buttons, then, when a chele applies, a row to add the sura to a chele or open the existing one.
 * getItemViewType returns a layout resource id that onCreateViewHolder inflates directly, and
 * onBindViewHolder branches on position to fill each kind of row. Display settings in the
 * adapter's fields are read on every bind, together with the fonts and theme from shared
 * preferences. cheleId is refreshed from context.cheleIfExist whenever the last rows are typed or
 * bound.
 */
package ir.telsanix.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.Sentry
import ir.telsanix.QuranViewActivity
import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.database.model.QuranText
import java.util.Calendar
import saman.zamani.persiandate.PersianDate

class SuraViewAdapter internal constructor(private val context: QuranViewActivity, private val ayaData: MutableList<QuranText>,
                                           private var translationData: MutableList<QuranText>, private var cheleId: Long, private var startTime: Long)
    : RecyclerView.Adapter<SuraViewAdapter.CustomViewHolder>() {
    /**
     * Chooses which text views an aya row shows: 0 shows aya and translation, 1 only the aya, 2
     * only the translation. onBindViewHolder overwrites it from the view type preference whenever
     * that preference matches one of the three names.
     */
    var viewType = 0
    var textSize = 20f
    /**
     * Position of the aya drawn in yellow; the default of -1 matches no row, so nothing is
     * highlighted until changeTextColor is called.
     */
    var changeTextId = -1
    /**
     * Assigned when the buttons row is bound and used by setReadSuraNow, which runs only from that
     * button's own listeners.
     */
    lateinit var checkBtn: Button
    lateinit var viewHolder: CustomViewHolder
    var positionOfItem = 0
    /**
     * Read once from the first aya at construction, so the list must not be empty, and
     * updateAyaList does not change it.
     */
    var suraId = ayaData[0].sura
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return CustomViewHolder(v)
    }

    /**
     * Counts the ayas plus the buttons row, plus one chele row when the sura is listed in
     * Utils.cheleSura or a chele id is known; for a sura of 7 ayas that gives 8 or 9 rows.
     */
    override fun getItemCount(): Int {
        return if (!Utils.cheleSura.contains(suraId) && cheleId == 0L) {
            ayaData.size + 1
        } else ayaData.size + 2
    }

    /**
     * Returns a layout id rather than a small constant so onCreateViewHolder can inflate it as is;
     * position ayaData.size is the buttons row and ayaData.size + 1 the chele row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == ayaData.size) {
            return R.layout.read_sura_btn_layout
        } else if (position == ayaData.size + 1) {
            // Also stores the current chele id, which getItemCount relies on to keep the extra
            // row.
            return if (context.cheleIfExist.id.also { cheleId = it } != 0L) {
                R.layout.sura_has_chele_layout
            } else R.layout.add_chele_sura_btn
        }
        return R.layout.item_sura_view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        positionOfItem = position
        val txtAya = holder.itemView.findViewById<TextView>(R.id.item_sura_txt_aye)
        val txtTranslation = holder.itemView.findViewById<TextView>(R.id.item_sura_txt_translation)
        // Aya rows reset fonts, visibility, theme and text on every bind because holders are
        // recycled between positions.
        if (position < ayaData.size) {
            var textcolor = 0
            val themeNumber: Int
            val sp = context.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
            // Font files are picked by index from the arabic_fonts and farsi_fonts arrays using
            // the saved preference, defaulting to the first entry.
            val tfArabic = Typeface.createFromAsset(context.getAssets(),
                    context.resources.getStringArray(R.array.arabic_fonts)[sp.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)])
            val tfFarsi = Typeface.createFromAsset(context.getAssets(),
                    context.resources.getStringArray(R.array.farsi_fonts)[sp.getInt(Utils.FARSI_FONT_NUMBER_SET, 0)])
            val view_type_name = PreferenceManager.getDefaultSharedPreferences(context).getString(context.resources.getString(R.string.view_type_pref_key), context.getString(R.string.view_type_aya_translation))
            if (view_type_name == context.getString(R.string.view_type_aya_translation)) viewType = 0 else if (view_type_name == context.getString(R.string.view_type_just_aya)) viewType = 1 else if (view_type_name == context.getString(R.string.view_type_just_translation)) viewType = 2
            when (viewType) {
                1 -> {
                    txtTranslation.visibility = View.GONE
                    txtAya.visibility = View.VISIBLE
                }
                2 -> {
                    txtAya.visibility = View.GONE
                    txtTranslation.visibility = View.VISIBLE
                }
                else -> {
                    txtTranslation.visibility = View.VISIBLE
                    txtAya.visibility = View.VISIBLE
                }
            }
            val customTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/quran_new.ttf")
            val customTypefaceSpan = CustomTypefaceSpan("", tfArabic)
            val hafsFont = CustomTypefaceSpan("", customTypeFace)
            val white = ContextCompat.getColor(context, R.color.white)
            textcolor = white
            themeNumber = sp.getInt(Utils.THEME_NUMBER_SET, 0)
            // Themes 3 and 4 switch the aya text to dark blue and the others keep white; any
            // unlisted number falls back to the plain rectangle background.
            when (themeNumber) {
                0 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_dark)
                }
                1 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_new_bg)
                }
                2 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_green)
                }
                3 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_nocolor)
                    textcolor = ContextCompat.getColor(context, R.color.font_dark_blue_color)
                    txtAya.setTextColor(ContextCompat.getColor(context, R.color.font_dark_blue_color))
                }
                4 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_t)
                    textcolor = ContextCompat.getColor(context, R.color.font_dark_blue_color)
                    txtAya.setTextColor(ContextCompat.getColor(context, R.color.font_dark_blue_color))
                }
                else -> txtAya.setBackgroundResource(R.drawable.rectangle_bg)
            }
            // The aya number is wrapped in ornate parenthesis characters after a space. Two spans
            // split the string where the aya text ends: for text of length 10, characters 0 to 10
            // use the chosen Arabic font and 10 to the end use quran_new.ttf.
            val arabic = ayaData[position].text + " " + '\uFD3F' + ayaData[position].aya + '\uFD3E'
            val spannableStringBuilder = SpannableStringBuilder(arabic)
            spannableStringBuilder.setSpan(customTypefaceSpan, 0, ayaData[position].text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(hafsFont, ayaData[position].text.length, arabic.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            txtAya.text = spannableStringBuilder
            // With the default textSize of 20, the translation is drawn at 26 and the aya at 29.
            txtTranslation.textSize = textSize + 6
            txtAya.textSize = textSize + 9
            txtTranslation.text = translationData[position].text
            context.changeAyaNumber(position)
            // A long press plays this aya and logs its position to Firebase Analytics; returning
            // true consumes the press.
            txtAya.setOnLongClickListener {
                context.play(position)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, position.toString())
                context.firebaseAnalytics.logEvent(Utils.QURAN_VIEW_PLAY_AYA_CLICKED_EVENT, bundle)
                true
            }
            // The highlight uses darkYellow on the dark blue themes and yellow otherwise. Every
            // other row gets its theme color back, so a recycled view that was highlighted is
            // cleared.
            if (changeTextId == positionOfItem) {
                if (textcolor == ContextCompat.getColor(context, R.color.font_dark_blue_color)) {
                    txtAya.setTextColor(ContextCompat.getColor(context, R.color.darkYellow))
                } else {
                    txtAya.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                }
            } else {
                txtAya.setTextColor(textcolor)
            }
            txtAya.setTypeface(tfArabic)
            txtTranslation.setTypeface(tfFarsi)
        } else if (position == ayaData.size) {
            checkBtn = holder.itemView.findViewById(R.id.checkedSuraBtn)
            val nextSuraBtn = holder.itemView.findViewById<Button>(R.id.read_next_sura_btn)
            val beforSuraBtn = holder.itemView.findViewById<Button>(R.id.read_before_sura_btn)
            // Sura 114 has no next sura, so its next button is greyed out and made unclickable;
            // for sura 1 the previous button below is handled the same way.
            if (suraId == 114) {
                nextSuraBtn.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                nextSuraBtn.isClickable = false
            } else {
                nextSuraBtn.setTextColor(ContextCompat.getColor(context, R.color.font_dark_blue_color))
                nextSuraBtn.isClickable = true
                nextSuraBtn.setOnClickListener { context.gotonextSura() }
            }
            if (suraId == 1) {
                beforSuraBtn.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray))
                beforSuraBtn.isClickable = false
            } else {
                beforSuraBtn.setTextColor(ContextCompat.getColor(context, R.color.font_dark_blue_color))
                beforSuraBtn.isClickable = true
                beforSuraBtn.setOnClickListener { context.gotobeforSura() }
            }
            // Without a chele, pressing check only marks the sura as read; any exception is sent
            // to Sentry.
            checkBtn.setOnClickListener {
                try {
                    setReadSuraNow()
                } catch (e: Exception) {
                    Sentry.capture(e.message)
                }
            }
            if (context.cheleIfExist.id.also { cheleId = it } != 0L) {
                // This replaces the listener set above. Pressing "read" now also
                // records the chele day.
                checkBtn.setText(context.getString(R.string.read))
                checkBtn.setOnClickListener {
                    try {
                        var timeNow = Calendar.getInstance().timeInMillis
                        // A chele day is added only when readTodayThisDoa returns false for this
                        // chele; as elsewhere in this adapter, the sura id is passed to
                        // openActivity negated.
                        if (!context.readTodayThisDoa(cheleId)) context.addCheleDayToDb(cheleId, timeNow)
                        context.openActivity(cheleId, startTime, -suraId)
                        setReadSuraNow()
                    } catch (e: Exception) {
                        Sentry.capture(e.message)
                    }
                }
            }
        }
        // This is not chained to the branches above. The buttons row sets its own "read" listener,
        // so this row may be bound before or after it.
        if (position == ayaData.size + 1) {
            // With no chele the row offers to add the sura; otherwise it opens the chele details
            // or scrolls the list back to the first aya.
            if (context.cheleIfExist.id.also { cheleId = it } == 0L) {
                val addBtn = holder.itemView.findViewById<Button>(R.id.add_sura_to_chele_btn)
                addBtn.setOnClickListener { openDialog() }
            } else {
                val goToCheleDetail = holder.itemView.findViewById<Button>(R.id.go_to_chele_detail)
                goToCheleDetail.setOnClickListener { context.openActivity(cheleId, startTime, -suraId) }
                val gotoTitle = holder.itemView.findViewById<Button>(R.id.go_to_first_of_chele)
                gotoTitle.setOnClickListener {
                    context.layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    /**
     * Logs the reading through the activity, shows a toast, and turns the check button into a
     * non-clickable registered label.
     */
    private fun setReadSuraNow() {
        context.logReadingSura()
        Toast.makeText(context, context.getString(R.string.success), Toast.LENGTH_SHORT).show()
        checkBtn.setText(context.getString(R.string.registered))
        checkBtn.setTextColor(context.getColor(R.color.lightblue))
        checkBtn.gravity = Gravity.CENTER
        checkBtn.isClickable = false
    }

    /**
     * Asks for confirmation, then registers this sura as a chele starting today and opens its
     * detail screen.
     */
    private fun openDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = context.layoutInflater
        val dialogView = inflater.inflate(R.layout.chele_add_dialog, null)
        val text = dialogView.findViewById<TextView>(R.id.textview)
        text.setText(R.string.chele_dialog_confirm_msg_sura)
        builder.setView(dialogView)
        val dialog = builder.create()
        val okBtn = dialogView.findViewById<Button>(R.id.okay_text)
        okBtn.setOnClickListener {
            var timeNow = 0L
            timeNow = Calendar.getInstance().timeInMillis
            var timeAfzoon = PersianDate(timeNow)
            var hourToMillis = 1000 * 60 * 60
            var minuteToMillis = 1000 * 60
            var secondToMillis = 1000
            // start of the current day
            var startOfToday = timeNow - (hourToMillis * timeAfzoon.hour + minuteToMillis * timeAfzoon.minute + secondToMillis * timeAfzoon.second)
            // If saving or uploading throws, the error goes to Sentry and the listener returns, so
            // the dialog stays open and no later step runs.
            try {
                context.addCheleSuraToDb(-suraId, startOfToday)
                context.addReadingsToServer()
            } catch (e: Exception) {
                Sentry.capture(e.message)
                return@setOnClickListener
            }
            startTime = startOfToday
            // The new chele's id is looked up by sura and start time, then used for the
            // notification, as the activity's chele id, and to open the detail screen.
            val index = Utils.getIndexOfDoaModel(suraId, startOfToday)
            context.addNotifCheleSura(suraId, index!!, startTime)
            context.changeCheleID(index!!)
            context.openActivity(index!!, startOfToday, -suraId)
            dialog.dismiss()
        }
        val cancel = dialogView.findViewById<Button>(R.id.cancel_text)
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * These setters only change fields that are read during binding, so they take effect when rows
     * are next bound.
     */
    fun setViewTypeOf(type: Int) {
        viewType = type
    }

    fun setText(size: Float) {
        textSize = size
    }

    fun changeTextColor(position: Int) {
        changeTextId = position
    }

    fun isEndOfJuz(index: Int) {}
    inner class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Both updates replace the list contents in place and do not notify the adapter themselves.
     */
    fun updateTranslation(list: List<QuranText>) {
        translationData.clear()
        translationData.addAll(list)
    }

    fun updateAyaList(list: List<QuranText>) {
        ayaData.clear()
        ayaData.addAll(list)
    }
}
