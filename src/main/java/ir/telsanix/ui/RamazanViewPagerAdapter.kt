/*
 * Fills a one-item pager with a Ramadan banner chosen from the current Ramadan day number and the
 * saved yearly Quran page. getItemViewType returns a layout resource id as the view type,
 * onCreateViewHolder inflates that id directly, and onBindViewHolder then fills the layout through
 * one of the setup methods. Layout choice and binding both read Utils.getNumberOfRamazanDay and
 * the SHP_YEARLYQURAN_PAGE value in context.sharedP, so they branch on the same inputs.
 */
package ir.telsanix.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.DailyQuranActivity
import ir.telsanix.DoaViewActivity
import ir.telsanix.R
import ir.telsanix.Utils

import java.util.Calendar

class RamazanViewPagerAdapter(private val context: RamadanItemsActivity) : RecyclerView.Adapter<RamazanViewPagerAdapter.CustomViewHolder>() {
    lateinit var viewHolder: CustomViewHolder
    var viewType = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is already a layout id, so no mapping is needed; attachToRoot is false
        // because RecyclerView attaches the view itself.
        val view = layoutInflater.inflate(viewType, parent, false)
        return CustomViewHolder(view)
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent)

    override fun getItemViewType(position: Int): Int {
        if (position == Utils.BANNER_RAMAZAN_DAY_DOA) {
            // A day of -1 gives the pager layout. A day of 0 gives one of the two khatm layouts,
            // chosen by whether a yearly page of at least 1 is saved. Any other day gives the
            // daily doa layout.
            return if (Utils.getNumberOfRamazanDay(context) == -1) R.layout.item_ramazan_view_pager else if (Utils.getNumberOfRamazanDay(context) == 0) return if (context.sharedP.getInt(Utils.SHP_YEARLYQURAN_PAGE, 0) < 1) R.layout.item_khatm_quran else R.layout.item_khatm_quran_collaborated else R.layout.item_ramazan_day_doa
        } else if (position == Utils.BANNER_RAMAZAN_KHATM_QURAN) return if (context.sharedP.getInt(Utils.SHP_YEARLYQURAN_PAGE, 0) < 1) R.layout.item_khatm_quran else R.layout.item_khatm_quran_collaborated
        return R.layout.item_view_pager
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        if (position == Utils.BANNER_RAMAZAN_DAY_DOA ) {
            val numberofdayinramazan = Utils.getNumberOfRamazanDay(context)
            // Only the doa banner position is filled: for example, day 5 goes to dayDoaSetup,
            // while day 0 with a saved page of 3 goes to collaborateKhatmSetup.
            if (numberofdayinramazan > 0) dayDoaSetup(holder) else if (context.sharedP.getInt(Utils.SHP_YEARLYQURAN_PAGE, 0) < 1) khatmQuranSetup(holder) else if (numberofdayinramazan != -1) collaborateKhatmSetup(holder)
        }
    }

    private fun collaborateKhatmSetup(holder: CustomViewHolder) {
        val notstarttextview = holder.itemView.findViewById<TextView>(R.id.collaborate_ramazan_not_start)
        val tekrar_sal_khatm_time : Long = 1710189000000
        val difTime = tekrar_sal_khatm_time - Calendar.getInstance().timeInMillis
        val diffd = difTime / Utils.ONE_DAY_MILISECONDS
        // Integer division drops the partial day and one is added, so 2.5 days left gives diffd 2
        // and shows 3, and less than one day shows 1.
        val daysLeft = if (diffd == 0L) 1 else diffd+1
        notstarttextview.text = " " + Utils.NumToPersion(daysLeft.toString()) + "  " + "روز مانده تا شروع ماه مبارک رمضان"
    }

    private fun gotoPage(page: Int) {
        val intentquran = Intent(context, DailyQuranActivity::class.java)
        intentquran.putExtra(Utils.NUMBER_OF_PAGE, page)
        context.startActivity(intentquran)
    }

    private fun dayDoaSetup(holder: CustomViewHolder) {
        if (Utils.getNumberOfRamazanDay(context) > 0) {
            val titletextview = holder.itemView.findViewById<TextView>(R.id.title_ramazan_day_doa_tv)
            val doatextview = holder.itemView.findViewById<TextView>(R.id.ramazan_day_doa_tv)
            val numberOfDayInRamazan = Utils.getNumberOfRamazanDay(context)
            // The click opens DoaViewActivity with the fixed id 116, the same id whose list
            // supplies the day's text below.
            holder.itemView.setOnClickListener {
                val intent = Intent(context, DoaViewActivity::class.java)
                intent.putExtra("id_of_doa_intent_name", 116)
                context.startActivity(intent)
            }
            val allrams = context.dbDoaHandler.getDoa(116)
            // Day numbers are 1-based, so day 1 reads index 0. The doa list and Utils.ordinalNames
            // need at least as many entries as the highest day.
            val doa = allrams[numberOfDayInRamazan - 1].text
            val number_th = context.resources.getString(R.string.day_doa) + Utils.ordinalNames[numberOfDayInRamazan - 1]
            titletextview.text = number_th
            doatextview.text = doa
        }
    }

    private fun khatmQuranSetup(holder: CustomViewHolder) {
    }

    override fun getItemCount(): Int {
        return 1
    }


}
