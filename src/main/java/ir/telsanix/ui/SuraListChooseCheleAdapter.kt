/*
 * Lists sura names for AllCheleDataActivity and hands the tapped sura to its openDialog. Rows show
 * only the name, and the number sent on click is found from that name in the full sura_names
 * resource. filter and resetData work on the held list as in SuraListAdapter, narrowing it in
 * place and refilling it.
 */
package ir.telsanix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.AllCheleDataActivity
import ir.telsanix.R

class SuraListChooseCheleAdapter(
    private val data: MutableList<String>,
    private val context: AllCheleDataActivity
) :
    RecyclerView.Adapter<SuraListChooseCheleAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_name, parent, false)
        return CustomViewHolder(view)
    }

    override fun getItemCount(): Int {

        return data.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val nameOfSura = data[position]
        holder.nameOfSura.text = nameOfSura

        // Passes the prefixed sura name and the negated sura number, found from the name in the
        // full list so a filtered list still gives it, e.g. the third sura gives -3.
        holder.itemView.setOnClickListener {
            context.openDialog(
                "سوره $nameOfSura",
                -(context.resources.getStringArray(R.array.sura_names).indexOf(nameOfSura) + 1)
            )
        }
    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val nameOfSura: TextView = parent.findViewById(R.id.item_name)

    }

    /**
     * Narrows data itself, so searching wider again first needs resetData; an empty charText
     * leaves the list unchanged and only redraws.
     */
    fun filter(charText: String) {
        val arrayList: MutableList<String> = mutableListOf()
        if (charText.isEmpty()) {
            arrayList.addAll(data)
        } else {
            for (name in data) {
                if (name.contains(charText)) {
                    arrayList.add(name)
                }
            }
        }
        data.clear()
        data.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Does not notify RecyclerView; the refilled names appear after the next notify call, such as
     * the one in filter.
     */
    fun resetData(data: MutableList<String>) {
        this.data.clear()
        this.data.addAll(data)
    }

}
