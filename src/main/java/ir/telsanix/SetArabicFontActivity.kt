/*
 * Lets the user choose a theme, an Arabic font and a Farsi font by paging through one ViewPager
 * that swaps among three adapters. The flag field records which category is on screen (0 theme, 1
 * Arabic font, 2 Farsi font). Switching tabs saves the visible page index under the old category's
 * preference key, then installs the new adapter and restores that category's saved index. OK saves
 * the current category and closes. Cancel closes too, but indexes saved by earlier tab switches
 * stay saved.
 */
package ir.telsanix

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

class SetArabicFontActivity : BaseActivity() {

    /**
     * The three tab buttons. The selected tab is painted bg_sura_view and the other two white.
     */
    private lateinit var backgroundBtn: Button
    private lateinit var arabicFontBtn: Button
    private lateinit var farsiFontBtn: Button
    private lateinit var viewPager: ViewPager
    private lateinit var okBtn:Button
    /**
     * Holds -1 only until onCreate sets it to 1. Every listener reads it to pick the preference
     * key for the visible page.
     */
    var flag = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_arabic_font)

        sharedP = getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        // This one editor is shared by every click listener below, so all writes go to the same
        // preferences file.
        val editor = sharedP.edit()



        val leftNav = findViewById<ImageButton>(R.id.left_nav)
        val rightNav = findViewById<ImageButton>(R.id.right_nav)
        viewPager = findViewById(R.id.viewPager)
        // The arrows act on whichever adapter is installed at the time of the click.
        leftNav.setOnClickListener { viewPager.arrowScroll(View.FOCUS_LEFT) }
        rightNav.setOnClickListener { viewPager.arrowScroll(View.FOCUS_RIGHT) }

        backgroundBtn = findViewById(R.id.theme_change_btn_arabic)
        arabicFontBtn = findViewById(R.id.arabic_font_change_btn_arabic)
        farsiFontBtn = findViewById(R.id.farsi_font_change_btn_arabic)
        okBtn = findViewById(R.id.ok_btn_set_arabic_font)

        // Stores the visible page index under the key for the current flag. For example, with flag
        // 2 on page 3, FARSI_FONT_NUMBER_SET becomes 3, and then the screen closes.
        okBtn.setOnClickListener {
            if (flag == 0) {
                editor.putInt(Utils.THEME_NUMBER_SET, viewPager.currentItem).apply()
                editor.commit()
            } else if (flag == 1) {
                editor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem).apply()
                editor.commit()
            }else if (flag == 2) {
                editor.putInt(Utils.FARSI_FONT_NUMBER_SET, viewPager.currentItem).apply()
                editor.commit()
            }

            finish()

        }
        // Cancel closes the picker without saving the page on screen.
        findViewById<Button>(R.id.cancel_btn_set_arabic_font).setOnClickListener { finish() }
        // All three adapters are built once and reused on every tab switch. Their page count comes
        // from Utils.NUMBEROFTHEMES.
        val themesAdapter = ThemesPagerAdapter(supportFragmentManager, 4)
        val arabicFontAdapter = ArabicFontPagerAdapter(supportFragmentManager, 4)
        val farsiFontAdapter = FarsiFontPagerAdapter(supportFragmentManager, 4)
        // The screen opens on the Arabic font tab at its saved index, or at 0 if nothing is saved.
        viewPager.adapter = arabicFontAdapter
        viewPager.currentItem = sharedP.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)
        flag = 1

        arabicFontBtn.setBackgroundColor(getColor(R.color.bg_sura_view))
        backgroundBtn.setBackgroundColor(getColor(R.color.white))
        farsiFontBtn.setBackgroundColor(getColor(R.color.white))

        // Tapping the tab already shown does nothing. The old tab's page must be saved before the
        // adapter is replaced, because afterwards currentItem refers to the new adapter. For
        // example, going from Arabic font page 2 to themes stores 2 under ARABIC_FONT_NUMBER_SET,
        // then jumps to the saved theme index.
        backgroundBtn.setOnClickListener {
            if (flag != 0){
                if (flag == 1){
                    editor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem).apply()
                    editor.commit()
                }else if (flag == 2){
                    editor.putInt(Utils.FARSI_FONT_NUMBER_SET, viewPager.currentItem).apply()
                    editor.commit()
                }
                backgroundBtn.setBackgroundColor(getColor(R.color.bg_sura_view))
                arabicFontBtn.setBackgroundColor(getColor(R.color.white))
                farsiFontBtn.setBackgroundColor(getColor(R.color.white))
                viewPager.adapter = themesAdapter
                viewPager.currentItem = sharedP.getInt(Utils.THEME_NUMBER_SET, 0)
                flag = 0
            }
        }

        // Follows the same save-then-switch order as the theme tab, but lands on the Arabic font
        // pages.
        arabicFontBtn.setOnClickListener {
            if (flag != 1){
                if (flag == 0) {
                    editor.putInt(Utils.THEME_NUMBER_SET, viewPager.currentItem).apply()
                    editor.commit()
                }else if (flag == 2){
                    editor.putInt(Utils.FARSI_FONT_NUMBER_SET, viewPager.currentItem).apply()
                    editor.commit()
                }
                arabicFontBtn.setBackgroundColor(getColor(R.color.bg_sura_view))
                backgroundBtn.setBackgroundColor(getColor(R.color.white))
                farsiFontBtn.setBackgroundColor(getColor(R.color.white))
                viewPager.adapter = arabicFontAdapter
                viewPager.currentItem = sharedP.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)
                flag = 1
            }
        }

        // Follows the same save-then-switch order, but lands on the Farsi font pages.
        farsiFontBtn.setOnClickListener {
            if (flag != 2){
                if (flag == 0) {
                    editor.putInt(Utils.THEME_NUMBER_SET, viewPager.currentItem).apply()
                    editor.commit()
                }else if (flag == 1){
                    editor.putInt(Utils.ARABIC_FONT_NUMBER_SET, viewPager.currentItem).apply()
                    editor.commit()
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
     * Each page is a ThemeFragment for its position. Only the visible fragment is resumed, and
     * pages that move far off screen are destroyed with their state kept.
     */
    inner class ThemesPagerAdapter(fragmentManager: FragmentManager, numberOfThemes: Int) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = Utils.NUMBEROFTHEMES

        override fun getItem(position: Int): Fragment {
            return ThemeFragment().newInstance(position)
        }

    }

    /**
     * Works like ThemesPagerAdapter, with an ArabicFontFragment for each position.
     */
    inner class ArabicFontPagerAdapter(fragmentManager: FragmentManager, numberOfThemes: Int) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = Utils.NUMBEROFTHEMES

        override fun getItem(position: Int): Fragment {
            return ArabicFontFragment().newInstance(position)
        }

    }

    /**
     * Works like ThemesPagerAdapter, with a FarsiFontFragment for each position.
     */
    inner class FarsiFontPagerAdapter(fragmentManager: FragmentManager, numberOfThemes: Int) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = Utils.NUMBEROFTHEMES

        override fun getItem(position: Int): Fragment {
            return FarsiFontFragment().newInstance(position)
        }

    }


}
