/*
 * Lets the user pick a background theme, an Arabic font and a Farsi font, each stored as a page
 * index of one shared ViewPager. Three tab buttons switch the pager between three adapters, and
 * the integer flag records which tab is shown. Leaving a tab writes the pager's current index
 * under that tab's preference key. Entering a tab reads its stored index back, defaulting to 0. OK
 * stores the index for the tab on screen and closes the screen; Cancel only closes it, so indexes
 * already saved by earlier tab switches stay written.
 */
package ir.telsanix

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class SetThemeActivity : BaseActivity() {
    private lateinit var okBtn: Button
    private lateinit var backgroundBtn:Button
    private lateinit var arabicFontBtn: Button
    private lateinit var farsiFontBtn: Button
    private lateinit var viewPager: ViewPager
    /**
     * Active tab: 0 for theme, 1 for Arabic font, 2 for Farsi font. It is -1 only until onCreate
     * sets it to 0, and every listener branches on it to choose which preference key gets the
     * current page.
     */
    var flag=-1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_theme)
        val leftNav: ImageButton = findViewById(R.id.left_nav)
        val rightNav: ImageButton = findViewById(R.id.right_nav)
        viewPager = findViewById(R.id.viewPager)
        // arrowScroll pages one item in the given direction, so these arrows page whichever
        // adapter is currently attached.
        leftNav.setOnClickListener {
            viewPager.arrowScroll(View.FOCUS_LEFT)
        }
        rightNav.setOnClickListener {
            viewPager.arrowScroll(View.FOCUS_RIGHT)
        }
        // The same preferences object is read when a tab is restored and written through the
        // single editor below, which all four listeners share.
        sharedP = getSharedPreferences(Utils.SHP_FILE_NAME, MODE_PRIVATE)
        // sharedPreferences
        val sharedPrefrencesEditor: SharedPreferences.Editor = sharedP.edit()
        this.okBtn = findViewById(R.id.ok_btn_set_theme);
        this.backgroundBtn = findViewById(R.id.theme_change_btn_theme);
        this.arabicFontBtn = findViewById(R.id.arabic_font_change_btn_theme);
        this.farsiFontBtn = findViewById(R.id.farsi_font_change_btn_theme);
        val fm: FragmentManager = this.supportFragmentManager
        // The three adapters are built once and reused, so returning to a tab attaches the same
        // adapter instance again.
        val themesPagerAdapter = ThemesPagerAdapter(fm, 4)
        val arabicFontPagerAdapter = ArabicFontPagerAdapter(fm, 4)
        val farsiPagerAdapter = FarsiFontPagerAdapter(fm, 4)
        viewPager.adapter = themesPagerAdapter
        // ViewPager clamps the requested item into range, so a stored index at or past the page
        // count shows the last page instead.
        viewPager.currentItem = sharedP.getInt(Utils.THEME_NUMBER_SET, 0)
        flag = 0;
        // The highlighted color marks the active tab and the other two buttons are reset to white.
        // Each tab listener repeats this for its own button.
        backgroundBtn.setBackgroundColor(this.getColor(R.color.bg_sura_view))
        arabicFontBtn.setBackgroundColor(this.getColor(R.color.white))
        farsiFontBtn.setBackgroundColor(this.getColor(R.color.white))
        backgroundBtn.setOnClickListener {
            // Switching only when another tab is active; the current selection is saved first
            if (flag != 0) {
                // For example, leaving the Arabic tab while it shows page 2 writes 2 under
                // ARABIC_FONT_NUMBER_SET before the theme pager replaces it. Flag 0 needs no
                // branch here, since the outer check excludes it.
                when (flag) {
                    1 -> {
                        sharedPrefrencesEditor.putInt(Utils.ARABIC_FONT_NUMBER_SET,viewPager.currentItem);
                        sharedPrefrencesEditor.apply();
                        sharedPrefrencesEditor.commit();
                    }
                    2 -> {
                        sharedPrefrencesEditor.putInt(Utils.FARSI_FONT_NUMBER_SET,viewPager.currentItem);
                        sharedPrefrencesEditor.apply();
                        sharedPrefrencesEditor.commit();
                    }
                }
                backgroundBtn.setBackgroundColor(this.getColor(R.color.bg_sura_view))
                arabicFontBtn.setBackgroundColor(this.getColor(R.color.white))
                farsiFontBtn.setBackgroundColor(this.getColor(R.color.white))
                // The adapter must be attached before currentItem is set, because the restored
                // index is checked against the newly attached adapter's page count.
                viewPager.adapter = themesPagerAdapter
                viewPager.currentItem = sharedP.getInt(Utils.THEME_NUMBER_SET, 0)
                flag = 0;
            }

        }
        // Follows the theme tab's pattern: it saves the index of the tab being left, highlights
        // this button, attaches the Arabic font adapter and restores that adapter's stored index.
        arabicFontBtn.setOnClickListener {
            if (flag != 1) {
                when (flag) {
                    0 -> {
                        sharedPrefrencesEditor.putInt(Utils.THEME_NUMBER_SET,viewPager.currentItem);
                        sharedPrefrencesEditor.apply();
                        sharedPrefrencesEditor.commit();
                    }
                    2 -> {
                        sharedPrefrencesEditor.putInt(Utils.FARSI_FONT_NUMBER_SET,viewPager.currentItem);
                        sharedPrefrencesEditor.apply();
                        sharedPrefrencesEditor.commit();
                    }
                }
                arabicFontBtn.setBackgroundColor(this.getColor(R.color.bg_sura_view))
                backgroundBtn.setBackgroundColor(this.getColor(R.color.white))
                farsiFontBtn.setBackgroundColor(this.getColor(R.color.white))
                viewPager.adapter = arabicFontPagerAdapter
                viewPager.currentItem = sharedP.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)
                flag = 1;
            }


        }
        // Mirrors the other two tabs for the Farsi font, using flag 2 and FARSI_FONT_NUMBER_SET.
        farsiFontBtn.setOnClickListener {
            if (flag != 2) {
                when (flag) {
                    0 -> {
                        sharedPrefrencesEditor.putInt(Utils.THEME_NUMBER_SET,viewPager.currentItem);
                        sharedPrefrencesEditor.apply();
                        sharedPrefrencesEditor.commit();
                    }
                    1 -> {
                        sharedPrefrencesEditor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem);
                        sharedPrefrencesEditor.apply();
                        sharedPrefrencesEditor.commit();
                    }
                }
                farsiFontBtn.setBackgroundColor(this.getColor(R.color.bg_sura_view))
                arabicFontBtn.setBackgroundColor(this.getColor(R.color.white))
                backgroundBtn.setBackgroundColor(this.getColor(R.color.white))
                viewPager.adapter = farsiPagerAdapter
                viewPager.currentItem = sharedP.getInt(Utils.FARSI_FONT_NUMBER_SET, 0)
                flag = 2
            }

        }
        // Saves only the tab on screen. Indexes for the other tabs were written when those tabs
        // were left, or keep their earlier values if they were never opened.
        okBtn.setOnClickListener {
            when (flag) {
                0 -> {
                    sharedPrefrencesEditor.putInt(Utils.THEME_NUMBER_SET, viewPager.currentItem);
                    sharedPrefrencesEditor.apply();
                    sharedPrefrencesEditor.commit();
                }
                1 -> {
                    sharedPrefrencesEditor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem);
                    sharedPrefrencesEditor.apply();
                    sharedPrefrencesEditor.commit();
                }
                2 -> {
                    sharedPrefrencesEditor.putInt(Utils.FARSI_FONT_NUMBER_SET, viewPager.currentItem);
                    sharedPrefrencesEditor.apply();
                    sharedPrefrencesEditor.commit();
                }
            }
            finish();
        }
        // Cancel closes the picker without saving the page on screen.
        findViewById<Button>(R.id.cancel_btn_set_theme).setOnClickListener { finish() }


    }//END ONCREATE
    /**
     * Each adapter reports Utils.NUMBEROFTHEMES pages and builds a new fragment for each position.
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
     * state.
     */
    inner class ThemesPagerAdapter(fm: androidx.fragment.app.FragmentManager, numberOfThemes: Int) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = ThemeFragment().newInstance(position)

        override fun getCount(): Int {
            return Utils.NUMBEROFTHEMES
        }
    }
    inner class ArabicFontPagerAdapter(fm: androidx.fragment.app.FragmentManager, numberOfThemes: Int) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The position passed to newInstance is the same index that is later stored under the
         * Arabic font key.
         */
        override fun getItem(position: Int): Fragment = ArabicFontFragment().newInstance(position)

        override fun getCount(): Int {
            return Utils.NUMBEROFTHEMES
        }
    }
    inner class FarsiFontPagerAdapter(fm: androidx.fragment.app.FragmentManager, numberOfThemes: Int) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = FarsiFontFragment().newInstance(position)

        override fun getCount(): Int {
            return Utils.NUMBEROFTHEMES
        }
    }

}//END ACTIVITY
