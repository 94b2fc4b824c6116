package ir.telsanix

import android.app.AlertDialog
import android.content.DialogInterface

import androidx.appcompat.widget.Toolbar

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

        dynamicDB.removeCheleAvailbleNotif(cheleModel.id)
        SaveData(this).cancelCheleNotif(cheleModel.idDoa, cheleModel.startTime)
        dataList.removeAt(position)
        allCheleDataAdapter.notifyDataSetChanged()

    }

}
