/*
 * Lists doa names and opens DoaViewActivity for the tapped one, passing its id as an extra. filter
 * narrows the backing list in place and refreshes the view, while resetData refills the list
 * without refreshing.
 */
package ir.telsanix.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.DoaListActivity
import ir.telsanix.DoaViewActivity
import ir.telsanix.R
import ir.telsanix.database.model.DoaName

class DoaListAdapter(private val data: MutableList<DoaName>, private val context: DoaListActivity) :
        RecyclerView.Adapter<DoaListAdapter.CustomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val viewLayout =
                LayoutInflater.from(parent.context).inflate(R.layout.doa_list_layout, parent, false)
        return CustomViewHolder(viewLayout)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        //set doa name
        val doaName = data[position].name
        holder.nameOfDoa.text = doaName

        // The id is taken at bind time, so a tap opens the doa this row shows.
        val idOfDoa = data[position].id
        holder.itemView.setOnClickListener {
            val intent = Intent(context, DoaViewActivity::class.java)
            intent.putExtra("id_of_doa_intent_name", idOfDoa)
            context.startActivity(intent)
        }
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val nameOfDoa: TextView = parent.findViewById(R.id.item_sura_list_sura_name)
    }

    /**
     * Filters the current list, not a kept full copy, so each query narrows the previous result
     * and an empty query leaves the list as it is. Matching is a case-sensitive substring test on
     * the name.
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
     * Refills the list, for example before a new filter, but does not notify, so the caller must
     * call notifyDataSetChanged for the view to update.
     */
    fun resetData(data: List<DoaName>) {
        this.data.apply {
            clear()
            addAll(data)
        }
    }
}
