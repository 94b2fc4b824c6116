/*
 * Previews a theme by styling two pairs of aya and translation text views according to a position
 * index. The fragment is built with that index in its arguments. onCreateView inflates the layout
 * and binds the four views. It then loads Arabic and Farsi typefaces from assets, picked by
 * indices stored in shared preferences, and finally calls settheme. settheme touches the bound
 * views, so it only works after onCreateView has assigned them.
 */
package ir.telsanix

import android.annotation.SuppressLint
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

class ThemeFragment : Fragment() {
    /**
     * Being an instance method, it is called on an existing fragment and returns a separate new
     * fragment whose arguments hold position under the key "position".
     */
    fun newInstance(position: Int): ThemeFragment {
        val f = ThemeFragment()
        val args = Bundle()
        args.putInt("position", position)
        f.arguments = args
        return f
    }

    /**
     * These lateinit fields are assigned in onCreateView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txt1Aya: TextView
    lateinit var txt1Translation: TextView
    lateinit var txt2Aya: TextView
    lateinit var txt2Translation: TextView
    lateinit var sharedPreferences: SharedPreferences

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_theme, container, false)
        txt1Aya = rootView.findViewById(R.id.change_theme_txt1_aya)
        txt1Translation = rootView.findViewById(R.id.change_theme_txt1_translation)
        txt2Aya = rootView.findViewById(R.id.change_theme_txt2_aya)
        txt2Translation = rootView.findViewById(R.id.change_theme_txt2_translation)
        // The non-null assertion throws if the fragment has no context, so this only succeeds
        // while attached.
        sharedPreferences = context?.getSharedPreferences(
            Utils.SHP_FILE_NAME,
            Context.MODE_PRIVATE
        )!!
        //fonts
        val arabicFontsArray = resources.getStringArray(R.array.arabic_fonts)
        // The saved index selects an asset path from arabic_fonts and falls back to 0 when unset;
        // an index beyond the array's length throws.
        val arabicFont =
            Typeface.createFromAsset(context?.assets, arabicFontsArray[sharedPreferences.getInt(Utils.ARABIC_FONT_NUMBER_SET, 0)])
        val farsiFontsArray = resources.getStringArray(R.array.farsi_fonts)
        val farsiFont =
            Typeface.createFromAsset(context?.assets, farsiFontsArray[sharedPreferences.getInt(Utils.FARSI_FONT_NUMBER_SET, 0)])
        txt1Aya.typeface = arabicFont
        txt2Aya.typeface = arabicFont
        txt1Translation.typeface = farsiFont
        txt2Translation.typeface = farsiFont
        // If arguments exist but lack the key, getInt yields 0, giving the dark theme; with no
        // arguments at all, the assertion below throws.
        val position = arguments?.getInt("position")
        settheme(position!!)
        return rootView
    }


    /**
     * Only the two aya views change. Cases 0 to 2 set just the background, while 3, 4 and else
     * also force dark blue text. So position 7 takes the else branch: a dark background like 0,
     * but with dark blue text.
     */
    fun settheme(position: Int) {

        when (position) {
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
            3 -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_nocolor)
                txt1Aya.setTextColor(resources.getColor(R.color.font_dark_blue_color))
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_nocolor)
                txt2Aya.setTextColor(resources.getColor(R.color.font_dark_blue_color))
            }
            4 -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_t)
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_t)
                txt1Aya.setTextColor(ContextCompat.getColor(requireActivity(), R.color.font_dark_blue_color))
                txt2Aya.setTextColor(ContextCompat.getColor(requireActivity(), R.color.font_dark_blue_color))
            }
            else -> {
                txt1Aya.setBackgroundResource(R.drawable.rectangle_bg_dark)
                txt1Aya.setTextColor(ContextCompat.getColor(requireActivity(), R.color.font_dark_blue_color))
                txt2Aya.setBackgroundResource(R.drawable.rectangle_bg_dark)
                txt2Aya.setTextColor(ContextCompat.getColor(requireActivity(), R.color.font_dark_blue_color))
            }
        }
    }
}
