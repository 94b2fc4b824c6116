package ir.telsanix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.R

/**
 * File-private, so the same name in other files of the package does not clash.
 */
private const val ARG_PARAM1 = "param1"

/**
 * The Ramadan doas tab of RamadanItemsActivity: the doas of one category.
 */
class RamazanDoaFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.doa_list_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ramazanActivity = activity as RamadanItemsActivity
        val category = requireArguments().getString(ARG_PARAM1).toString()
        val rvDoaList: RecyclerView = view.findViewById(R.id.list_doa_recycleview)
        rvDoaList.layoutManager = LinearLayoutManager(ramazanActivity)
        rvDoaList.adapter = RamazanDoaListAdapter(ramazanActivity.getDoaList(category).toMutableList(), ramazanActivity)
    }

    companion object {
        fun newInstance(category: String) = RamazanDoaFragment().apply {
            arguments = Bundle().apply { putString(ARG_PARAM1, category) }
        }
    }
}
