/*
 * Shows a participant's share of a Ramadan group Quran reading plan. It reads the per-page read
 * records from the hosting activity's database, and the plan's first, last and today pages plus
 * the participant count from its shared preferences. onCreateView sets up the grid and
 * onViewCreated loads that data, fills the grid and binds the labels, so the grid exists before it
 * is bound. onResume only refreshes the adapter. The start, end and today labels each call the
 * activity's gotoPage.
 */
package ir.telsanix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.database.model.HistoryModel
import ir.telsanix.ui.KhatmRamazanHistoryAdapter
import ir.telsanix.ui.RamadanItemsActivity

class ParticipatedKhatmRamazanFragment : Fragment() {
    lateinit var gridView: RecyclerView
    var firstPage = 1
    var lastPage = 1
    var totalUserN = 1L
    lateinit var adapter: KhatmRamazanHistoryAdapter
    private lateinit var ramazanActivity: RamadanItemsActivity
    lateinit var data: MutableList<HistoryModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as` cast throws if the host is not a RamadanItemsActivity; it runs in onCreate so
        // the activity is ready before onCreateView uses it as the grid's context.
        ramazanActivity = activity as RamadanItemsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.participate_fragment, container, false)
        gridView = view.findViewById(R.id.khatm_ramazan_history_gv)
        // The grid shows seven page cells per row.
        gridView.layoutManager = GridLayoutManager(ramazanActivity, 7)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val start_page = view.findViewById<TextView>(R.id.start_page)
        val end_page = view.findViewById<TextView>(R.id.end_page)
        val today_page = view.findViewById<TextView>(R.id.today_page)
        val total_user = view.findViewById<TextView>(R.id.total_user_khatm_ramazan)
        // The list is indexed by page minus one, so page 1 is element 0.
        data = ramazanActivity.dynamicDB.getReadPages().toMutableList()
        firstPage = ramazanActivity.sharedP.getInt(Utils.SHP_YEARLYQURAN_FIRSTPAGE, 1)
        lastPage = ramazanActivity.sharedP.getInt(Utils.SHP_YEARLYQURAN_LASTPAGE, 1)
        totalUserN = ramazanActivity.sharedP.getLong(Utils.SHP_YEARLYQURAN_TOTAL_USERS, 1)
        // Each preference read falls back to 1 when its key is absent.
        total_user.text = "تعداد کل نفرات شرکت کننده در ختم گروهی  " + Utils.NumToPersion(totalUserN.toString()) + " نفر "
        val todayPage = ramazanActivity.sharedP.getInt(Utils.SHP_YEARLYQURAN_PAGE, 1)
        // The range wraps past the last page (604) back to the beginning
        if (firstPage + 29 > 604) {
            // For example, first page 590 and last page 15 take pages 590–604 (indices 589..603)
            // and then append pages 1–15.
            val planPages = data.subList(firstPage - 1, 604)
            planPages.addAll(data.subList(0, lastPage))
            adapter = KhatmRamazanHistoryAdapter(planPages, ramazanActivity)
        } else {
            // For example, first page 1 and last page 30 give indices 0..29. subList throws unless
            // firstPage is at least 1 and lastPage is at least firstPage.
            val planPages = data.subList(firstPage - 1, lastPage)
            adapter = KhatmRamazanHistoryAdapter(planPages, ramazanActivity)
        }
        gridView.adapter = adapter
        val firstPPersian = Utils.NumToPersion(firstPage.toString())
        val lastPPersian = Utils.NumToPersion(lastPage.toString())

        start_page.text = "صفحه شروع : $firstPPersian"
        val numberOfRamazanDay = Utils.getNumberOfRamazanDay(ramazanActivity)
        // The today label and its link are shown only on a positive Ramadan day number.
        if (numberOfRamazanDay > 0) {
            today_page.visibility = View.VISIBLE
            today_page.setOnClickListener { ramazanActivity.gotoPage(todayPage) }
            today_page.text = "صفحه امروز : " + Utils.NumToPersion(todayPage.toString())
        } else {
            today_page.visibility = View.GONE
        }
        // It indexes a fresh database read by todayPage minus one, so todayPage must lie within
        // 1..604. The label is marked as read only when that page's timeCount exceeds 1.
        if (ramazanActivity.dynamicDB.getReadPages()[todayPage - 1].timeCount > 1 && numberOfRamazanDay > 0) {
            today_page.setBackgroundResource(R.drawable.rectangle_bg_history_read)
            today_page.setTextColor(
                ContextCompat.getColor(
                    ramazanActivity,
                    R.color.white
                )
            )
        }
        end_page.text = "صفحه پایان : $lastPPersian"
        start_page.setOnClickListener { ramazanActivity.gotoPage(firstPage) }
        end_page.setOnClickListener { ramazanActivity.gotoPage(lastPage) }
    }

    override fun onResume() {
        super.onResume()
        // The adapter is set in onViewCreated, which runs before onResume.
        adapter.notifyDataSetChanged()
    }
}
