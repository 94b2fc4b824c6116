package ir.telsanix

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.JsonObject

import io.sentry.Sentry

import ir.telsanix.database.model.ReadingsRequest
import ir.telsanix.ui.DoaListChooseCheleAdapter
import ir.telsanix.ui.SuraListChooseCheleAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import saman.zamani.persiandate.PersianDate

/**
 * Every chele with its state, and the button that starts a new one on a doa or a sura.
 */
class AllCheleDataActivity : CheleBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_chele_data)
        findViewById<FloatingActionButton>(R.id.add_chele_list_btn).setOnClickListener {
            openAddCheleDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a chele started or finished elsewhere shows on return.
        showAllChele()
    }

    private fun openAddCheleDialog() {
        val dialogView = layoutInflater.inflate(R.layout.add_chele_dialog, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialogView.findViewById<Button>(R.id.doa_choose_btn).setOnClickListener {
            dialog.dismiss()
            openChooseDialog(true)
        }
        dialogView.findViewById<Button>(R.id.quran_choose_btn).setOnClickListener {
            dialog.dismiss()
            openChooseDialog(false)
        }
        dialogView.findViewById<Button>(R.id.cancel_text).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<Button>(R.id.cancel_action).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Lists the doas, or all 114 suras, to choose from.
     */
    private fun openChooseDialog(doa: Boolean) {
        val dialogView = layoutInflater.inflate(R.layout.doa_list_chele_choose, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.doa_list_choose_chele_rv)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val searchView = dialogView.findViewById<SearchView>(R.id.simpleSearchView)
        if (doa) {
            val doaNames = dbDoaHandler.getDoaNames()
            val adapter = DoaListChooseCheleAdapter(doaNames.toMutableList(), this)
            recyclerView.adapter = adapter
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?) = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    adapter.resetData(doaNames)
                    adapter.filter(newText.toString())
                    return true
                }
            })
        } else {
            searchView.visibility = View.GONE
            recyclerView.adapter = SuraListChooseCheleAdapter(
                    resources.getStringArray(R.array.sura_names).toMutableList(), this)
        }
        chooseDialog = AlertDialog.Builder(this).setView(dialogView).show()
    }

    private var chooseDialog: AlertDialog? = null

    /**
     * Asks to start a chele on the doa with this id, or on sura n when id is -n, and then adds it
     * as the doa and sura views do: from the start of today, with its reminder, and recorded on
     * the server.
     */
    fun openDialog(name: String, id: Int) {
        chooseDialog?.dismiss()
        // As in the doa and sura views, a doa or sura with an active chele gets no second one:
        // its tracker opens instead.
        val existing = dynamicDB.getCheleOfDoaIfExist(id)
        if (existing.id != 0L) {
            openActivity(existing.id, existing.startTime, id)
            return
        }
        val dialogView = layoutInflater.inflate(R.layout.chele_add_dialog, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialogView.findViewById<Button>(R.id.okay_text).setOnClickListener {
            val now = PersianDate()
            // start of the current day
            val startTime = now.time - (now.hour * 60 * 60 * 1000 + now.minute * 60 * 1000 + now.second * 1000)
            val cheleId = Utils.getIndexOfDoaModel(Math.abs(id), startTime)
            try {
                if (id > 0) {
                    addCheleDoaToDb(id, startTime)
                    addNotifCheleDoa(id, cheleId, startTime)
                } else {
                    addCheleSuraToDb(id, startTime)
                    addNotifCheleSura(-id, cheleId, startTime)
                }
                addReadingsToServer(name, id)
            } catch (e: Exception) {
                Sentry.capture(e.message)
            }
            dialog.dismiss()
            openActivity(cheleId, startTime, id)
        }
        dialogView.findViewById<Button>(R.id.cancel_text).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The same record as the doa and sura views send: a doa is named by its book and code, a sura
     * by its number.
     */
    private fun addReadingsToServer(name: String, id: Int) {
        val request = if (id > 0) {
            val doaInfo = dbDoaHandler.getDoaInfo(id)
            ReadingsRequest(getString(R.string.chele) + " " + name, Utils.READING_REQUEST_TYPE_CHELE,
                    Utils.READING_REQUEST_SPACE, dbDoaHandler.getBookName(doaInfo.book_id) + "/" + doaInfo.code)
        } else {
            ReadingsRequest(getString(R.string.chele) + " " + name, Utils.READING_REQUEST_TYPE_CHELE,
                    Utils.READING_CHELE_QURAN_REQUEST_SPACE, (-id).toString())
        }
        apiService.logAddReadings(getToken(), request).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }
}
