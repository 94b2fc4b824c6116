/*
 * Shows every sura name from a string array in a RecyclerView and narrows that list from a
 * SearchView. The adapter gets a mutable copy of the names. Each text change resets it to a fresh
 * full copy before filtering, while a submit filters whatever the adapter currently holds.
 */
package ir.telsanix

import android.os.Bundle

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.ui.SuraListAdapter

class SuraListsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sura_lists)


        val surah_arr = resources.getStringArray(R.array.sura_names)

        val suraList = mutableListOf<String>()
        suraList.addAll(surah_arr)

        val recyclerView = findViewById<RecyclerView>(R.id.list_sura_recycleview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val suraListAdapter = SuraListAdapter(suraList, this)
        recyclerView.adapter = suraListAdapter

        val androidSearchView = findViewById<androidx.appcompat.widget.SearchView>(R.id.simpleSearchView)
        androidSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filters without resetting; returning false lets the SearchView also run its default
            // submit handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                suraListAdapter.filter(query.toString())
                suraListAdapter.notifyDataSetChanged()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Restore the full list before filtering on the new text
                suraListAdapter.resetData(surah_arr.toMutableList())
                suraListAdapter.filter(newText.toString())
                suraListAdapter.notifyDataSetChanged()
                // Returning true marks the text change as handled.
                return true
            }
        })
    }
}
