package ir.telsanix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ir.telsanix.R

/**
 * File-private, so the same name in other files of the package does not clash.
 */
private const val ARG_PARAM1 = "param1"

/**
 * The khatm info tab of RamadanItemsActivity: how the group khatm works.
 */
class RamazanKhatmInfoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_khatm_ramazan_info, container, false)
    }
}
