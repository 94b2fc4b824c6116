/*
 * Lists the pages recorded as read in a local database in a one-column grid, and marks or unmarks
 * single pages or whole juz ranges. Each page marked read is stored with the current timestamp and
 * also sent to the server through logReadingPage. mList is refilled in place by restartData and
 * getHistory, each of which uses the adapter, so they depend on onCreate having created it, as
 * happens before onResume. The options menu clears all history after a confirmation, or logs an
 * analytics event and opens a web view of the full history.
 */
package ir.telsanix

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import io.sentry.Sentry
import ir.telsanix.database.model.HistoryModel
import ir.telsanix.database.model.LogReadingRequest
import ir.telsanix.ui.PageHistoryAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar
import ir.telsanix.ui.WebViewActivity

class PageHistoryActivity : BaseActivity() {


    private var mAdapter: PageHistoryAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * After onCreate this is cleared and refilled rather than replaced, so the instance passed to
     * the adapter keeps the newly loaded rows.
     */
    private var mList: MutableList<HistoryModel> = ArrayList()
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_history)
        mList = dynamicDB.getReadPages().toMutableList()
        mRecyclerView = findViewById(R.id.cardList)
        toolbar = findViewById(R.id.history_toolbar)
        mRecyclerView!!.layoutManager = GridLayoutManager(this, 1)
        mAdapter = PageHistoryAdapter(this, mList)
        mRecyclerView!!.adapter = mAdapter
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_menu, menu)


        return true
    }

    /**
     * Returns true for every item, including items that neither branch handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle presses on the action bar items
        if (item.itemId == R.id.action_delete_all) {

            openDeleteAllDialog()
        }
        if (item.itemId == R.id.action_see_all_history) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, Utils.getUsername(this))
            firebaseAnalytics.logEvent(Utils.HISTORY_ALL_BTN_CLICKED, bundle)
            startActivity(Intent(this, WebViewActivity::class.java).putExtra(Utils.WEBVIEW_TYPE_VIEW_INTENT, Utils.WEBVIEW_TYPE_ALL_HISTORY))
        }
        return true
    }

    fun openDeleteAllDialog() {
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                // Only the positive button deletes; the negative button shares this listener but
                // matches no branch, so it only closes the dialog.
                DialogInterface.BUTTON_POSITIVE -> deleteAll()
            }
        }

        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.delete_all_read_msg))
            .setPositiveButton(getString(R.string.yes), dialogClickListener)
            .setNegativeButton(getString(R.string.kheyr), dialogClickListener)
            .show()
    }

    private fun deleteAll() {
        dynamicDB.deleteAllReadPage()
        mAdapter!!.notifyDataSetChanged()
        // restartData reloads the now empty table into mList and notifies the adapter a second
        // time.
        restartData()
    }


    override fun onResume() {
        super.onResume()
        restartData()
    }


    fun logReadingPage(numberOfPage: Int) {
        val token = sharedP.getString(Utils.SHP_TOKEN_KEY, "").toString()

        // The page number becomes a p-prefixed id, so page 5 is logged as p5.
        val logBody = LogReadingRequest("quran", "p$numberOfPage", "dailyquran")
        val reqCall = apiService.logReadings(token, logBody)

        reqCall.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (isStatusOk(response)) {
                    showToast(R.string.success)
                    saveDailyQuran(response)
                }
            }

            // Network failures are ignored, with no toast and no retry.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

            }

        })
    }


    fun addReadedPage(numberOfPage: Int) {
        // Date.toString gives the current date and time as text, and that text is stored with the
        // page.
        val todaysDate = Calendar.getInstance().time.toString()
        try {
            dynamicDB.insertPageRead(numberOfPage, todaysDate)
            mAdapter!!.notifyDataSetChanged()
            logReadingPage(numberOfPage)
        } catch (e: Exception) {
            // A failed insert is reported to Sentry and skips the server log for that page.
            Sentry.capture(e.message)
        }

    }


    fun deleteReadedPage(numberOfPage: Int) {
        val todaysDate = Calendar.getInstance().time.toString()

        // Deletes using the timestamp just taken, then inserts the same page again with a second,
        // newly taken timestamp.
        dynamicDB.deletePageRead(numberOfPage, todaysDate)
        dynamicDB.insertPageRead(numberOfPage, Calendar.getInstance().time.toString())
        mAdapter!!.notifyDataSetChanged()
    }


    fun restartData() {
        mList.clear()
        dynamicDB.getReadPages().toCollection(mList)
        mAdapter!!.notifyDataSetChanged()
    }

    fun addReadedJuz(number: Int) {
        val todaysDate = Calendar.getInstance().time.toString()

        try {

            // first juz: pages 1..21
            if (number == 0) {
                // Each page is inserted and logged separately, so marking juz 0 makes 21 server
                // requests.
                for (i in 1..21) {
                    dynamicDB.insertPageRead(i, todaysDate)
                    logReadingPage(i)
                }
            } else {

                // last juz: pages 582..604
                if (number == 29) {
                    for (i in 1..23) {
                        // For i from 1 to 23 this gives pages 582 up to 604.
                        val calculatedIndex = 604 - 23 + i
                        dynamicDB.insertPageRead(calculatedIndex, todaysDate)
                        logReadingPage(calculatedIndex)
                    }

                } else {
                    //start middle juzs , start at front
                    val oldStart = (number * 20) + 1
                    for (i in oldStart..oldStart + 19) {
                        // The loop inserts i + 1, one past oldStart: number 1 gives oldStart 21
                        // and pages 22 through 41, twenty pages in all.
                        dynamicDB.insertPageRead(i + 1, todaysDate)
                        logReadingPage(i + 1)
                    }

                }
            }
        } catch (e: Exception) {
            // An exception ends the loop, so pages before the failing one stay marked and logged
            // while the rest are skipped.
            Sentry.capture(e.message)
        }


    }

    fun deleteReadedJuz(number: Int) {
        // first juz: pages 1..21
        if (number == 0) {
            for (i in 0..20) {
                deleteReadedPage(i + 1)
            }
        } else {

            // last juz: pages 582..604
            if (number == 29) {
                for (i in 0..22) {
                    // i from 0 to 22 gives pages 582 to 604, the same range that addReadedJuz
                    // marks.
                    deleteReadedPage(604 - 22 + i)
                }


            } else {
                //start middle juzs , start at front
                val oldStart = (number * 20) + 1
                // Uses the same offsets as addReadedJuz. Each page is unmarked as a single page is,
                // keeping one row so that it stays in the history grid.
                for (i in oldStart..(oldStart + 19)) {
                    deleteReadedPage(i + 1)
                }

            }
        }
    }


    /**
     * Returns mList itself after reloading it from the database, so callers see later refills of
     * the same list.
     */
    fun getHistory(): List<HistoryModel> {
        mList.clear()
        mList.addAll(dynamicDB.getReadPages())
        mAdapter!!.notifyDataSetChanged()
        return mList
    }


    /**
     * True when the number is among the juz values that the database reports as read.
     */
    fun juzReaded(number: Int): Boolean {
        val readedJuzs = dynamicDB.getReadJuz()
        return readedJuzs.contains(number)
    }
}
