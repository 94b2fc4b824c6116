/*
 * Shows a fixed 40-row checklist for one chele, where row p stands for the day startTime plus p
 * days. The mutable data list holds the day-of-year numbers of days already marked done. Binding
 * draws a check icon on each row whose day appears in data, and gives the row for today a yellow
 * background and the today label. Tapping a row opens a confirm dialog that records or removes
 * that day through CheleDataActivity's addCheleDay or removeCheleDay. The dialog then updates data
 * to match and rebinds the row.
 */
package ir.telsanix.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.CheleDataActivity
import ir.telsanix.R
import ir.telsanix.Utils
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

class CheleDataAdapter(
        private val data: MutableList<Int>,
        private val startTime: Long,
        private val doaName: String,
        private val context: CheleDataActivity
) : RecyclerView.Adapter<CheleDataAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return CustomViewHolder(rootView)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_chele_data
    }

    override fun getItemCount(): Int {
        // The count is fixed at 40 whatever data holds, since data lists only the days already
        // done.
        return 40
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val number: TextView = parent.findViewById(R.id.id_num)
        val date: TextView = parent.findViewById(R.id.date)
        val checked: ImageView = parent.findViewById(R.id.checked_iv)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, @SuppressLint("RecyclerView") position: Int) {

        /* Set Id Number To Adapter */
        holder.number.text = Utils.NumToPersion((position + 1).toString())

        var checked: Boolean
        var currentDay = PersianDate()

        // todayDay stays -1 unless this row is today, so the later date-format step keeps the
        // today label only on that row.
        var todayDay = -1

        /* For item Stripe Like Listview */
        if (position % 2 == 0)
            // Even positions get the theme background and odd positions get white; the today check
            // below can replace either with yellow.
            holder.itemView.setBackgroundColor(context.getColor(R.color.background))
        else
            holder.itemView.setBackgroundColor(context.getColor(android.R.color.white))

        /* after create layout set Date and If Item is Today day change Background */
        var calendar = PersianDate(startTime).addDay(position)

        // The row whose date has today's day number in today's year is treated as today.
        if (calendar.getDayInYear() == currentDay.getDayInYear() && calendar.getShYear() == currentDay.getShYear()) {
            holder.itemView.setBackgroundColor(context.getColor(R.color.light_yellow))
            holder.date.text = context.getString(R.string.today)
            todayDay = position
        }

        /* Set Checked If User Done this day */
        if (data.size > 0) {
            // data stores day-of-year values, so a row is checked when its date's day number
            // appears there. For example, with a start on day 100, position 3 is checked when data
            // contains 103.
            if (data.contains(calendar.getDayInYear())) {
                holder.checked.setBackgroundResource(R.drawable.ic_baseline_check_circle_24)
                checked = true
            } else {
                holder.checked.setBackgroundColor(context.getColor(android.R.color.transparent))
                checked = false
            }
        } else {
            calendar = PersianDate(startTime).addDay(position)
            checked = false
        }

        /* change date format */
        val format = PersianDateFormat("j F", PersianDateFormat.PersianDateNumberCharacter.FARSI)
        if (position != todayDay) {
            holder.date.text = format.format(calendar)
        }

        // checked is captured at bind time, so the dialog chosen follows the state from the last
        // bind. notifyItemChanged in each dialog rebinds the row to refresh that state.
        holder.itemView.setOnClickListener {
            if (checked)
                openRemoveDialog(position, holder.checked)
            else
                openAddDialog(position, holder.checked, holder.date)
        }

    }

    fun openAddDialog(position: Int, view: View, textView: TextView) {
        val mBuilder = AlertDialog.Builder(context)
        val inflater = context.layoutInflater
        val mView = inflater.inflate(R.layout.chele_item_clicked_dialog, null)
        mBuilder.setView(mView)
        // The message is built from the row's current date text, which is the today label on
        // today's row, and from the doa name.
        mView.findViewById<TextView>(R.id.textview).text = context.getString(R.string.aya_dar_rooz) + " " + textView.text + " " + doaName + " " + context.getString(R.string.khandeid)
        val dialog = mBuilder.create()
        mView.findViewById<Button>(R.id.okay_text).setOnClickListener {
            if (data.size > 0) {
                val dateOfDay = PersianDate(startTime).addDay(position)
                val time = dateOfDay.getTime()
                // The activity receives the day's timestamp, while data receives its day-of-year
                // number, which keeps the checks drawn by onBindViewHolder in step with what was
                // recorded.
                context.addCheleDay(time)
                data.add(dateOfDay.getDayInYear())
            } else {
                val day = PersianDate(startTime).addDay(position)
                val time = PersianDate(startTime).addDay(position).getTime()
                context.addCheleDay(time)
                data.add(day.getDayInYear())
            }
            view.setBackgroundResource(R.drawable.ic_baseline_check_circle_24)
            notifyItemChanged(position)
            dialog.dismiss()
        }
        mView.findViewById<Button>(R.id.cancel_text).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun openRemoveDialog(position: Int, view: View) {
        val mBuilder = AlertDialog.Builder(context)
        val inflater = context.layoutInflater
        val mView = inflater.inflate(R.layout.chele_item_clicked_dialog, null)
        mBuilder.setView(mView)
        val dialog = mBuilder.create()
        mView.findViewById<TextView>(R.id.textview).text = context.getString(R.string.remove_dialog_chele_msg)
        mView.findViewById<Button>(R.id.okay_text).setOnClickListener {
            if (data.size > 0) {
                val dateOfDay = PersianDate(startTime).addDay(position)
                val time = dateOfDay.getTime()
                context.removeCheleDay(time)
                // On a MutableList<Int>, remove takes the element rather than an index, so this
                // removes the first occurrence of that day number. If the number is absent, the
                // list is left unchanged.
                data.remove(dateOfDay.getDayInYear())
            } else {
                val date = PersianDate(startTime).addDay(position)
                val time = date.getTime()
                context.removeCheleDay(time)
                data.remove(date.getDayInYear())
            }
            notifyItemChanged(position)
            view.setBackgroundColor(context.getColor(android.R.color.transparent))
            dialog.dismiss()
        }
        mView.findViewById<Button>(R.id.cancel_text).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


}
