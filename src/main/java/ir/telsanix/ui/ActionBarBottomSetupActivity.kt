/*
 * Runs a bottom action bar with four tabs (speed, repeat, recitation, settings), where each click
 * opens or closes a shared options panel and recolors that tab's button. setupActionBarBottom
 * binds the views by id and installs the click listeners, so it must run after the layout is set
 * and before any other method touches those views. closeOtherTabs and setAllItemColors keep at
 * most one of the four clicked flags true and reset every icon to its dark form. Choices made in
 * the list adapters come back through changeSpeed, setRepeatCounts, setRecitation and changeView,
 * which store state for subclasses and apply speed to the shared MediaPlayer. The
 * viewTypeOfAdapter value set by subclasses picks the doa icons and recitation lists.
 */
package ir.telsanix.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.sentry.Sentry
import ir.telsanix.BaseActivity
import ir.telsanix.R
import ir.telsanix.Utils
import java.util.Calendar

@Suppress("unused")
abstract class ActionBarBottomSetupActivity: BaseActivity() {

    /**
     * Set to true by setRepeatCounts and never cleared in this class, so readers can tell whether
     * a repeat choice was ever made.
     */
    var repeatCountChanged = false
    /**
     * Compared against the Utils view-adapter constants; the doa value swaps the repeat icon and
     * the recitation arrays.
     */
    var viewTypeOfAdapter = 0
    var speedClicked = false
    /**
     * Last chosen speed, stored even when nothing is playing so it can be applied later.
     */
    var speedChoices = 1f
    var repeatClicked = false
    var repeatCount = 1
    var recitationClicked = false
    var recitationName = ""
    var settingsClicked = false
    /**
     * Null until something assigns it; changeSpeed only touches it while it is playing.
     */
    var mediaPlayer: MediaPlayer? = null


    lateinit var actionBarSettingsBtn: TextView
    lateinit var actionBarRepeatBtn: TextView
    lateinit var actionBarSpeedBtn: TextView
    lateinit var actionBarRecitationBtn: TextView
    lateinit var playBtn: FloatingActionButton
    lateinit var settingsAdapter: SettingsListAdapter
    lateinit var settingsRecycleView: RecyclerView
    lateinit var settingsDetailsRecyclerView: RecyclerView
    lateinit var settingsDetailsAdapter: SettingsDetailsAdapter
    lateinit var settingsDetailsViewTypeBtn: Button
    lateinit var settingsDetailsThemeBtn: Button
    lateinit var settingsDetailsArabicFontBtn: Button
    lateinit var settingsDetailsFarsiFontBtn: Button

    lateinit var settingsView: LinearLayout

    /**
     * Vertical manager for the settings details list, created in setupActionBarBottom and
     * reattached by setupRecycleView.
     */
    lateinit var mlinearManager: LinearLayoutManager

