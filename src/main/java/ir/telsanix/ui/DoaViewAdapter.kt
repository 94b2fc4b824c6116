/*
 * Binds a doa's verses into a RecyclerView and adds one extra footer row after the last verse for
 * the chele controls. Each verse row is styled on every bind from stored preferences: fonts, theme
 * colours, text size, and whether the verse, the translation or both are shown. getItemViewType
 * returns a layout resource id, and onCreateViewHolder inflates that id as is. The footer is
 * either the add-chele layout or the has-chele layout, depending on the host's current chele id.
 * Database, playback, logging and navigation work all go through the host DoaViewActivity, while
 * the adapter keeps display state plus the current chele id and start time.
 */
package ir.telsanix.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import io.sentry.Sentry

import ir.telsanix.DoaViewActivity
import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.ZekrShomarActivity
import ir.telsanix.database.model.DoaModel

import java.util.Calendar

import saman.zamani.persiandate.PersianDate

/**
 * cheleId and startTime are mutable because the footer refreshes cheleId from the host on each
 * bind, and openDialog replaces startTime when a new chele is created; both are passed on when the
 * chele activity is opened.
 */
class DoaViewAdapter(
    private val context: DoaViewActivity,
    private val ayaData: MutableList<DoaModel>,
    private val doaId: Int,
    private var cheleId: Long,
    private var startTime: Long
) :
    RecyclerView.Adapter<DoaViewAdapter.CustomViewHolder>() {

    lateinit var viewHolder: CustomViewHolder

    /**
     * 0 shows verse and translation, 1 only the verse, 2 only the translation; onBindViewHolder
     * overwrites it from the view-type preference whenever the stored string matches one of the
     * three options, so a value from setViewTypeOf lasts only while no match is found.
     */
    var viewType = 0
    /**
     * Base size that is added to: the translation is drawn at textSize + 6 and the verse at
     * textSize + 9, so the default 20 gives 26 and 29.
     */
    var textSize = 20f
    /**
     * Set to the position being bound at the start of every onBindViewHolder and compared with
     * changeTextId to decide the highlight.
     */
    var positionOfItem = 0
    /**
     * Position of the verse to highlight; -1 matches no position, so nothing is highlighted until
     * changeTextColor is called.
     */
    var changeTextId = -1

    /**
     * viewType here is the layout id returned by getItemViewType; it is inflated without attaching
     * to the parent, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CustomViewHolder(layoutInflater.inflate(viewType, parent, false))
    }

    /**
     * Position ayaData.size is the footer: with 10 verses, positions 0 to 9 are verses and 10 is
     * the footer. The call also refreshes cheleId from the host, where 0 means the doa has no
     * chele yet.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == ayaData.size) {
            //add chele button layout
            cheleId = context.cheleIfExist.id

            return if (cheleId == 0L) {
                R.layout.add_chele_button
            } else {
                R.layout.doa_has_chele_layout
            }

        }
        //aya single_aya_item layout
        return R.layout.item_sura_view
    }

    /**
     * One more than the verse count, for the footer row; an empty list still shows the footer.
     */
    override fun getItemCount(): Int = ayaData.size + 1

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        positionOfItem = position
        if (position < ayaData.size) {
            val txtAye = holder.itemView.findViewById<TextView>(R.id.item_sura_txt_aye)
            val txtMeaning = holder.itemView.findViewById<TextView>(R.id.item_sura_txt_translation)

            val link = ayaData[position].links
            // A link like "zekrp:42" shows the prayer row, and its button opens the zekr counter
            // with the text after the six-character prefix, here "42".
            if (link != null && link.startsWith("zekrp:")) {
                holder.itemView.findViewById<LinearLayout>(R.id.prayer_layout).visibility =
                    View.VISIBLE

                holder.itemView.findViewById<ImageButton>(R.id.action_ib).setOnClickListener {
                    val intentZekr = Intent(context, ZekrShomarActivity::class.java)
                    val zekrId = link.subSequence(6, link.length)
                    intentZekr.putExtra(Utils.EXTRA_ZEKR_ID, zekrId)
                    context.startActivity(intentZekr)
                }
            } else {
                // Hidden explicitly because a recycled view may still show the row from an earlier
                // verse.
                holder.itemView.findViewById<LinearLayout>(R.id.prayer_layout).visibility =
                    View.GONE
            }

            // Only a release in the left padding is consumed; other events go on to the long
            // press below. On ACTION_UP, rawX is a screen coordinate, so it is
            // compared with the view's screen location plus the padding. totalPaddingLeft and
            // totalPaddingRight include any compound drawables.
            txtAye.setOnTouchListener(OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val location = IntArray(2)
                    txtAye.getLocationOnScreen(location)

                    if (event.rawX <= (location[0] + txtAye.totalPaddingLeft)) {

                        return@OnTouchListener true
                    }
                    if (event.rawX >=
                        (location[0] + txtAye.width - txtAye.totalPaddingRight)
                    ) {
                        Toast.makeText(context, "right clicked", Toast.LENGTH_LONG).show()
                    }
                }
                false
            })

            // Font choices are stored as indexes into the font name arrays; 0 picks the first
            // entry when nothing was saved.
            val sharedPreferences = context.getSharedPreferences(
                "kotlinsharedpreference", Context.MODE_PRIVATE
            )
            val arabicFonts: Array<String> = context.resources.getStringArray(R.array.arabic_fonts)
            val faFonts: Array<String> = context.resources.getStringArray(R.array.farsi_fonts)
            val typeface: Typeface = Typeface.createFromAsset(
                context.assets,
                arabicFonts[sharedPreferences.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)]
            )
            val faTypeface: Typeface = Typeface.createFromAsset(
                context.assets,
                faFonts[sharedPreferences.getInt(Utils.FARSI_FONT_NUMBER_SET, 0)]
            )

            val viewTypePref = PreferenceManager.getDefaultSharedPreferences(context)
            val theviewType = viewTypePref.getString(
                context.resources.getString(R.string.view_type_pref_key),
                "آیه و ترجمه"
            )

            // A preference string matching none of the three options leaves viewType as it was.
            when (theviewType) {
                context.getString(R.string.view_type_aya_translation) ->
                    this.viewType = 0
                context.getString(R.string.view_type_just_aya) -> this.viewType = 1
                context.getString(R.string.view_type_just_translation) -> this.viewType = 2
            }
            when (this.viewType) {
                // If the verse text is empty, the translation is shown instead so the row is not
                // blank.
                1 -> {
                    //only aya
                    if (ayaData[position].text.isEmpty()) {
                        //aya is empty
                        txtMeaning.visibility = View.VISIBLE
                        txtAye.visibility = View.GONE
                    } else {
                        txtMeaning.visibility = View.GONE
                        txtAye.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    //only translation
                    txtAye.visibility = View.GONE
                    txtMeaning.visibility = View.VISIBLE
                }
                else -> {
                    //aya and translation
                    txtMeaning.visibility = View.VISIBLE
                    txtAye.visibility = View.VISIBLE
                }
            }

            val quranTypeface: Typeface =
                Typeface.createFromAsset(context.assets, "fonts/quran_new.ttf")
            val typefaceSpanArabic: TypefaceSpan = CustomTypefaceSpan("", typeface)
            val typefaceSpanQuran: TypefaceSpan = CustomTypefaceSpan("", quranTypeface)

            // Default text colour for themes 0, 1, 2 and any other number; themes 3 and 4 switch
            // to dark blue, which also makes the highlight below use darkYellow instead of yellow.
            var txtColor = ContextCompat.getColor(context, R.color.white)

            when (sharedPreferences.getInt(Utils.THEME_NUMBER_SET, 0)) {
                0 -> {
                    txtAye.setBackgroundResource(R.drawable.rectangle_bg_dark)
                }
                1 -> {
                    txtAye.setBackgroundResource(R.drawable.rectangle_new_bg)
                }
                2 -> {
                    txtAye.setBackgroundResource(R.drawable.rectangle_bg_green)
                }
                3 -> {
                    txtAye.setBackgroundResource(R.drawable.rectangle_bg_nocolor)
                    txtAye.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.font_dark_blue_color
                        )
                    )
                    txtColor = ContextCompat.getColor(
                        context,
                        R.color.font_dark_blue_color
                    )
                }
                4 -> {
                    txtAye.setBackgroundResource(R.drawable.rectangle_bg_t)
                    txtAye.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.font_dark_blue_color
                        )
                    )
                    txtColor = ContextCompat.getColor(context, R.color.font_dark_blue_color)
                }
                else -> {
                    txtAye.setBackgroundResource(R.drawable.rectangle_bg)
                }
            }
            val ayeTxt = ayaData[position].text
            // An empty verse is hidden whatever the view type, even after it was made visible
            // above.
            if (ayeTxt.isEmpty()) {
                txtAye.visibility = View.GONE
            }
            val spannableStringBuilder = SpannableStringBuilder(ayeTxt)
            spannableStringBuilder.setSpan(
                typefaceSpanArabic,
                0,
                ayeTxt.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // A zero-length span at the end covers no characters; with SPAN_INCLUSIVE_INCLUSIVE it
            // would cover text inserted at that point.
            spannableStringBuilder.setSpan(
                typefaceSpanQuran,
                ayeTxt.length,
                ayeTxt.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            txtAye.text = spannableStringBuilder
            txtMeaning.setTextSize(6 + textSize)
            txtAye.setTextSize(9 + textSize)
            txtMeaning.text = ayaData[position].textFa

            // Called for each verse row as it is bound, so the position the host receives follows
            // binding order.
            context.changeAyaNumber(position)

            // A long press plays the verse and logs its position as ITEM_LIST_ID; returning true
            // consumes it. The touch listener above returns false except for a release in the left
            // padding, so the long press still fires.
            txtAye.setOnLongClickListener {
                context.play(position)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, position.toString())
                context.firebaseAnalytics.logEvent(
                    Utils.QURAN_VIEW_PLAY_AYA_CLICKED_EVENT, bundle
                )
                true
            }
            // The colour is set on every bind, including when the row is not highlighted, so a
            // recycled row does not keep an old highlight.
            if (changeTextId == positionOfItem) {
                //change text color
                if (txtColor == ContextCompat.getColor(context, R.color.font_dark_blue_color)) {
                    txtAye.setTextColor(ContextCompat.getColor(context, R.color.darkYellow))
                } else {
                    txtAye.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                }
            } else {
                txtAye.setTextColor(txtColor)
            }
            // Set after the spans, so the whole TextView uses the chosen Arabic font as its base
            // typeface.
            txtAye.typeface = typeface
            txtMeaning.typeface = faTypeface
        } else {
            //chele layout
            cheleId = context.cheleIfExist.id
            // cheleId 0 means no chele. The add button appears only for a doa other than the Quran
            // khatm that has audio; voices is "-" when it has none.
            if (cheleId == 0L) {
                //we have not chele in this doa
                val hasAudio = context.dbDoaHandler.getDoaInfo(doaId).voices != "-"
                if ((doaId != Utils.KHATM_QURAN_ID) && hasAudio) {
                    holder.itemView.findViewById<Button>(R.id.add_chele_btn).setOnClickListener {
                        openDialog()
                    }
                } else {
                    holder.itemView.findViewById<Button>(R.id.add_chele_btn).visibility = View.GONE
                }
                // Logs the doa as read. A failure goes to Sentry with only its message, and no
                // success toast is shown.
                holder.itemView.findViewById<Button>(R.id.read_this_doa).setOnClickListener {
                    try {
                        context.addLogReadings()
                        Toast.makeText(context, R.string.success, Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        Sentry.capture(e.message)
                    }
                }
            } else {
                // Only a positive id wires the read button; any other non-zero id still wires the
                // detail and back-to-top buttons.
                if (cheleId > 0) {
                    val mbuttonReadDoaForChele =
                        holder.itemView.findViewById<Button>(R.id.read_doa_btn_for_chele)
                    mbuttonReadDoaForChele.text = context.getString(R.string.read_doa)
                    mbuttonReadDoaForChele.setOnClickListener {
                        try {
                            val tempReadingTime: Long = Calendar.getInstance().timeInMillis
                            // Adds a chele day only when none was recorded today, so reading twice
                            // on one day stores a single day; the toast, the opening of the chele
                            // activity and the reading log follow either way.
                            if (!context.readTodayThisDoa(cheleId)) {
                                //didn't read this doa today! we must add this doa to db!
                                context.addCheleDayToDb(cheleId, tempReadingTime)
                            }
                            Toast.makeText(context, R.string.success, Toast.LENGTH_LONG).show()
                            context.openActivity(cheleId, startTime, doaId)
                            context.addLogReadings()
                        } catch (e: Exception) {
                            Sentry.capture(e.message)
                        }
                    }
                }
                holder.itemView.findViewById<Button>(R.id.go_to_chele_detail).setOnClickListener {
                    context.openActivity(cheleId, startTime, doaId)
                }
                holder.itemView.findViewById<Button>(R.id.go_to_first_of_chele).setOnClickListener {
                    // Scrolls back to the first verse with no offset.
                    context.layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    /**
     * Creates a chele starting at the beginning of today and then opens it. If storing it or
     * sending readings to the server throws, the error goes to Sentry and the dialog stays open
     * with nothing else changed.
     */
    private fun openDialog() {
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(context)
        val layoutInflaterAndroid = context.layoutInflater
        val view: View = layoutInflaterAndroid.inflate(R.layout.chele_add_dialog, null)
        builder.setView(view)
        val alertDialog: android.app.AlertDialog = builder.create()
        val btnOkay: Button = view.findViewById<Button>(R.id.okay_text)
        btnOkay.setOnClickListener {
            val tempReadingTime: Long = Calendar.getInstance().timeInMillis
            val pd: PersianDate = PersianDate(tempReadingTime)
            // The time of day is removed from now: at 14:30:15 this subtracts 50,400,000 +
            // 1,800,000 + 15,000 = 52,215,000 ms, leaving the start of the day with the current
            // milliseconds kept.
            val hours = (pd.hour * 60 * 60 * 1000)
            val minutes = (pd.minute * 60 * 1000)
            val secs = (pd.second * 1000)

            // start of the current day
            val startOfDay: Long = tempReadingTime - (hours + minutes + secs)

            try {
                //try add to sql
                context.addCheleDoaToDb(doaId, startOfDay)
                context.addReadingsToServer()
            } catch (e: Exception) {
                Sentry.capture(e.message)
                return@setOnClickListener
            }
            // Stored so that later footer clicks open the chele with this start time.
            startTime = startOfDay
            //id of the new chele
            val newCheleId = Utils.getIndexOfDoaModel(doaId, startOfDay)
            //set a notification
            context.addNotifCheleDoa(newCheleId!!, startTime)
            context.changeCheleID(newCheleId)

            context.openActivity(newCheleId, startOfDay, doaId)

            alertDialog.dismiss()
        }
        val btnCancel: Button = view.findViewById<Button>(R.id.cancel_text)

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Replaces the list contents in place, keeping the same list object; no notify call is made
     * here, so rows refresh only when the adapter is notified.
     */
    fun updateAyaList(list: List<DoaModel>) {
        this.ayaData.clear()
        this.ayaData.addAll(list)
    }

    fun updateTranslation(list: List<DoaModel>) {

    }

    fun setViewTypeOf(viewType: Int) {
        this.viewType = viewType
    }

    fun setText(text: Float) {
        this.textSize = text
    }

    /**
     * Takes effect on the next bind of that position, through changeTextId.
     */
    fun changeTextColor(pos: Int) {
        changeTextId = pos
    }

    fun isEndOfJuz(pos: Int) {

    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent)
}
