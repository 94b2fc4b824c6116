/*
 * Builds a fragment whose only argument is a category string. Once its view exists, it asks the
 * hosting ZekrNamesActivity for that category's names and hands a mutable copy of them to
 * ZekrNamesAdapter.
 */
package ir.telsanix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.R
import ir.telsanix.ZekrNamesActivity

private const val ARG_PARAM1 = "param1"

/**
 * One category tab of ZekrNamesActivity. The category also tells the adapter whether the list
 * ends with the row for adding a zekr.
 */
class ZekrListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zekr_list_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the fragment is attached to any other activity.
        val zekrNamesActivity = activity as ZekrNamesActivity
        // A missing argument turns into the text "null" through toString rather than throwing.
        val category = requireArguments().getString(ARG_PARAM1).toString()
        val rvZekrList: RecyclerView = view.findViewById(R.id.list_zekr_recycleview)
        rvZekrList.layoutManager = LinearLayoutManager(zekrNamesActivity)
        // The adapter gets its own copy from toMutableList, because its filter and resetData
        // rewrite that list in place.
        rvZekrList.adapter = ZekrNamesAdapter(category,
                zekrNamesActivity.getZekrList(category).toMutableList(), zekrNamesActivity)
    }

    companion object {
        fun newInstance(category: String) = ZekrListFragment().apply {
            arguments = Bundle().apply { putString(ARG_PARAM1, category) }
        }
    }
}