    /**
     * These three adapters are lateinit; changeView notifies only the one matching
     * viewTypeOfAdapter, so that one must be assigned before changeView runs.
     */
    lateinit var suraViewAdapter: SuraViewAdapter
    lateinit var dailyViewAdapter: DailyViewAdapter
    lateinit var doaViewAdapter: DoaViewAdapter
    /**
     * Assigned only by setRecitation; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recitationNow: String


    /**
     * Called from onCreate right after super.onCreate, so in a subclass override that calls super
     * first, it runs before the rest of that override.
     */
    abstract fun setViewTypeOfAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewTypeOfAdapter()
    }

    /**
     * Passes the current time in milliseconds; whether that counts as today is decided by
     * dynamicDB.
     */
    fun readTodayThisDoa(idChele: Long): Boolean {

        val calendar = Calendar.getInstance()
        val todayUnix = calendar.timeInMillis
        return dynamicDB.hasReadTodayThisDoa(idChele, todayUnix)
    }

    fun addCheleDayToDb(cheleId: Long, time: Long) {
        dynamicDB.addCheleDayModel(cheleId, time)
    }


    fun setupActionBarBottom() {

        mlinearManager = LinearLayoutManager(applicationContext)
        actionBarSettingsBtn = findViewById(R.id.settings_tv)
        settingsRecycleView = findViewById(R.id.settings_recycleview)
        settingsDetailsRecyclerView = findViewById(R.id.settings_details_recycleview)
        settingsView = findViewById(R.id.settings_details_view)
        settingsDetailsViewTypeBtn =
            findViewById(R.id.settings_details_toggle_btn_view_type)
        settingsDetailsArabicFontBtn =
            findViewById(R.id.settings_details_toggle_btn_arabic_font)
        settingsDetailsFarsiFontBtn =
            findViewById(R.id.settings_details_toggle_btn_farsi_font)
        settingsDetailsThemeBtn =
            findViewById(R.id.settings_details_toggle_btn_theme)

        // Each of the four toggle buttons replaces the details adapter with one for its settings
        // type and reattaches it through setupRecycleView.
        settingsDetailsViewTypeBtn.setOnClickListener {
            settingsDetailsAdapter =
                SettingsDetailsAdapter(Utils.SETTINGS_VIEW_TYPE, this)
            setupRecycleView()
        }

        settingsDetailsArabicFontBtn.setOnClickListener {
            settingsDetailsAdapter =
                SettingsDetailsAdapter(Utils.SETTINGS_FONT_ARABIC_TYPE, this)
            setupRecycleView()
        }

        settingsDetailsFarsiFontBtn.setOnClickListener {
            settingsDetailsAdapter =
                SettingsDetailsAdapter(Utils.SETTINGS_FONT_FARSI_TYPE, this)
            setupRecycleView()
        }

        settingsDetailsThemeBtn.setOnClickListener {
            settingsDetailsAdapter =
                SettingsDetailsAdapter(Utils.SETTINGS_THEME_TYPE, this)
            setupRecycleView()
        }

        // The tab option list scrolls horizontally with its own manager, separate from the
        // vertical mlinearManager used for details.
        val manager = LinearLayoutManager(applicationContext)
        manager.orientation = RecyclerView.HORIZONTAL

        settingsRecycleView.layoutManager = manager



        actionBarRepeatBtn = findViewById(R.id.repeat_tv)
        actionBarRecitationBtn = findViewById(R.id.recitation_tv)
        actionBarSpeedBtn = findViewById(R.id.speed_tv)


        // A second click on an open tab hides the list and resets all tabs; a first click opens
        // it.
        actionBarSpeedBtn.setOnClickListener {
            if (speedClicked) {
                speedClicked = false
                settingsRecycleView.visibility = View.GONE
                setAllItemColors()
            } else {
                speedClicked = true
                settingsRecycleView.visibility = View.VISIBLE
                // Must come before the recoloring below, because closeOtherTabs calls
                // setAllItemColors, which paints every button dark again.
                closeOtherTabs(1)
                actionBarSpeedBtn.setTextColor(
                    ContextCompat.getColor(applicationContext, R.color.lightblue)
                )

                actionBarSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(
                    null, getDrawable(R.drawable.speed_ic_light), null, null
                )

                // The tab numbers passed to SettingsListAdapter match those in closeOtherTabs: 1
                // speed, 2 repeat, 3 recitation, 4 settings.
                setAdapterToRecycleView(1)

            }
        }


        actionBarRepeatBtn.setOnClickListener {
            if (repeatClicked) {
                repeatClicked = false
                settingsRecycleView.visibility = View.GONE
                setAllItemColors()
            } else {
                repeatClicked = true
                closeOtherTabs(2)

                settingsRecycleView.visibility = View.VISIBLE
                actionBarRepeatBtn.setTextColor(
                    ContextCompat.getColor(applicationContext, R.color.lightblue)
                )


                // In the doa view this button shows a view icon instead of a repeat icon;
                // setAllItemColors makes the same check for the dark variant.
                if (viewTypeOfAdapter != Utils.DOA_VIEW_ADAPTER_CHANGE)
                    actionBarRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(
                        null, getDrawable(R.drawable.baseline_repeat_light), null, null
                    )
                else
                    actionBarRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(
                        null, getDrawable(R.drawable.baseline_view_light), null, null
                    )

                setAdapterToRecycleView(2)
            }
        }


        actionBarRecitationBtn.setOnClickListener {
            if (recitationClicked) {
                recitationClicked = false
                settingsRecycleView.visibility = View.GONE
                setAllItemColors()
            } else {
                closeOtherTabs(3)

                recitationClicked = true
                settingsRecycleView.visibility = View.VISIBLE
                actionBarRecitationBtn.setTextColor(
                    ContextCompat.getColor(applicationContext, R.color.lightblue)
                )
                actionBarRecitationBtn.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    getDrawable(R.drawable.baseline_record_voice_over_light),
                    null,
                    null
                )
                setAdapterToRecycleView(3)
            }

        }

        // The settings tab shows settingsView instead of the shared option list and starts on the
        // view-type page.
        actionBarSettingsBtn.setOnClickListener {
            if (settingsClicked) {
                settingsClicked = false
                settingsView.visibility = View.GONE
                setAllItemColors()
            } else {
                closeOtherTabs(4)

                settingsClicked = true
                settingsView.visibility = View.VISIBLE
                // closeOtherTabs only hides settingsView, so the option list left open by another
                // tab is hidden here.
                settingsRecycleView.visibility = View.GONE
                // Checking the view-type toggle keeps the selected button in step with the
                // view-type adapter created on the next line.
                settingsView.findViewById<MaterialButtonToggleGroup>(R.id.toggle_button_group)
                    .check(R.id.settings_details_toggle_btn_view_type)
                settingsDetailsAdapter = SettingsDetailsAdapter(Utils.SETTINGS_VIEW_TYPE, this)

                actionBarSettingsBtn.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.lightblue
                    )
                )

                actionBarSettingsBtn.setCompoundDrawablesWithIntrinsicBounds(
                    null, getDrawable(R.drawable.ic_baseline_settings_light), null, null
                )
                setupRecycleView()
            }

        }


    }

    /**
     * Hides the settings panel, resets all colors and flags, then marks only the given tab as
     * open; any number outside 1 to 4 leaves every flag false.
     */
    fun closeOtherTabs(currentVisitingTabNum: Int) {
        settingsView.visibility = View.GONE
        setAllItemColors()
        when (currentVisitingTabNum) {
            1 -> {
                speedClicked = true
                repeatClicked = false
                recitationClicked = false
                settingsClicked = false
            }

            2 -> {
                repeatClicked = true
                speedClicked = false
                recitationClicked = false
                settingsClicked = false
            }
            3 -> {
                recitationClicked = true
                speedClicked = false
                repeatClicked = false
                settingsClicked = false
            }

            4 -> {
                settingsClicked = true
                speedClicked = false
                repeatClicked = false
                recitationClicked = false
            }

        }
    }

    /**
     * Besides restoring the dark colors and icons, this clears all four flags, so a caller that
     * set a flag beforehand relies on closeOtherTabs to set it again.
     */
    fun setAllItemColors() {
        actionBarSpeedBtn.setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.font_dark_blue_color
            )
        )
        actionBarRecitationBtn.setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.font_dark_blue_color
            )
        )
        actionBarRepeatBtn.setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.font_dark_blue_color
            )
        )
        actionBarSettingsBtn.setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.font_dark_blue_color
            )
        )


        actionBarSpeedBtn.setCompoundDrawablesWithIntrinsicBounds(
            null, getDrawable(R.drawable.speed_ic_dark), null, null
        )

        if (viewTypeOfAdapter != Utils.DOA_VIEW_ADAPTER_CHANGE)
            actionBarRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(
                null, getDrawable(R.drawable.baseline_repeat_24), null, null
            )
        else
            actionBarRepeatBtn.setCompoundDrawablesWithIntrinsicBounds(
                null, getDrawable(R.drawable.baseline_view_24), null, null
            )


        actionBarRecitationBtn.setCompoundDrawablesWithIntrinsicBounds(
            null, getDrawable(R.drawable.baseline_record_voice_over_24), null, null
        )

        actionBarSettingsBtn.setCompoundDrawablesWithIntrinsicBounds(
            null, getDrawable(R.drawable.ic_baseline_settings_24), null, null
        )

        speedClicked = false
        repeatClicked = false
        recitationClicked = false
        settingsClicked = false
    }


    /**
     * The speed is stored first so it is kept even when no playback is running; it is pushed into
     * playbackParams only while the player is playing. Any exception is sent to Sentry with only
     * its message and otherwise ignored.
     */
    fun changeSpeed(mSpeedChoice: Float) {

        speedChoices = mSpeedChoice

        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    // Set speed in playback parameters
                    mediaPlayer!!.playbackParams =
                        mediaPlayer!!.playbackParams.setSpeed(mSpeedChoice)

                }


            }
        } catch (e: Exception) {
            Sentry.capture(e.message)
        }
    }

    /**
     * Builds a new list adapter for the tab on each open, so the list shows only that tab's
     * options.
     */
    fun setAdapterToRecycleView(selectedTabNumber: Int) {
        settingsAdapter = SettingsListAdapter(selectedTabNumber, this)
        settingsRecycleView.adapter = settingsAdapter
    }

    /**
     * Stores the choice and raises repeatCountChanged, which nothing in this class lowers again.
     */
    fun setRepeatCounts(choice: Int) {
        repeatCount = choice
        repeatCountChanged = true
    }

    /**
     * Makes the details list visible and attaches the current settingsDetailsAdapter, which the
     * caller must assign first.
     */
    fun setupRecycleView() {
        settingsDetailsRecyclerView.layoutManager = mlinearManager

        settingsDetailsRecyclerView.visibility = View.VISIBLE
        settingsDetailsRecyclerView.adapter = settingsDetailsAdapter
    }


    /**
     * Any viewTypeOfAdapter value other than the three constants does nothing.
     */
    fun changeView() {

        when (viewTypeOfAdapter) {
            Utils.SURA_VIEW_ADAPTER_CHANGE -> {
                suraViewAdapter.notifyDataSetChanged()
            }

            Utils.DAILY_VIEW_ADAPTER_CHANGE -> {
                dailyViewAdapter.notifyDataSetChanged()
            }

            Utils.DOA_VIEW_ADAPTER_CHANGE -> {
                doaViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Picks the normal or doa name and URL arrays by view type, saves the chosen name under the
     * matching preference key, then maps it to a URL by its position among the first four names.
     */
    fun setRecitation(recitationChoice: String) {
        this.recitationName = recitationChoice
        // The local recitationName shadows the field, which is why the field is set through this
        // on the line above.
        val recitationName: Array<String>
        val recitationUrl: Array<String>
        val key: String
        // Every view type except the doa view uses the regular recitation list
        if (viewTypeOfAdapter != Utils.DOA_VIEW_ADAPTER_CHANGE) {
            recitationName = resources.getStringArray(R.array.recitationNames)
            recitationUrl = resources.getStringArray(R.array.recitationUrls)
            key = resources.getString(R.string.recitation_pref_key)
            // The choice is saved with apply, which writes in the background, and it is saved even
            // if it matches none of the names below.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(
                key, recitationChoice
            ).apply()
        } else {
            recitationName = resources.getStringArray(R.array.recitationNames_doa)
            recitationUrl = resources.getStringArray(R.array.recitationUrls_doa)
            key = resources.getString(R.string.recitation_doa_pref_key)
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(
                key, recitationChoice
            ).apply()
        }

        // Example: if the choice equals recitationName[2], recitationNow becomes recitationUrl[2].
        // A name that is not among the first four falls back to URL 0. Matching indexes the array
        // in order, so an array shorter than four throws once matching reaches a missing index.
        when (recitationChoice) {
            recitationName[0] -> {
                recitationNow = recitationUrl[0]
            }

            recitationName[1] -> {
                recitationNow = recitationUrl[1]
            }

            recitationName[2] -> {
                recitationNow = recitationUrl[2]
            }

            recitationName[3] -> {
                recitationNow = recitationUrl[3]
            }

            else -> {
                recitationNow = recitationUrl[0]
            }
        }
    }

    /**
     * When any tab is open, back closes that tab's panel instead of leaving the activity; only
     * with all tabs closed does it fall through to the default behavior.
     */
    override fun onBackPressed() {

        if (speedClicked || repeatClicked || recitationClicked || settingsClicked) {
            if (settingsClicked)
                // Other tabs use the option list, and settingsView is already hidden for them
                // because closeOtherTabs hid it when they opened.
                settingsView.visibility = View.GONE
            else
                settingsRecycleView.visibility = View.GONE

            setAllItemColors()
        } else
            super.onBackPressed()


    }

}
