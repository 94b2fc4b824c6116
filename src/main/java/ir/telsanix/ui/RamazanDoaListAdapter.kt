/*
 * Shows a list of DoaName rows by name, and a tap opens DoaViewActivity with that doa's id. The
 * adapter edits the list it was given in place. filter narrows that list, so a later filter
 * searches only what survived the previous one. resetData refills the contents without notifying
 * the view, so the refill is drawn only at the next notifyDataSetChanged, such as the one filter
 * makes.
 */
package ir.telsanix.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.DoaViewActivity
import ir.telsanix.R
import ir.telsanix.database.model.DoaName

class RamazanDoaListAdapter(private val data: MutableList<DoaName>, private val context: RamadanItemsActivity) : RecyclerView.Adapter<RamazanDoaListAdapter.CustomViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.doa_list_layout,parent,false)

        return CustomViewHolder(view)
    }

    inner class CustomViewHolder(parent:View) : RecyclerView.ViewHolder(parent) {

        val nameOfSura : TextView = parent.findViewById(R.id.item_sura_list_sura_name);

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item: DoaName= data[position]

        holder.nameOfSura.text = item.name

        holder.itemView.setOnClickListener {
            val  intent = Intent(context, DoaViewActivity::class.java)
            // Uses the position captured at bind time, which is correct as long as the list is
            // refreshed through notifyDataSetChanged.
            val name =data[position]
            intent.putExtra("id_of_doa_intent_name",name.id)
            context.startActivity(intent)
        }



    }

    fun filter(charText: String) {
        val filteredList = ArrayList<DoaName>()
        // An empty query keeps every item; otherwise matching is a case-sensitive substring test,
        // e.g. "ab" then "a" searches only the "ab" matches.
        if (charText.length == 0) {
            filteredList.addAll(data)

        } else {
            for (wp in data) {
                if (wp.name.contains(charText)) {
                    filteredList.add(wp)
                }
            }


        }
        data.clear()
        data.addAll(filteredList)

        notifyDataSetChanged()

    }

    fun resetData (data : List<DoaName>){
        this.data.clear()
        this.data.addAll(data)
    }

}
