/*
 * Shows doa names in a list and, on a tap, asks AllCheleDataActivity to open its dialog with that
 * doa's name and id. filter and resetData manage the backing list in place.
 */
package ir.telsanix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.AllCheleDataActivity
import ir.telsanix.R
import ir.telsanix.database.model.DoaName

class DoaListChooseCheleAdapter(private val data: MutableList<DoaName>, private val context: AllCheleDataActivity) :
        RecyclerView.Adapter<DoaListChooseCheleAdapter.CustomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val viewLayout =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_name, parent, false)
        return CustomViewHolder(viewLayout)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        //set doa name
        val doa = data[position]
        holder.nameOfDoa.text = doa.name

        // The doa captured here is the item this row was bound to.
        holder.itemView.setOnClickListener {
            context.openDialog(doa.name, doa.id)
        }
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val nameOfDoa: TextView = parent.findViewById(R.id.item_name)
    }

    /**
     * Narrows the current list in place, so repeated queries compound and an empty query changes
     * nothing. resetData must restore the full list before a wider query can match again.
     */
    fun filter(query: String) {
        val newData: MutableList<DoaName> = ArrayList()
        if (query.isEmpty()) {
            newData.addAll(data)
        } else {
            for (nc in data) {
                if (nc.name.contains(query)) {
                    newData.add(nc)
                }
            }
        }
        data.apply {
            clear()
            addAll(newData)
        }
        notifyDataSetChanged()
    }

    /**
     * There is no notify call here, so the caller must refresh the view.
     */
    fun resetData(data: List<DoaName>) {
        this.data.apply {
            clear()
            addAll(data)
        }
    }
}
