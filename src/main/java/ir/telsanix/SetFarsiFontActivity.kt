/*
 * Lets the user pick one page in each of three sets (themes, Arabic fonts, Farsi fonts), all shown
 * in one ViewPager, and saves the chosen page index for each set in shared preferences. The three
 * tab buttons swap the pager's adapter. Before each swap, the index on screen for the set being
 * left is saved under that set's key, and the new set opens at its own stored index. OK saves the
 * index for the active set and closes. Cancel closes without saving the page on screen, but
 * indices already saved during a switch stay saved. The adapter in the pager and the value of flag
 * must always change together.
 */
package ir.telsanix

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class SetFarsiFontActivity : BaseActivity() {

    private lateinit var farsiFontBtn: Button
    private lateinit var backgroundBtn: Button
    private lateinit var arabicFontBtn: Button
    private lateinit var okBtn: Button
    /**
     * A single pager serves all three sets; its currentItem is the value that gets saved, and a
     * page's position is the index written to preferences.
     */
    private lateinit var viewPager: ViewPager
    // Current page set: 0 = themes, 1 = Arabic fonts, 2 = Farsi fonts
    var flag = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_farsi_font)
        // The one editor created below is captured by every click handler, so all writes go
        // through it, each put followed by apply and commit.
        sharedP = getSharedPreferences(Utils.SHP_FILE_NAME, MODE_PRIVATE)
        val editor = sharedP.edit()
        val leftNavBtn: ImageButton = findViewById(R.id.left_nav)
        val rightNavBtn: ImageButton = findViewById(R.id.right_nav)
        viewPager = findViewById(R.id.viewPager)
        // The arrow buttons move the pager by one page, like a swipe; they save nothing, since
        // saving happens only on OK or on a tab switch.
        leftNavBtn.setOnClickListener {
            viewPager.arrowScroll(View.FOCUS_LEFT)
        }
        rightNavBtn.setOnClickListener {
            viewPager.arrowScroll(View.FOCUS_RIGHT)
        }
        backgroundBtn = findViewById(R.id.theme_change_btn_farsi)
        arabicFontBtn = findViewById(R.id.arabic_font_change_btn_farsi)
        farsiFontBtn = findViewById(R.id.farsi_font_change_btn_farsi)
        okBtn = findViewById(R.id.ok_btn_set_farsi_font)
        // Saves the index under the key that flag selects and then finishes. For example, flag 1
        // with page 3 showing stores 3 under ARABIC_FONT_NUMBER_SET. The when has no else, so any
        // other flag value just finishes.
        okBtn.setOnClickListener {
            when (flag) {
                0 -> {
                    editor.putInt(Utils.THEME_NUMBER_SET, viewPager.currentItem)
                    editor.apply()
                    editor.commit()
                }
                1 -> {
                    editor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem)
                    editor.apply()
                    editor.commit()
                }
                2 -> {
                    editor.putInt(Utils.FARSI_FONT_NUMBER_SET, viewPager.currentItem)
                    editor.apply()
                    editor.commit()
                }
            }
            finish()
        }
        // Cancel closes the picker without saving the page on screen.
        findViewById<Button>(R.id.cancel_btn_set_farsi_font).setOnClickListener { finish() }
        // Each adapter is built once and reused by the tab handlers, so switching back to a set
        // reattaches the same adapter instance.
        var themesAdapter = ThemesPagerAdapter(supportFragmentManager, 4)
        val arabicFontAdapter = ArabicFontPagerAdapter(supportFragmentManager, 4)
        var farsiFontAdapter = FarsiFontPagerAdapter(supportFragmentManager, 4)
        // The screen starts on the Farsi set. The active tab is coloured bg_sura_view and the
        // other two white, the same pattern each tab handler applies.
        farsiFontBtn.setBackgroundColor(getColor(R.color.bg_sura_view))
        arabicFontBtn.setBackgroundColor(getColor(R.color.white))
        backgroundBtn.setBackgroundColor(getColor(R.color.white))
        viewPager.adapter = farsiFontAdapter
        viewPager.currentItem = sharedP.getInt(Utils.FARSI_FONT_NUMBER_SET, 0)
        // Setting flag here makes OK save under FARSI_FONT_NUMBER_SET even if no tab is ever
        // tapped.
        flag = 2
        // Tapping the tab that is already active does nothing. Otherwise the index of the set
        // being left is saved first. For example, leaving Farsi on page 2 stores 2 under
        // FARSI_FONT_NUMBER_SET before the themes are shown.
        backgroundBtn.setOnClickListener {
            if (flag != 0) {
                when (flag) {
                    1 -> {
                        editor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem)
                        editor.apply()
                        editor.commit()
                    }
                    2 -> {
                        editor.putInt(Utils.FARSI_FONT_NUMBER_SET, viewPager.currentItem)
                        editor.apply()
                        editor.commit()
                    }
                }
                backgroundBtn.setBackgroundColor(getColor(R.color.bg_sura_view))
                arabicFontBtn.setBackgroundColor(getColor(R.color.white))
                farsiFontBtn.setBackgroundColor(getColor(R.color.white))
                // The new set opens on its stored choice, not on its first page.
                viewPager.adapter = themesAdapter
                viewPager.currentItem = sharedP.getInt(Utils.THEME_NUMBER_SET, 0)
                flag = 0
            }
        }
        // Same switch for the Arabic set: it saves the themes or Farsi index, then shows the
        // Arabic pages at their stored index.
        arabicFontBtn.setOnClickListener {
            if (flag != 1) {
                when (flag) {
                    0 -> {
                        editor.putInt(Utils.THEME_NUMBER_SET, viewPager.currentItem)
                        editor.apply()
                        editor.commit()
                    }
                    2 -> {
                        editor.putInt(Utils.FARSI_FONT_NUMBER_SET, viewPager.currentItem)
                        editor.apply()
                        editor.commit()
                    }
                }
                arabicFontBtn.setBackgroundColor(getColor(R.color.bg_sura_view))
                backgroundBtn.setBackgroundColor(getColor(R.color.white))
                farsiFontBtn.setBackgroundColor(getColor(R.color.white))
                viewPager.adapter = arabicFontAdapter
                viewPager.currentItem = sharedP.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)
                flag = 1
            }
        }
        // Same switch back to the Farsi set: it saves the themes or Arabic index first.
        farsiFontBtn.setOnClickListener {
            if (flag != 2) {
                when (flag) {
                    0 -> {
                        editor.putInt(Utils.THEME_NUMBER_SET, viewPager.currentItem)
                        editor.apply()
                        editor.commit()
                    }
                    1 -> {
                        editor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem)
                        editor.apply()
                        editor.commit()
                    }
                }
                farsiFontBtn.setBackgroundColor(getColor(R.color.bg_sura_view))
                arabicFontBtn.setBackgroundColor(getColor(R.color.white))
                backgroundBtn.setBackgroundColor(getColor(R.color.white))
                viewPager.adapter = farsiFontAdapter
                viewPager.currentItem = sharedP.getInt(Utils.FARSI_FONT_NUMBER_SET, 0)
                flag = 2
            }
        }
    }
    /**
     * Builds a new ThemeFragment for each position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
     * only the page on screen is resumed.
     */
    inner class ThemesPagerAdapter(fragmentManager: FragmentManager, numberOfThemes: Int) :
        FragmentStatePagerAdapter(
            fragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        /**
         * The position passed to newInstance is the same index that OK and the tab handlers save,
         * so a saved theme number maps back to this page.
         */
        override fun getItem(position: Int): Fragment {
            return ThemeFragment().newInstance(position)
        }

        /**
         * The page count comes from Utils.NUMBEROFTHEMES, not from the constructor argument, and
         * all three adapters use the same count.
         */
        override fun getCount(): Int {
            return Utils.NUMBEROFTHEMES
        }
    }

    /**
     * Same paging as the themes, but with ArabicFontFragment pages saved under ARABIC_FONT_NUMBER_SET.
     */
    inner class ArabicFontPagerAdapter(fragmentManager: FragmentManager, numberOfThemes: Int) :
        FragmentStatePagerAdapter(
            fragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        /**
         * Each Arabic page is a new ArabicFontFragment for its position, and that position is what
         * gets saved.
         */
        override fun getItem(position: Int): Fragment {
            return ArabicFontFragment().newInstance(position)
        }

        override fun getCount(): Int {
            return Utils.NUMBEROFTHEMES
        }
    }

    /**
     * Same paging, but with FarsiFontFragment pages saved under FARSI_FONT_NUMBER_SET.
     */
    inner class FarsiFontPagerAdapter(fragmentManager: FragmentManager, numberOfThemes: Int) :
        FragmentStatePagerAdapter(
            fragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
        /**
         * Each Farsi page is a new FarsiFontFragment for its position, and that position is what
         * gets saved.
         */
        override fun getItem(position: Int): Fragment {
            return FarsiFontFragment().newInstance(position)
        }

        override fun getCount(): Int {
            return Utils.NUMBEROFTHEMES
        }
    }

}
