/*
 * Feeds a fixed list of strings to a RecyclerView, one row per string, each shown in the
 * changelog_text_item TextView of update_dialog_list_item.
 */
package ir.telsanix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.MainActivity
import ir.telsanix.R

class UpdateDialogListAdapter(private val data: List<String>, private val context: MainActivity) :
    RecyclerView.Adapter<UpdateDialogListAdapter.CustomViewHolder>() {


    /**
     * Inflates without attaching, because RecyclerView adds the row to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateDialogListAdapter.CustomViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.update_dialog_list_item, parent, false)
        return CustomViewHolder(view)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Rows are recycled, so the text is reset on every bind rather than only at creation.
     */
    override fun onBindViewHolder(holder: UpdateDialogListAdapter.CustomViewHolder, position: Int) {
        holder.text.text = data[position]
    }

    /**
     * Looks up the TextView once per holder so binding needs no repeated findViewById.
     */
    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val text: TextView = parent.findViewById(R.id.changelog_text_item)

    }
}
