/*
 * Shows the onboarding slides using the AppIntro library, in right-to-left layout with a bold
 * custom font and a light blue status bar and background. All settings are made in onCreate before
 * the slides are added, and each slide pairs a description string with an image. Skip and Done
 * both close the activity, returning to whatever screen started it.
 */
package ir.telsanix

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment

class IntroActivity : AppIntro() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Skip and Done labels come from string resources, so they follow the app's locale.
        setSkipText(getString(R.string.skip))
        setSkipTextTypeface(R.font.vazirmatn_bold)
        setDoneTextTypeface(R.font.vazirmatn_bold)
        setDoneText(getString(R.string.done))
        // This is applied before any slide is added, so the pager and its buttons are laid out
        // right to left.
        forceRTLIfSupported()
        setStatusBarColor(ContextCompat.getColor(applicationContext, R.color.lightblue))
        // The first slide is added only on Android 8.0 (API 26) and newer, so older devices see
        // four slides, starting with the second text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            addSlide(
                AppIntroFragment.newInstance(
                    description = resources.getString(R.string.first_page_intro_text),
                    descColor = ContextCompat.getColor(applicationContext, R.color.white),
                    backgroundColor = ContextCompat.getColor(applicationContext, R.color.lightblue),
                    imageDrawable = R.drawable.intro_main_page,
                    descTypefaceFontRes = R.font.vazirmatn_bold
                )
            )
        }
        // The remaining slides share colours and font and differ only in text and image; the order
        // they are added is the order shown.
        addSlide(
            AppIntroFragment.newInstance(
                description = resources.getString(R.string.second_page_intro_text),
                descColor = ContextCompat.getColor(applicationContext, R.color.white),
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.lightblue),
                descTypefaceFontRes = R.font.vazirmatn_bold,
                imageDrawable = R.drawable.intro_quran_page,
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                description = resources.getString(R.string.daily_quran_intro),
                descColor = ContextCompat.getColor(applicationContext, R.color.white),
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.lightblue),
                descTypefaceFontRes = R.font.vazirmatn_bold,
                imageDrawable = R.drawable.intro_daily_page,
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                description = resources.getString(R.string.history_page_intro),
                descColor = ContextCompat.getColor(applicationContext, R.color.white),
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.lightblue),
                descTypefaceFontRes = R.font.vazirmatn_bold,
                imageDrawable = R.drawable.intro_history_page,
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                description = resources.getString(R.string.setting_intro),
                descColor = ContextCompat.getColor(applicationContext, R.color.white),
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.lightblue),
                descTypefaceFontRes = R.font.vazirmatn_bold,
                imageDrawable = R.drawable.intro_setting_page,
            )
        )
    }

    /**
     * The base handler runs first, then finish removes the intro from the back stack.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        finish()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        finish()
    }

    /**
     * layoutDirection exists from API 17; on older devices the check leaves the default direction
     * in place.
     */
    private fun forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }
}
