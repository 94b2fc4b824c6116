/*
 * Shows a settings screen for whichever of four setting kinds dataType names: view type, theme,
 * Farsi font or Arabic font. getItemViewType picks the layout for that kind, and onBindViewHolder
 * calls the matching setup method; the view-type layout and binder serve as the fallback for any
 * other dataType. Each setup method reads the saved choice and checks the matching radio button.
 * It then installs a listener that saves a new choice through a set method. Every set method
 * writes its preference and then calls context.changeView(), so the activity redraws after each
 * change.
 */
package ir.telsanix.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.R
import ir.telsanix.Utils

/**
 * The context must be an ActionBarBottomSetupActivity because every set method calls its
 * changeView.
 */
class SettingsDetailsAdapter(private val dataType: Int, private val context: ActionBarBottomSetupActivity) : RecyclerView.Adapter<SettingsDetailsAdapter.CustomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        return CustomViewHolder(view)
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent)
    override fun getItemCount(): Int {
        return dataTypeCounts
    }

    /**
     * Returns a layout resource id that onCreateViewHolder inflates directly; an unknown dataType
     * falls through to the view-types layout, matching the else branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {

        if (dataType == Utils.SETTINGS_VIEW_TYPE) {
            return R.layout.item_settings_details_view_types
        } else if (dataType == Utils.SETTINGS_THEME_TYPE) {
            return R.layout.item_settings_details_theme
        } else if (dataType == Utils.SETTINGS_FONT_FARSI_TYPE) {
            return R.layout.item_settings_details_farsi_fonts
        } else if (dataType == Utils.SETTINGS_FONT_ARABIC_TYPE) {
            return R.layout.item_settings_details_arabic_fonts
        }
        return R.layout.item_settings_details_view_types
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        if (dataType == Utils.SETTINGS_VIEW_TYPE) {
            viewTypeSetup(holder)
        } else if (dataType == Utils.SETTINGS_THEME_TYPE) {
            themeSetup(holder)
        } else if (dataType == Utils.SETTINGS_FONT_FARSI_TYPE) {
            farsiFontSetup(holder)
        } else if (dataType == Utils.SETTINGS_FONT_ARABIC_TYPE) {
            arabicFontSetup(holder)
        } else {
            viewTypeSetup(holder)
        }
    }

    private fun arabicFontSetup(holder: CustomViewHolder) {
        // Every setup method looks up R.id.radio_group_view_type, so all four layouts must contain
        // a RadioGroup with that id.
        val radioGroup = holder.itemView.findViewById<RadioGroup>(R.id.radio_group_view_type)
        val share = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        // Both fonts and the theme are stored as ints from 0 to 4 in the SHP_FILE_NAME file,
        // reading as 0 when nothing is saved.
        val aFontNumber = share.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)
        // An out-of-range value, such as 7, checks the first font button.
        when (aFontNumber) {
            0 -> radioGroup.check(R.id.settings_details_gb_font1)
            1 -> radioGroup.check(R.id.settings_details_gb_font2)
            2 -> radioGroup.check(R.id.settings_details_gb_font3)
            3 -> radioGroup.check(R.id.settings_details_gb_font4)
            4 -> radioGroup.check(R.id.settings_details_gb_font5)
            else -> radioGroup.check(R.id.settings_details_gb_font1)
        }
        // The listener is attached after the initial check, because RadioGroup.check notifies the
        // listener; attaching it first would save the same value again and call changeView during
        // binding.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Button order maps to the stored index, so the third button saves 2.
                R.id.settings_details_gb_font1 -> setArabicFont(0)
                R.id.settings_details_gb_font2 -> setArabicFont(1)
                R.id.settings_details_gb_font3 -> setArabicFont(2)
                R.id.settings_details_gb_font4 -> setArabicFont(3)
                R.id.settings_details_gb_font5 -> setArabicFont(4)
                else -> setArabicFont(0)
            }
        }
    }

    private fun farsiFontSetup(holder: CustomViewHolder) {
        val radioGroup = holder.itemView.findViewById<RadioGroup>(R.id.radio_group_view_type)
        val share = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        // Same flow and button ids as arabicFontSetup, but read from and written to
        // FARSI_FONT_NUMBER_SET.
        val farsiFontNumber = share.getInt(Utils.FARSI_FONT_NUMBER_SET, 0)
        when (farsiFontNumber) {
            0 -> radioGroup.check(R.id.settings_details_gb_font1)
            1 -> radioGroup.check(R.id.settings_details_gb_font2)
            2 -> radioGroup.check(R.id.settings_details_gb_font3)
            3 -> radioGroup.check(R.id.settings_details_gb_font4)
            4 -> radioGroup.check(R.id.settings_details_gb_font5)
            else -> radioGroup.check(R.id.settings_details_gb_font1)
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.settings_details_gb_font1 -> setFarsiFont(0)
                R.id.settings_details_gb_font2 -> setFarsiFont(1)
                R.id.settings_details_gb_font3 -> setFarsiFont(2)
                R.id.settings_details_gb_font4 -> setFarsiFont(3)
                R.id.settings_details_gb_font5 -> setFarsiFont(4)
                else -> setFarsiFont(0)
            }
        }
    }

    private fun viewTypeSetup(holder: CustomViewHolder) {
        val radioGroup = holder.itemView.findViewById<RadioGroup>(R.id.radio_group_view_type)
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val prefKey = context.resources.getString(R.string.view_type_pref_key)
        // The view type is kept as a string in the default preferences under view_type_pref_key,
        // unlike the int settings in SHP_FILE_NAME; a missing value reads as the
        // aya-with-translation string.
        val viewType = sharedPrefs.getString(prefKey, context.getString(R.string.view_type_aya_translation))
        // The stored string is compared with the current resource strings, so any unmatched string
        // selects aya with translation.
        when {
            viewType == context.getString(R.string.view_type_aya_translation) -> radioGroup.check(R.id.settings_details_gb_aya_translation)
            viewType == context.getString(R.string.view_type_just_aya) -> radioGroup.check(R.id.settings_details_gb_just_aya)
            viewType == context.getString(R.string.view_type_just_translation) -> radioGroup.check(R.id.settings_details_gb_just_translation)
            else -> radioGroup.check(R.id.settings_details_gb_aya_translation)
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The listener passes a string resource id, and setViewType resolves it to the
                // text that is stored.
                R.id.settings_details_gb_aya_translation -> setViewType(R.string.view_type_aya_translation)
                R.id.settings_details_gb_just_aya -> setViewType(R.string.view_type_just_aya)
                R.id.settings_details_gb_just_translation -> setViewType(R.string.view_type_just_translation)
                else -> setViewType(R.string.view_type_aya_translation)
            }
        }
    }

    private fun themeSetup(holder: CustomViewHolder) {
        val radioGroup = holder.itemView.findViewById<RadioGroup>(R.id.radio_group_view_type)
        val share = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        val themeNumber = share.getInt(Utils.THEME_NUMBER_SET, 0)
        // Theme indices 0 to 4 map to theme1_rb through theme5_rb, and any other value checks
        // theme1_rb.
        when (themeNumber) {
            0 -> radioGroup.check(R.id.theme1_rb)
            1 -> radioGroup.check(R.id.theme2_rb)
            2 -> radioGroup.check(R.id.theme3_rb)
            3 -> radioGroup.check(R.id.theme4_rb)
            4 -> radioGroup.check(R.id.theme5_rb)
            else -> radioGroup.check(R.id.theme1_rb)
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.theme1_rb -> setTheme(0)
                R.id.theme2_rb -> setTheme(1)
                R.id.theme3_rb -> setTheme(2)
                R.id.theme4_rb -> setTheme(3)
                R.id.theme5_rb -> setTheme(4)
                else -> setTheme(0)
            }
        }
    }

    private fun setViewType(viewTypeString: Int) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // changeView on the next step already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(context.resources.getString(R.string.view_type_pref_key), context.getString(viewTypeString))
                .apply()
        context.changeView()
    }

    private fun setTheme(theme: Int) {
        val share = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        share.edit().putInt(Utils.THEME_NUMBER_SET, theme).apply()
        context.changeView()
    }

    private fun setArabicFont(font: Int) {
        val share = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        share.edit().putInt(Utils.ARABIC_FONT_NUMBER_SET, font).apply()
        context.changeView()
    }

    private fun setFarsiFont(font: Int) {
        val share = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        share.edit().putInt(Utils.FARSI_FONT_NUMBER_SET, font).apply()
        context.changeView()
    }

    private fun createFarsiFontsRadioButton(holder: CustomViewHolder) {
        // The loop always creates five buttons, so NUMBEROFFARSIFONTS and the farsi_fonts array
        // both need at least five entries; each button shows the sample text in the font loaded
        // from assets.
        val setFonts1 = arrayOfNulls<RadioButton>(Utils.NUMBEROFFARSIFONTS)
        val rg = holder.itemView.findViewById<RadioGroup>(R.id.settings_details_groupbtn)
        val fontList = context.resources.getStringArray(R.array.farsi_fonts)
        for (i in 0 until 5) {
            setFonts1[i] = RadioButton(context)
            setFonts1[i]!!.setText(R.string.translation_sample)
            val tf = Typeface.createFromAsset(context.getAssets(), fontList[i])
            setFonts1[i]!!.setTypeface(tf)
            // Ids start at 100, so the button for font index 2 gets id 102.
            setFonts1[i]!!.setId(100 + i)
            rg.addView(setFonts1[i])
        }
    }

    private fun createThemesRadioButton(holder: CustomViewHolder) {
        // The array is sized by NUMBEROFFARSIFONTS but filled with five buttons, so that constant
        // must be at least 5 here too.
        val setThemes = arrayOfNulls<RadioButton>(Utils.NUMBEROFFARSIFONTS)
        val rg = holder.itemView.findViewById<RadioGroup>(R.id.settings_details_groupbtn)
        // Horizontal orientation puts the theme buttons in one row, and each button is set to 200
        // pixels high.
        rg.orientation = LinearLayout.HORIZONTAL
        for (i in 0 until 5) {
            setThemes[i] = RadioButton(context)
            setThemes[i]!!.setCompoundDrawables(null, context.resources.getDrawable(R.drawable.theme1), null, null)
            setThemes[i]!!.height = 200
            setThemes[i]!!.setId(100 + i)
            rg.addView(setThemes[i])
        }
    }

    private fun createArabicFontsRadioButton(holder: CustomViewHolder) {
        // NUMBEROFARABICFONTS and the arabic_fonts array must each hold at least five entries for
        // the fixed loop below.
        val setFonts = arrayOfNulls<RadioButton>(Utils.NUMBEROFARABICFONTS)
        val rg = holder.itemView.findViewById<RadioGroup>(R.id.settings_details_groupbtn)
        val fontList = context.resources.getStringArray(R.array.arabic_fonts)
        for (i in 0 until 5) {
            setFonts[i] = RadioButton(context)
            setFonts[i]!!.setText(R.string.aye_sample)
            val tf = Typeface.createFromAsset(context.getAssets(), fontList[i])
            setFonts[i]!!.setTypeface(tf)
            // Arabic ids run from 1000 to 1004, apart from the 100 to 104 range used for the Farsi
            // and theme buttons.
            setFonts[i]!!.setId(1000 + i)
            rg.addView(setFonts[i])
        }
    }

    private fun createViewTypesRadioButton(holder: CustomViewHolder) {
        val setViewTypes = arrayOfNulls<RadioButton>(3)
        val rg = holder.itemView.findViewById<RadioGroup>(R.id.settings_details_groupbtn)
        for (i in 0..2) {
            setViewTypes[i] = RadioButton(context)
            // The viewType array needs at least three labels and is fetched again on each pass.
            setViewTypes[i]!!.text = context.resources.getStringArray(R.array.viewType)[i]
            // Ids 0, 1 and 2 equal each label's array index.
            setViewTypes[i]!!.id = i
            rg.addView(setViewTypes[i])
        }
    }

    /**
     * Fixed at 1, which getItemCount returns, so the binders never need the position.
     */
    private val dataTypeCounts: Int
        get() = 1
}
