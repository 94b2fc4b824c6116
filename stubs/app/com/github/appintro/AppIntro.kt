// Stand-in written for this project for the AppIntro library (com.github.appintro), which no
// registry here serves. It has only the members the app calls, and its views are built in code.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * A plain slide host: a pager of the slides given to [addSlide], with a Skip button on every
 * slide but the last and a Done button on the last one.
 *
 * The setters act on the views built in [onCreate], so subclasses call them after
 * `super.onCreate`.
 */
abstract class AppIntro : AppCompatActivity() {

    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var skipButton: Button
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this).apply {
            // A fixed id lets the pager restore its page and slides when the activity is recreated.
            id = PAGER_ID
            adapter = SlideAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateButtons()
                }
            })
        }
        skipButton = createButton().apply {
            setOnClickListener { onSkipPressed(currentSlide()) }
        }
        doneButton = createButton().apply {
            setOnClickListener { onDonePressed(currentSlide()) }
        }
        val buttonBar = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            val padding = dp(8)
            setPadding(padding, padding, padding, padding)
            addView(skipButton)
            // The spacer keeps Skip at the start and Done at the end.
            addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
            addView(doneButton)
        }
        val root = FrameLayout(this).apply {
            addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(buttonBar, FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM))
        }
        setContentView(root)
        updateButtons()
    }

    fun setSkipText(text: CharSequence) {
        skipButton.text = text
    }

    fun setSkipTextTypeface(@FontRes typeface: Int) {
        skipButton.typeface = ResourcesCompat.getFont(this, typeface)
    }

    fun setDoneText(text: CharSequence) {
        doneButton.text = text
    }

    fun setDoneTextTypeface(@FontRes typeface: Int) {
        doneButton.typeface = ResourcesCompat.getFont(this, typeface)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }

    /** Appends [fragment] as the last slide. */
    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter?.notifyItemInserted(slides.size - 1)
        updateButtons()
    }

    /** Called when Skip is tapped, with the slide shown at that moment. Does nothing here. */
    open fun onSkipPressed(currentFragment: Fragment?) {
    }

    /** Called when Done is tapped, with the slide shown at that moment. Does nothing here. */
    open fun onDonePressed(currentFragment: Fragment?) {
    }

    private fun currentSlide(): Fragment? = slides.getOrNull(pager.currentItem)

    /** Done shows on the last slide (or when there are none), Skip on every other slide. */
    private fun updateButtons() {
        val onLast = pager.currentItem >= slides.size - 1
        skipButton.visibility = if (onLast) View.GONE else View.VISIBLE
        doneButton.visibility = if (onLast) View.VISIBLE else View.GONE
    }

    private fun createButton(): Button = Button(this).apply {
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(Color.WHITE)
        isAllCaps = false
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private inner class SlideAdapter : FragmentStateAdapter(this@AppIntro) {
        override fun getItemCount(): Int = slides.size

        override fun createFragment(position: Int): Fragment = slides[position]
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        /** Not an app (0x7f......) or framework (0x01......) resource id. */
        const val PAGER_ID = 0x00A1_1D01
    }
}
