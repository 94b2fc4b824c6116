/*
 * Shows lists of prayer names by category and lets the user search them, swapping fragments in one
 * container. The bottom-navigation listener builds a new DoaListFragment for the category string
 * that matches the tapped item and hands it to replaceFragment. The screen opens on the popular
 * category. Tapping the search icon swaps in one shared SearchFragment whose adapter holds the
 * full name list. Typing refills and filters that adapter, while submitting filters what is
 * already shown.
 */
package ir.telsanix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.sentry.Sentry
import ir.telsanix.database.model.DoaName
import ir.telsanix.ui.DoaListAdapter
import ir.telsanix.ui.DoaListFragment

class DoaListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doa_list)
        val bottomView: BottomNavigationView = findViewById(R.id.bottomnav)
        // This is checked before the first fragment is shown, so the menu matches the popular list
        // placed next.
        bottomView.menu.findItem(R.id.suggested_doa).isChecked = true
        replaceFragment(DoaListFragment.newInstance(getString(R.string.popular_label)))
        // Returning true lets the tapped item become selected, and the fallback false for an
        // unknown id leaves the selection as it was.
        bottomView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.suggested_doa -> {
                    replaceFragment(DoaListFragment.newInstance(getString(R.string.popular_label)))
                    return@setOnItemSelectedListener true
                }
                R.id.suitability_doa -> {
                    replaceFragment(DoaListFragment.newInstance(getString(R.string.suitablity)))
                    return@setOnItemSelectedListener true
                }
                R.id.mafatih_doa -> {
                    replaceFragment(DoaListFragment.newInstance(getString(R.string.mafatih)))
                    return@setOnItemSelectedListener true
                }
                R.id.sahife_doa -> {
                    replaceFragment(DoaListFragment.newInstance(getString(R.string.sahife)))
                    return@setOnItemSelectedListener true
                }
                R.id.ziarat_doa -> {
                    replaceFragment(DoaListFragment.newInstance(getString(R.string.ziarat)))
                    return@setOnItemSelectedListener true
                }
            }
            false
        }
        val searchview: SearchView = findViewById(R.id.simpleSearchView)
        // Built once; every search tap reuses this instance and the snapshot of the names it loads
        // from this activity when its view is first made.
        val searchFr = SearchFragment()
        searchview.setOnSearchClickListener {
            replaceFragment(searchFr)
        }
        searchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchFr.changeDataSearchSubmit(query.toString())
                // Returning false lets the SearchView also run its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchFr.changeDataSearch(newText.toString())
                return true
            }

        })

    }

    class SearchFragment : Fragment() {
        /**
         * This is only valid while the fragment is attached to a DoaListActivity, and it throws
         * otherwise.
         */
        private val mContext get() = requireActivity() as DoaListActivity
        /**
         * The names are loaded once, on first access, and kept for the fragment's life, so each
         * reset copies this same list.
         */
        private val array: List<DoaName> by lazy { mContext.dbDoaHandler.getDoaNames() }
        lateinit var recyclerView: RecyclerView
        lateinit var mAdapter: DoaListAdapter

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.doa_list_search_fragment_layout, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val rvDoaList: RecyclerView = view.findViewById(R.id.search_list_doa_recycleview)
            // A copy is passed so the adapter's filtering works on its own list and leaves the
            // cached names intact.
            mAdapter = DoaListAdapter(array.toMutableList(), mContext)
            rvDoaList.layoutManager = LinearLayoutManager(mContext)
            rvDoaList.adapter = mAdapter

        }


        /**
         * This filters the adapter's current contents without a reset, so it narrows whatever the
         * last text change left. If it runs before onViewCreated has set mAdapter, reading the
         * lateinit throws, and the catch reports the message to Sentry.
         */
        fun changeDataSearchSubmit(query: String) {
            try {
                if (mAdapter != null) {
                    mAdapter.filter(query)
                    mAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Sentry.capture(e.message)
            }
        }

        /**
         * The adapter is refilled before filtering, so every keystroke filters from the full list.
         * For example, going from "ab" back to "a" widens the results again.
         */
        fun changeDataSearch(newText: String) {
            try {
                if (mAdapter != null) {
                    mAdapter.resetData(array.toMutableList())
                    mAdapter.filter(newText)
                    mAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Sentry.capture(e.message)
            }
        }

    }


    /**
     * Whatever fragment sits in the container is replaced without being added to the back stack,
     * and commit applies the change asynchronously.
     */
    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    /**
     * This returns the names whose category equals the given string, looked up through
     * dbDoaHandler.
     */
    fun getDoaList(category: String): List<DoaName> {
        return dbDoaHandler.getDoaWithSameCategories(category)
    }
}
