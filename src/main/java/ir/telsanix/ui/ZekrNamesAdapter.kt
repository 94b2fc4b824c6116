/*
 * Binds the zekr names of one category to list rows. Tapping a row opens ZekrShomarActivity for
 * the entry's first id, and a long press may open the activity's confirmation dialog. For the
 * personal and selected categories, one extra row after the data opens the add dialog. filter
 * narrows the list in place by name, and resetData replaces its contents.
 */
package ir.telsanix.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.ZekrNamesActivity
import ir.telsanix.ZekrShomarActivity
import ir.telsanix.database.model.ZekrName

class ZekrNamesAdapter(
    private val type: String, private val data: MutableList<ZekrName>,private val context: ZekrNamesActivity):
    RecyclerView.Adapter<ZekrNamesAdapter.CustomViewHolder>() {

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val nameOfZekr: TextView = parent.findViewById(R.id.name_of_zekr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_zekr_names,parent,false))
    }

    /**
     * For example, a personal category with 3 names reports 4 rows, and position 3 equals
     * data.size, so onBindViewHolder draws it as the add row.
     */
    override fun getItemCount(): Int {
        return if (type == context.getString(R.string.personal) || type == context.getString(R.string.selected))
                    data.size+1 else data.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        if(position == data.size) {
            holder.nameOfZekr.text = context.getString(R.string.add_new_zekr)
            holder.itemView.setOnClickListener{
                context.openAddZekrDialog()
            }
            // A holder that showed a zekr keeps its long press otherwise.
            holder.itemView.setOnLongClickListener(null)
        }
        else {
            val dataOfThisPosition = data[position]
            // In the suitablity category the first row shows a fixed label instead of its name,
            // but its click and long press still use that entry's own data.
            if(position == 0 && type==context.getString(R.string.suitablity))
                holder.nameOfZekr.text = "ذکر روز"
            else
                holder.nameOfZekr.text = dataOfThisPosition.name

            holder.itemView.setOnClickListener {
                val intent = Intent(context, ZekrShomarActivity::class.java).apply {
                    // ids holds comma-separated values and only the first is passed on as a
                    // string; for "12,40" the extra is "12".
                    putExtra(Utils.EXTRA_ZEKR_ID,dataOfThisPosition.ids.split(",")[0])
                }
                context.startActivity(intent)
            }

            // The long press is always consumed, but the dialog opens only when the first value in
            // ids exceeds 1000, and the dialog receives the entry's id field rather than that
            // parsed value.
            holder.itemView.setOnLongClickListener {
                if((dataOfThisPosition.ids.split(",")[0]).toLong()>1000)
                    context.openConfirmationDialog(dataOfThisPosition.id)
                true
            }
        }
    }

    /**
     * Keeps only the names that contain charText, matching case-sensitively, and an empty charText
     * leaves the list unchanged. The rows are redrawn afterwards.
     */
    fun filter(charText: String) {
        // The matches are gathered in a separate list first, because data is cleared before they
        // are added back.
        val dataClone = ArrayList<ZekrName>()
        if (charText.isEmpty()) {
            dataClone.addAll(data)
        } else {
            for (zekr in data) {
                if (zekr.name.contains(charText)) {
                    dataClone.add(zekr)
                }
            }
        }
        data.clear()
        data.addAll(dataClone)
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents without calling notifyDataSetChanged, so the caller must notify the
     * adapter before the rows refresh.
     */
    fun resetData(data: List<ZekrName>) {
        this.data.clear()
        this.data.addAll(data)
    }
}
