package ir.telsanix

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.database.model.CheleModel
import ir.telsanix.ui.AllDataCheleAdapter

/**
 * Subclasses must assign allCheleDataAdapter and dataList before openCheleDialog is used.
 */
open class CheleBaseActivity : BaseActivity() {

    lateinit var allCheleDataAdapter: AllDataCheleAdapter
    lateinit var dataList: MutableList<CheleModel>

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Lists every chele in all_data_chele_rv, or shows empty_chele_list_view when there is none.
     * The adapter is set only for a non-empty list, so later adapter use keeps the same size check.
     */
    fun showAllChele() {
        dataList = dynamicDB.getAllCheleDoa().toMutableList()
        val recycleView = findViewById<RecyclerView>(R.id.all_data_chele_rv)
        val empty = dataList.size == 0
        findViewById<LinearLayout>(R.id.empty_chele_list_view).visibility = if (empty) View.VISIBLE else View.GONE
        recycleView.visibility = if (empty) View.GONE else View.VISIBLE
        if (!empty) {
            allCheleDataAdapter = AllDataCheleAdapter(dataList, this)
            recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recycleView.adapter = allCheleDataAdapter
        }
    }

    fun openCheleDialog(position: Int) {

        // Only the positive button deletes. The negative button shares this listener and does
        // nothing.
        val clickListener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The position is captured when the dialog opens. If dataList changes before the
                // user taps yes, it may point at another entry or fall out of range.
                deleteChele(position)
            }
        }

        AlertDialog.Builder(this)
            .setMessage(getString(R.string.remove_chele_msg))
            .setPositiveButton(getString(R.string.yes), clickListener)
            .setNegativeButton(getString(R.string.kheyr), clickListener)
            .show()

    }

    private fun deleteChele(position: Int) {
        val cheleModel = dataList[position]
        // The database row, its pending-notification record and the scheduled notification are
        // removed before the list entry and the adapter refresh.
        dynamicDB.deleteCheleModel(cheleModel.id)

        dynamicDB.removeCheleAvailableNotif(cheleModel.id)
        SaveData(this).cancelCheleNotif(cheleModel.idDoa, cheleModel.startTime)
        dataList.removeAt(position)
        allCheleDataAdapter.notifyDataSetChanged()

    }

}

/**
 * The profile screens need what this class holds: the toolbar setup and, through BaseActivity,
 * the token, preferences and server client.
 */
typealias BaseProfileActivity = CheleBaseActivity
