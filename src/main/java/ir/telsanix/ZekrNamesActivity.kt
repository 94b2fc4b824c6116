/*
 * Runs the zekr names screen. A bottom navigation bar swaps in a ZekrListFragment for each
 * category, and a SearchView swaps in one reused SearchFragment whose adapter is filtered as the
 * query changes. getZekrList maps a category label to names read from dynamicDB, combining fixed
 * id lists with personal entries. Adding a personal zekr goes from the dialog to addZekrApi, then
 * addZekrToDb stores the server's reply and the personal tab is reloaded. Deleting goes through
 * the confirmation dialog straight to dynamicDB. Every fragment change goes through
 * replaceFragment.
 */
package ir.telsanix

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject

import io.sentry.Sentry

import ir.telsanix.database.model.ZekrName
import ir.telsanix.ui.ZekrListFragment
import ir.telsanix.ui.ZekrNamesAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZekrNamesActivity : BaseActivity() {

    /**
     * Set in onCreate and read later by resetAdapter and the delete dialog, so those flows depend
     * on onCreate having run first.
     */
    lateinit var bottomNavigation: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zekr_names)

        bottomNavigation = findViewById(R.id.bottomnav)
        // The checked item and the first fragment must agree, so the screen opens on the selected
        // category in both places.
        bottomNavigation.menu.findItem(R.id.selected_zekrs).isChecked = true
        val fr = ZekrListFragment.newInstance(getString(R.string.selected))
        replaceFragment(fr)
        // Each tab builds a fresh fragment labelled with a string resource that getZekrList
        // compares against, so the label and the comparison must use the same resource. Returning
        // true marks the tab as selected, and false for an unknown item leaves the selection
        // unchanged.
        bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.other_zekrs -> {
                    replaceFragment(ZekrListFragment.newInstance(getString(R.string.other)))
                    true
                }

                R.id.personal_zekrs -> {
                    replaceFragment(ZekrListFragment.newInstance(getString(R.string.personal)))
                    true
                }

                R.id.selected_zekrs -> {
                    replaceFragment(ZekrListFragment.newInstance(getString(R.string.selected)))
                    true
                }

                R.id.suitability_zekrs -> {
                    replaceFragment(ZekrListFragment.newInstance(getString(R.string.suitablity)))
                    true
                }

                R.id.week_zekrs -> {
                    replaceFragment(ZekrListFragment.newInstance(getString(R.string.week_zekrs)))
                    true
                }

                else -> false
            }
        }

        val simpleSearchView: SearchView = findViewById(R.id.simpleSearchView)
        // The fragment reads the names once. The same search fragment instance is reused on every
        // search click.
        val searchFr = SearchFragment()

        simpleSearchView.setOnSearchClickListener {
            replaceFragment(searchFr)
        }
        // Every callback goes to searchFr even if another fragment is showing.
        simpleSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView run its default submit action after the filter is
            // applied.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchFr.changeDataSearchSubmit(query.toString())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchFr.changeDataSearch(newText.toString())
                return true
            }
        })
    }


    /**
     * The dialog is dismissed on OK whether or not anything was sent. If either field is empty,
     * nothing is requested.
     */
    fun openAddZekrDialog() {
        val dialogView = layoutInflater.inflate(R.layout.add_zekr_dialog_layout, null)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .create()

        dialogView.findViewById<Button>(R.id.add_new_zekr_ok_btn).setOnClickListener {
            val zekrText =
                dialogView.findViewById<TextInputEditText>(R.id.add_new_zekr_text_et).text
                    .toString()
            val zekrCount =
                dialogView.findViewById<TextInputEditText>(R.id.add_new_zekr_total_et).text
                    .toString()
            if (zekrText.isNotEmpty() && zekrCount.isNotEmpty()) {
                try {
                    // toInt throws for text outside the Int range, such as 99999999999, and the
                    // catch shows number_is_big instead of crashing.
                    addZekrApi(zekrText, zekrCount.toInt())
                } catch (e: Exception) {
                    showToast(R.string.number_is_big)
                    Sentry.capture(e.message)
                }

            }
            dialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.add_new_zekr_cancel_btn)
            .setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    private fun addZekrApi(text: String, count: Int) {
        // Retrofit runs these callbacks on the main thread on Android, so they can touch the UI
        // and the fragments directly.
        apiService.logNewZekr(getToken(), NewZekrRequest(text, count)).enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>,
            ) {
                if (isStatusOk(response)) {
                    Log.i("TestLogNewZekr", response.body().toString())
                    // The reply must hold a "zekr" object. It is stored locally before the
                    // personal tab is rebuilt, so the new entry is already in the database when
                    // the list reloads.
                    addZekrToDb(response.body()!!.get("zekr").asJsonObject)
                    resetAdapter()

                } else
                    showToast(R.string.plz_check_connection)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                showToast(R.string.plz_check_connection)
            }
        })
    }

    /**
     * Setting isChecked directly does not fire the item selected listener, so the fragment is
     * replaced here explicitly.
     */
    private fun resetAdapter() {
        val fr = ZekrListFragment.newInstance(getString(R.string.personal))
        replaceFragment(fr)
        bottomNavigation.menu.findItem(R.id.personal_zekrs).isChecked = true
    }

    /**
     * Each key is read from the server's zekr object. Gson's get returns null for an absent key,
     * so a missing field throws at the as... call.
     */
    private fun addZekrToDb(response: JsonObject) {
        dynamicDB.addZekrToDb(
            response.get("id").asInt,
            response.get("category").asString,
            response.get("name").asString,
            response.get("order").asInt,
            response.get("ids").asString,
            response.get("texts").asString,
            response.get("counts").asString
        )
    }


    /**
     * id is passed unchanged to deleteZekr. The personal tab is then reloaded so the deleted
     * entry disappears.
     */
    fun openConfirmationDialog(id: Int) {
        val dialogView = layoutInflater.inflate(R.layout.confirmation_dialog_layout, null)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .create()
        dialogView.findViewById<TextView>(R.id.confirmation_tv)
            .setText(getString(R.string.confirmation_zekr_name_add_dialog))
        dialogView.findViewById<Button>(R.id.confirmation_dialog_ok_btn)
            .setOnClickListener {
                //delete
                dynamicDB.deleteZekr(id)
                val fr = ZekrListFragment.newInstance(getString(R.string.personal))
                replaceFragment(fr)
                bottomNavigation.menu.findItem(R.id.personal_zekrs).isChecked = true
                dialog.dismiss()
            }
        dialogView.findViewById<Button>(R.id.confirmation_dialog_cancel_btn)
            .setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Categories are matched by their localized label. An unrecognised label returns an empty
     * list.
     */
    fun getZekrList(
        category: String,
    ): List<ZekrName> {
        val list = mutableListOf<ZekrName>()
        if (category == getString(R.string.selected)) {
            list.clear()
            // The 11 fixed ids come first, followed by every personal entry.
            list.addAll(getZekrs(mutableListOf("2", "6", "7", "8", "9", "10", "11", "18", "19", "22", "26")))
            list.addAll(dynamicDB.getAllPersonalZekrs())
        } else if (category == getString(R.string.personal)) {
            list.clear()
            list.addAll(dynamicDB.getAllPersonalZekrs())
        } else if (category == getString(R.string.suitablity)) {
            list.clear()
            list.addAll(getZekrs(mutableListOf("31", "37", "38", "25", "26")))
            // The day's zekr is inserted at index 0 and id "2" is appended last, so the list holds
            // 7 entries, for example today, 31, 37, 38, 25, 26, 2.
            list.add(0, dynamicDB.getZekrName(Utils.getIdOfZekrerooz().toString()))
            list.add(dynamicDB.getZekrName("2"))
        } else if (category == getString(R.string.week_zekrs)) {
            list.clear()
            list.addAll(getZekrs(mutableListOf("12", "13", "14", "15", "16", "17", "2")))
        } else if (category == getString(R.string.other)) {
            list.clear()
            list.addAll(dynamicDB.getAllZekrNames())
        }
        return list
    }

    /**
     * Looks up each id in the order given, so the order of ids decides the display order.
     * Duplicate ids give duplicate entries.
     */
    private fun getZekrs(array: List<String>): List<ZekrName> {
        val list = mutableListOf<ZekrName>()
        for (id in array) {
            list.add(dynamicDB.getZekrName(id))
        }
        return list
    }

    /**
     * The transaction is committed asynchronously and is not added to the back stack, so Back
     * leaves the activity rather than returning to the previous tab.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * array stays the master list. The adapter always gets its own mutable copy of it. The host
     * activity and the names come from the fragment's activity, so it can be re-created.
     */
    class SearchFragment : Fragment() {
        /**
         * Calls requireActivity on each access, so it throws if the fragment is not attached.
         */
        private val mContext get() = requireActivity() as ZekrNamesActivity
        /**
         * Loads every name from dynamicDB on first use. Because the same instance is reused, later
         * searches reuse this list without reading the database again.
         */
        private val array by lazy { mContext.dynamicDB.getAllZekrNames() }
        lateinit var recyclerView: RecyclerView
        lateinit var mAdapter: ZekrNamesAdapter

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            // Inflate the layout for this fragment
            return inflater.inflate(
                R.layout.doa_list_search_fragment_layout,
                container,
                false
            )
        }

        /**
         * Runs each time the reused fragment is shown again, building a new adapter from a fresh
         * copy of array, so earlier filtering does not carry over.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val recyclerView = view.findViewById<RecyclerView>(R.id.search_list_doa_recycleview)
            mAdapter =
                ZekrNamesAdapter(getString(R.string.other), array.toMutableList(), mContext)
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = mAdapter
        }

        /**
         * Filters the adapter's current data without resetting it first, so submitting narrows
         * whatever the last text change left.
         */
        fun changeDataSearchSubmit(query: String) {
            try {
                // If the view has not been created yet, reading mAdapter throws, and the catch
                // block reports this to Sentry instead of crashing.
                if (mAdapter != null) {
                    mAdapter.filter(query)
                    mAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Sentry.capture(e.message)
            }
        }

        fun changeDataSearch(newText: String) {
            try {
                if (mAdapter != null) {
                    // Restores the full list before filtering, so deleting characters widens the
                    // results again. For example, typing "ab" and then deleting back to "a" shows
                    // every match for "a".
                    mAdapter.resetData(array.toMutableList())
                    mAdapter.filter(newText)
                    mAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Sentry.capture(e.message)
            }
        }
    }
}
