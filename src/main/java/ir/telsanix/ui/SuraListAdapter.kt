/*
 * Lists sura names from a mutable list handed in by SuraListsActivity and opens QuranViewActivity
 * on the tapped sura. Each row shows the name and a sura number, taken from the position when the
 * list holds all 114 names and looked up by name otherwise. A click passes that number in the
 * intent, logs it as an analytics event, then starts the activity. filter narrows the same list in
 * place and redraws it, and resetData refills it.
 */
package ir.telsanix.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.QuranViewActivity
import ir.telsanix.R
import ir.telsanix.SuraListsActivity
import ir.telsanix.Utils

class SuraListAdapter(
    private val data: MutableList<String>,
    private val context: SuraListsActivity
) :
    RecyclerView.Adapter<SuraListAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sura_list, parent, false)
        return CustomViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val nameOfSura = data[position]
        // Positions are zero-based, so in the full list position 0 gives sura 1 and position 113
        // gives sura 114.
        var numberOfSura = position + 1
        holder.nameOfSura.text = nameOfSura
        // A filtered list no longer maps positions to sura numbers
        if (data.size != 114) {
            numberOfSura = Utils.getNumOfSura(
                context,
                nameOfSura
            ) + 1
        }
        holder.numberOfSura.text = numberOfSura.toString()

        holder.itemView.setOnClickListener {
            val intent = Intent(context, QuranViewActivity::class.java)
            intent.putExtra(Utils.VIEW_TYPE_CONTENTS, Utils.SURA_VIEW_TYPE)
            intent.putExtra(Utils.INTENT_LIST_SURA_VIEW, numberOfSura)
            // The bundle carries the same number that goes in the intent, so the logged event
            // names the sura that is opened.
            val bundle = Bundle()
            bundle.putInt("item_list_id", numberOfSura)
            context.firebaseAnalytics.logEvent(
                Utils.SURA_LIST_ITEM_CLICKED_EVENT,
                bundle
            )
            context.startActivity(intent)
        }

    }

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val numberOfSura: TextView = parent.findViewById(R.id.item_sura_list_sura_number1)
        val nameOfSura: TextView = parent.findViewById(R.id.item_sura_list_sura_name)

    }

    /**
     * Keeps names containing charText (case-sensitive) and writes them back into data, so each
     * call narrows from the current contents rather than the full list; an empty charText keeps
     * everything and only redraws.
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
     * Replaces the held list's contents without notifying RecyclerView; the rows change on screen
     * only after a later notify call, such as the one in filter.
     */
    fun resetData(data: MutableList<String>) {
        this.data.clear()
        this.data.addAll(data)
    }

}
