/*
 * Renders two aya/translation pairs styled by saved settings and shows the translation lines in a
 * Farsi font chosen by the "position" argument. onCreateView inflates the shared theme layout,
 * binds the four TextViews, and applies the saved theme's background and text color to the aya
 * views. It then sets both translation views to the saved Farsi font and passes "position" to
 * setTextTypeFace, which sets the Arabic font on the aya views. All settings come from the
 * SharedPreferences file named by Utils.SHP_FILE_NAME. setTextTypeFace relies on views that are
 * only bound in onCreateView, so it must run after it.
 */
package ir.telsanix

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class ArabicFontFragment : Fragment() {

    /**
     * These views are assigned only in onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txt1Aya: TextView
    lateinit var txt1Translation: TextView
    lateinit var txt2Aya: TextView
    lateinit var txt2Translation: TextView
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Builds and returns a new fragment, not this one, with position stored under "position" in
     * its arguments for that fragment's onCreateView to read. Because it is a member function, an
     * existing instance is needed to call it.
     */
    fun newInstance(position: Int): ArabicFontFragment {
        val myFragment = ArabicFontFragment()

        val args = Bundle()
        args.putInt("position", position)
        myFragment.arguments = args

        return myFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_theme, container, false)
        txt1Aya = view.findViewById(R.id.change_theme_txt1_aya)
        txt1Translation = view.findViewById(R.id.change_theme_txt1_translation)
        txt2Aya = view.findViewById(R.id.change_theme_txt2_aya)
        txt2Translation = view.findViewById(R.id.change_theme_txt2_translation)

        // The !! throws NullPointerException when the fragment has no context, so this only
        // succeeds while attached.
        sharedPreferences = context?.getSharedPreferences(
            Utils.SHP_FILE_NAME,
            Context.MODE_PRIVATE
        )!!
        // The theme number selects the aya background. Theme 0, a missing key (default 0) and any
        // unmatched value such as 7 all give the dark rectangle.
        val themeNumberKey = sharedPreferences.getInt(Utils.THEME_NUMBER_SET, 0)
        when (themeNumberKey) {
            0 -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_dark)
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_dark)
            }
            1 -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_new_bg)
                txt2Aya.setBackgroundResource(R.drawable.rectangle_new_bg)
            }
            2 -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_green)
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_green)
            }
            // Themes 3 and 4 are the only branches that also recolor the aya text, to dark blue;
            // the others keep the layout's text color.
            3 -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_nocolor)
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_nocolor)
                txt1Aya.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.font_dark_blue_color
                    )
                )
                txt2Aya.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.font_dark_blue_color
                    )
                )
            }
            4 -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_t)
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_t)
                txt1Aya.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.font_dark_blue_color
                    )
                )
                txt2Aya.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.font_dark_blue_color
                    )
                )
            }
            else -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_dark)
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_dark)
            }
        }
        // The saved Farsi font number is used directly as an index into farsi_fonts. For example,
        // 2 loads the third asset path. A stored value outside the array throws
        // ArrayIndexOutOfBoundsException.
        val typeface1 = Typeface.createFromAsset(
            context?.assets,
            resources.getStringArray(R.array.farsi_fonts)[sharedPreferences.getInt(
                Utils.FARSI_FONT_NUMBER_SET,
                0
            )]
        )

        txt1Translation.typeface = typeface1
        txt2Translation.typeface = typeface1

        // getInt returns 0 when the key is absent, so arguments without "position" show the first
        // Arabic font. With no arguments at all, setTextTypeFace is skipped and the aya views keep
        // the layout's typeface.
        arguments?.getInt("position")?.let { setTextTypeFace(it) }

        return view
    }

    /**
     * Loads the first four entries of arabic_fonts on every call, whatever the position, so the
     * array must hold at least four entries. Positions 0 to 3 pick the matching entry (2 uses the
     * third), and any other value falls back to the first. Only the two aya views change.
     */
    fun setTextTypeFace(position: Int) {
        val typeface1 = Typeface.createFromAsset(
            context?.assets,
            resources.getStringArray(R.array.arabic_fonts)[0]
        )
        val typeface2 = Typeface.createFromAsset(
            context?.assets,
            resources.getStringArray(R.array.arabic_fonts)[1]
        )
        val typeface3 = Typeface.createFromAsset(
            context?.assets,
            resources.getStringArray(R.array.arabic_fonts)[2]
        )
        val typeface4 = Typeface.createFromAsset(
            context?.assets,
            resources.getStringArray(R.array.arabic_fonts)[3]
        )
        when (position) {
            0 -> {
                txt1Aya.setTypeface(typeface1, Typeface.NORMAL)
                txt2Aya.setTypeface(typeface1, Typeface.NORMAL)
            }
            1 -> {
                txt1Aya.setTypeface(typeface2, Typeface.NORMAL)
                txt2Aya.setTypeface(typeface2, Typeface.NORMAL)
            }
            2 -> {
                txt1Aya.setTypeface(typeface3, Typeface.NORMAL)
                txt2Aya.setTypeface(typeface3, Typeface.NORMAL)
            }
            3 -> {
                txt1Aya.setTypeface(typeface4, Typeface.NORMAL)
                txt2Aya.setTypeface(typeface4, Typeface.NORMAL)
            }
            else -> {
                txt1Aya.setTypeface(typeface1, Typeface.NORMAL)
                txt2Aya.setTypeface(typeface1, Typeface.NORMAL)
            }
        }
    }
}
