/*
 * Feeds a RecyclerView with the ayas of one page, each with its translation, followed by one row
 * of page buttons. getItemViewType returns a layout resource id that onCreateViewHolder inflates
 * as is, so the row kind and its layout are the same value. The host activity sets the state
 * through the setters and the two update methods. onBindViewHolder reads that state, plus two
 * SharedPreferences files, on every bind. Taps and long presses call back into DailyQuranActivity
 * for page navigation, playback and recording the page as read.
 */
package ir.telsanix.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import io.sentry.Sentry

import ir.telsanix.DailyQuranActivity
import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.database.model.QuranText

/**
 * ayaData and translationData are matched by index: row i shows translationData[i], so
 * translationData needs at least as many entries as ayaData. numberOfPage decides which page
 * buttons are enabled in the last row.
 */
class DailyViewAdapter(
    private val context: DailyQuranActivity,
    private val numberOfPage: Int,
    private val ayaData: MutableList<QuranText>,
    private var translationData: MutableList<QuranText>
) :
    RecyclerView.Adapter<DailyViewAdapter.CustomViewHolder>() {
    /**
     * 0 shows aya and translation, 1 only the aya, 2 only the translation. Each bind overwrites it
     * from the default preferences when the stored choice matches one of the three resource
     * strings; otherwise the value from setViewTypeOf stays.
     */
    var viewType = 0
    /**
     * Base size: the aya is drawn at textSize + 12 and the translation at textSize + 6, so 20
     * gives 32 and 26.
     */
    var textSize = 20.0f
    lateinit var viewHolder: CustomViewHolder
    /**
     * Position whose aya is drawn in yellow; -1 matches no row, so nothing is highlighted until
     * changeTextColor is called.
     */
    var changeTextId: Int = -1
    /**
     * Position of the row bound last, not the first visible one, so scrolling in either direction
     * moves it.
     */
    var positionOfItem = 0

    fun getPosition(): Int {
        return positionOfItem
    }

    /**
     * Replaces the contents in place without notifying the RecyclerView, so the caller must call a
     * notify method afterwards. Because clear runs before addAll, passing translationData itself
     * would leave it empty.
     */
    fun updateTranslation(list: List<QuranText>) {
        this.translationData.apply {
            clear()
            addAll(list)
        }

    }

    /**
     * Same in-place replacement as updateTranslation. The button row moves with the new size,
     * since its position is ayaData.size.
     */
    fun updateAyaList(list: List<QuranText>) {
        this.ayaData.apply {
            clear()
            addAll(list)
        }
    }

    fun setViewTypeOf(type: Int) {
        viewType = type
    }

    /**
     * Takes effect only when that row is next bound; nothing is notified here.
     */
    fun changeTextColor(position: Int) {
        changeTextId = position
    }

    fun setText(size: Float) {
        textSize = size
    }

    /**
     * The viewType parameter is the layout id from getItemViewType, not the field of the same
     * name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val viewLayout =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return CustomViewHolder(viewLayout)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == ayaData.size) R.layout.read_page_btn_layout else R.layout.item_daily_view
    }

    /**
     * The extra row holds the buttons, so an empty ayaData still shows the button row at position
     * 0.
     */
    override fun getItemCount(): Int {
        return ayaData.size + 1
    }

    /**
     * Fonts, theme and view type are read from preferences on each call, so a changed setting
     * shows up as rows are rebound.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        positionOfItem = position
        var sign = ""
        val pref =
            context.getSharedPreferences("kotlinsharedpreference", Context.MODE_PRIVATE)
        if (position != ayaData.size) {
            // The stored index picks an asset path from the string array; with no stored value,
            // index 0 is used.
            val arabicFont = Typeface.createFromAsset(
                context.assets,
                context.resources.getStringArray(R.array.arabic_fonts)[pref.getInt(
                    Utils.ARABIC_FONT_NUMBER_SET, 0
                )]
            )
            val persianFont = Typeface.createFromAsset(
                context.assets, context.resources.getStringArray(R.array.farsi_fonts)[pref.getInt(
                    Utils.FARSI_FONT_NUMBER_SET, 0
                )]
            )
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            val selectedViewType =
                sharedPref.getString(
                    context.resources.getString(R.string.view_type_pref_key),
                    "آیه و ترجمه"
                )
            if (selectedViewType == context.getString(R.string.view_type_aya_translation)) {
                viewType = 0
            } else if (selectedViewType == context.getString(R.string.view_type_just_aya)) {
                viewType = 1
            } else if (selectedViewType == context.getString(R.string.view_type_just_translation)) {
                viewType = 2
            }

            val txtTranslation =
                holder.itemView.findViewById(R.id.item_sura_txt_translation) as TextView
            val txtAya =
                holder.itemView.findViewById(R.id.item_sura_txt_aye) as TextView
            // Stays white unless theme 3 or 4 replaces it. The highlight check below uses it to
            // choose the yellow shade.
            var textColor = ContextCompat.getColor(context, R.color.white)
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
            // numberSpan covers the aya number suffix with this font, and arabicSpan covers the
            // aya text with the chosen Arabic font.
            val tf = Typeface.createFromAsset(context.assets, "fonts/quran_new.ttf")
            val arabicSpan = CustomTypefaceSpan(sign, arabicFont)
            val numberSpan = CustomTypefaceSpan(sign, tf)

            val themeNumber = pref.getInt(Utils.THEME_NUMBER_SET, 0)
            txtAya.typeface = arabicFont
            txtTranslation.typeface = persianFont
            // Only themes 3 and 4 change the text colour, to dark blue; 1, 2 and any other value
            // just swap the background.
            when (themeNumber) {
                1 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_new_bg)
                }
                2 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_green)
                }
                3 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_nocolor)
                    txtAya.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.font_dark_blue_color
                        )
                    )
                    textColor = ContextCompat.getColor(context, R.color.font_dark_blue_color)
                }
                4 -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_t)
                    textColor = ContextCompat.getColor(context, R.color.font_dark_blue_color)
                    txtAya.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.font_dark_blue_color
                        )
                    )
                }
                else -> {
                    txtAya.setBackgroundResource(R.drawable.rectangle_bg_dark)
                }
            }
            var arabicText = ayaData[position].text

            // first aya of a sura (except sura 9): break the line after the opening phrase
            if (ayaData[position].aya == 1 && ayaData[position].sura != 9) {
                // The split index is fixed at 39, so the aya text must be at least 39 characters
                // long or subSequence throws.
                arabicText = arabicText.subSequence(0, 39).toString() + "\n" +
                        arabicText.subSequence(39, arabicText.length)
                txtAya.text = arabicText
            }

            // Appends a space and the aya number between two bracket characters; for aya 5 the
            // suffix is space, bracket, "5", bracket. arabicText.length is where the suffix starts
            // and where the two spans meet.
            val ayaText = arabicText + " \uFD3F" + ayaData[position].aya + "\uFD3E"
            val spannableString = SpannableStringBuilder(ayaText)
            spannableString.setSpan(arabicSpan, 0, arabicText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(
                numberSpan,
                arabicText.length,
                ayaText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Replaces the plain text set above for first ayas, so every aya row shows the spanned
            // text.
            txtAya.text = spannableString

            //set translation text font size
            txtTranslation.textSize = textSize + 6
            //show sura name

            if (ayaData[position].aya == 1 || position == 0) {
                val linearSuraName =
                    holder.itemView.findViewById<View>(R.id.daily_sura_name) as LinearLayout
                linearSuraName.visibility = View.VISIBLE
                val suraNames: Array<String> = context.resources.getStringArray(R.array.sura_names)

            } else {
                // It is hidden explicitly because a recycled holder may still show it from an
                // earlier row.
                holder.itemView.findViewById<View>(R.id.daily_sura_name).visibility = View.GONE
            }

            //set aya's size
            txtAya.textSize = textSize + 12


            //set translation text
            txtTranslation.text = translationData[position].text
            //on long click listener of items
            txtAya.setOnLongClickListener {
                // The adapter position passed here equals the index into ayaData.
                context.play(position)
                true
            }
            //if change text color for item
            if (changeTextId == positionOfItem) {
                // Dark-blue themes (3 and 4) get darkYellow, all others yellow. Rows that are not
                // highlighted go back to textColor, which clears a highlight left on a recycled
                // view.
                if (textColor == ContextCompat.getColor(context, R.color.font_dark_blue_color)) {
                    txtAya.setTextColor(ContextCompat.getColor(context, R.color.darkYellow))
                } else {
                    txtAya.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                }
            } else
                txtAya.setTextColor(textColor)
        } else {
            val registerBtn = holder.itemView.findViewById(R.id.checkedDailyBtn) as Button
            val nextPageBtn = holder.itemView.findViewById(R.id.read_next_page_btn) as
                    Button
            val beforePageBtn = holder.itemView.findViewById(R.id.read_before_page_btn) as
                    Button
            // At page 604 the next button is greyed and made unclickable, and no listener is
            // attached.
            if (numberOfPage == 604) {
                nextPageBtn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.darker_gray
                    )
                )
                nextPageBtn.isClickable = false

            } else {
                nextPageBtn.setTextColor(ContextCompat.getColor(context, R.color.font_dark_blue_color))
                nextPageBtn.isClickable = true
                nextPageBtn.setOnClickListener {
                    context.nextPageView()
                }
            }
            // Same rule for page 1 and the previous button.
            if (numberOfPage == 1) {
                beforePageBtn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.darker_gray
                    )
                )
                beforePageBtn.isClickable = false

            } else {
                beforePageBtn.setTextColor(ContextCompat.getColor(context, R.color.font_dark_blue_color))
                beforePageBtn.isClickable = true
                beforePageBtn.setOnClickListener {
                    context.beforPageView()
                }
            }

            // Logs the page first, then records it as read. The button switches to the registered
            // look only if both calls return without throwing. On an exception only its message
            // goes to Sentry, and the button stays active.
            registerBtn.setOnClickListener {
                try {
                    context.logReadingPage()
                    context.addReadedPage()
                    registerBtn.text = context.getString(R.string.registered)
                    registerBtn.setTextColor(context.getColor(R.color.lightblue))
                    registerBtn.gravity = Gravity.CENTER
                    registerBtn.isClickable = false
                } catch (e: Exception) {
                    Sentry.capture(e.message)
                }
            }
        }
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent)
}
