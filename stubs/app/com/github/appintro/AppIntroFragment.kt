// Stand-in written for this project for the AppIntro library (com.github.appintro), which no
// registry here serves. It has only the members the app calls, and its views are built in code.
package com.github.appintro

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

/**
 * One full-size slide: an image above a description, on a plain background colour. The values
 * live in the arguments so a recreated fragment shows the same slide.
 */
class AppIntroFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = requireArguments()
        val context = requireContext()
        val density = resources.displayMetrics.density
        val padding = (24 * density).toInt()

        val image = ImageView(context).apply {
            setImageResource(args.getInt(ARG_IMAGE))
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        val description = TextView(context).apply {
            text = args.getCharSequence(ARG_DESCRIPTION)
            setTextColor(args.getInt(ARG_DESC_COLOR))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            gravity = Gravity.CENTER
            val font = args.getInt(ARG_DESC_FONT)
            if (font != 0) {
                typeface = ResourcesCompat.getFont(context, font)
            }
        }
        return LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(args.getInt(ARG_BACKGROUND_COLOR))
            // The larger bottom padding keeps the text clear of the Skip/Done bar.
            setPadding(padding, padding, padding, padding * 3)
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(
                description,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = padding }
            )
        }
    }

    companion object {
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_DESC_COLOR = "desc_color"
        private const val ARG_BACKGROUND_COLOR = "background_color"
        private const val ARG_IMAGE = "image_drawable"
        private const val ARG_DESC_FONT = "desc_typeface_font_res"

        /**
         * A slide showing [imageDrawable] above [description], written in [descColor] with the
         * font [descTypefaceFontRes], on [backgroundColor].
         */
        @JvmStatic
        fun newInstance(
            description: CharSequence,
            @ColorInt descColor: Int,
            @ColorInt backgroundColor: Int,
            @DrawableRes imageDrawable: Int,
            @FontRes descTypefaceFontRes: Int
        ): AppIntroFragment = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(ARG_DESCRIPTION, description)
                putInt(ARG_DESC_COLOR, descColor)
                putInt(ARG_BACKGROUND_COLOR, backgroundColor)
                putInt(ARG_IMAGE, imageDrawable)
                putInt(ARG_DESC_FONT, descTypefaceFontRes)
            }
        }
    }
}
