package ir.telsanix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import ir.telsanix.QuranViewActivity
import ir.telsanix.R
import ir.telsanix.Utils

/**
 * The verse of the day over the sura view: the Arabic verse that the activity was opened on, its
 * translation text and its "sura-aya" label.
 */
class TakAyaDialog(private val text: String, private val label: String) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.tak_aya_dialog_layout, container, false)
        val quranViewActivity = activity as QuranViewActivity
        val sura = quranViewActivity.intent.getIntExtra(Utils.INTENT_TAK_AYA_SURA_NUMBER, 1)
        val aya = quranViewActivity.intent.getIntExtra(Utils.INTENT_TAK_AYA_AYA_NUMBER, 1)
        view.findViewById<TextView>(R.id.arabic_tv).text = quranViewActivity.dbQuranText.getAyaArabic(aya, sura)
        view.findViewById<TextView>(R.id.farsi_tv).text = text
        view.findViewById<TextView>(R.id.aya_number).text = label
        return view
    }
}
