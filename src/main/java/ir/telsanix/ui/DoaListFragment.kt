/*
 * Builds a fragment that lists the doas of one category. The category travels through the fragment
 * arguments, and the host activity's type decides which adapter shows the list.
 */
package ir.telsanix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.DoaListActivity
import ir.telsanix.R

private const val ARG_PARAM1 = "param1"

/**
 * One category tab of doas, those whose tags or name hold the category: in DoaListActivity
 * through DoaListAdapter, and as RamazanDoaFragment in RamadanItemsActivity through
 * RamazanDoaListAdapter.
 */
class DoaListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.doa_list_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, as newInstance
        // would supply. A missing category string becomes the text "null" through toString.
        val category = requireArguments().getString(ARG_PARAM1).toString()
        val rvDoaList: RecyclerView = view.findViewById(R.id.list_doa_recycleview)
        rvDoaList.layoutManager = LinearLayoutManager(activity)
        val host = activity
        rvDoaList.adapter = if (host is RamadanItemsActivity) {
            RamazanDoaListAdapter(host.getDoaList(category).toMutableList(), host)
        } else {
            // Any host other than RamadanItemsActivity is cast to DoaListActivity, so a different
            // host throws ClassCastException.
            val doaListActivity = host as DoaListActivity
            DoaListAdapter(doaListActivity.getDoaList(category).toMutableList(), doaListActivity)
        }
    }

    companion object {
        /**
         * Stores the category under ARG_PARAM1, the key that onViewCreated reads.
         */
        fun newInstance(category: String) = DoaListFragment().apply {
            arguments = Bundle().apply { putString(ARG_PARAM1, category) }
        }
    }
}
