/*
 * Binds a list of CheleModel records to RecyclerView rows, one row per record. Each row shows a
 * doa or sura name, a Persian date range running from the start day to 39 days later, and a status
 * label and background chosen by the record's status. Rows that are active, finished or in an
 * unrecognised status get two handlers: a tap opens CheleDataActivity with the record's id, start
 * time and doa id, and a long press calls the activity's openCheleDialog with the row position.
 * Cancelled rows get neither handler. The hosting activity supplies the doa database handler, the
 * strings and the navigation.
 */
package ir.telsanix.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.sentry.Sentry
import ir.telsanix.CheleBaseActivity
import ir.telsanix.CheleDataActivity
import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.database.model.CheleModel
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

class AllDataCheleAdapter(
        private val data: List<CheleModel>,
        private val context: CheleBaseActivity
) : RecyclerView.Adapter<AllDataCheleAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // The view type returned by getItemViewType is itself a layout resource id, so it is
        // inflated directly without any mapping step.
        val rootView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return CustomViewHolder(rootView)
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isEmpty()) R.layout.chele_data_empty else R.layout.item_all_chele_data
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        /* Set Doa Name To Adapter */
        val idDoa = data[position].idDoa
        // A positive idDoa is looked up in the doa database. Zero or a negative value is shown as
        // a sura, using the absolute value as the sura number, so -2 would show the name of sura
        // 2. Any failure here is sent to Sentry and leaves the name text as it was.
        try {
            if (idDoa > 0) {
                holder.itemView.findViewById<TextView>(R.id.doa_name).setText(context.dbDoaHandler.getDoaInfo(idDoa).name)
            } else {
                holder.itemView.findViewById<TextView>(R.id.doa_name).setText("سوره " + Utils.getSuraName(Math.abs(idDoa), context))
            }
        } catch (e: Exception) {
            Sentry.capture(e.message)
        }

        /* Set Chele Starte Day AND End Day To Adapter */
        val calendar = PersianDate(data[position].startTime)
        val calendarFormat = PersianDateFormat("j F", PersianDateFormat.PersianDateNumberCharacter.FARSI)
        // addDay(39) gives the last day of a 40-day span that counts the start day as day one.
        // Both dates use the "j F" pattern with Persian digits.
        holder.itemView.findViewById<TextView>(R.id.startdate).text = calendarFormat.format(calendar) + context.getString(R.string.until) + calendarFormat.format(calendar.addDay(39))
        val statusTv: TextView = holder.itemView.findViewById(R.id.status)
        var check = false
        // The default backgrounds are reset on every bind because a recycled view may still carry
        // the deactive backgrounds set for a finished or cancelled row.
        holder.itemView.setBackgroundResource(R.drawable.rectangle_bg_all_chele)
        holder.itemView.findViewById<TextView>(R.id.doa_name).setBackgroundResource(R.drawable.bg_name_of_doa_chele)

        /* set statusTv && set Click event on item views CONDITION For Status */
        if (data[position].status == Utils.CHELE_ACTIVE) {
            holder.itemView.isClickable = true
            statusTv.text = context.getString(R.string.active)
            check = true
        } else if (data[position].status == Utils.CHELE_FINISHED) {
            holder.itemView.isClickable = true
            statusTv.text = context.getString(R.string.finished)
            holder.itemView.setBackgroundResource(R.drawable.rectangle_bg_all_chele_deactive)
            holder.itemView.findViewById<TextView>(R.id.doa_name).setBackgroundResource(R.drawable.rectangle_bg_all_chele)
            check = true
        } else if (data[position].status == Utils.CHELE_CANCELLED) {
            // Cancelled rows leave check false and drop the tap and long-press listeners that a
            // recycled view may still hold.
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            holder.itemView.isClickable = false
            statusTv.text = context.getString(R.string.cancelled)
            holder.itemView.setBackgroundResource(R.drawable.rectangle_bg_all_chele_deactive)
            holder.itemView.findViewById<TextView>(R.id.doa_name).setBackgroundResource(R.drawable.rectangle_bg_all_chele)
        } else {
            check = true
        }

        // The handlers read data[position] when they fire, so they use the position the row had
        // when it was last bound.
        if (check) {
            holder.itemView.setOnClickListener { view ->
                val intent = Intent(context, CheleDataActivity::class.java)
                intent.putExtra(Utils.INTENT_CHELE_ID, data[position].id)
                intent.putExtra(Utils.INTENT_CHELE_DAYS, data[position].startTime)
                intent.putExtra(Utils.INTENT_DOA_ID, data[position].idDoa)
                context.startActivity(intent)
            }

            holder.itemView.setOnLongClickListener { view ->
                context.openCheleDialog(position)
                true
            }
        }


    }



}
