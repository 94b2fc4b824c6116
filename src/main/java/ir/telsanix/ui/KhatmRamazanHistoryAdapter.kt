package ir.telsanix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.database.model.HistoryModel

/**
 * Quran pages as history_grid_layout cells. Every page has one seed row, so a page with a
 * timeCount above 1 has been read and is marked. A tap unmarks a read page or marks an unread one
 * through the given callbacks, and the cell shows the change at once.
 */
open class PageGridAdapter(
    private val data: MutableList<HistoryModel>,
    private val addReadedPage: (Int) -> Unit,
    private val deleteReadedPage: (Int) -> Unit
) : RecyclerView.Adapter<PageGridAdapter.CustomViewHolder>() {

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val number: Button = parent.findViewById(R.id.number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.history_grid_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val page = data[position]
        val read = page.timeCount > 1
        holder.number.text = Utils.NumToPersion(page.number.toString())
        holder.number.setBackgroundResource(
                if (read) R.drawable.rectangle_bg_history_read else R.drawable.rectangle_bg_history)
        holder.number.setTextColor(ContextCompat.getColor(holder.itemView.context,
                if (read) R.color.white else R.color.font_dark_blue_color))
        holder.number.setOnClickListener {
            if (read) {
                deleteReadedPage(page.number)
                page.timeCount = 1
            } else {
                addReadedPage(page.number)
                page.timeCount++
            }
            notifyItemChanged(position)
        }
    }
}

/**
 * The pages of the group khatm plan, marked and unmarked through RamadanItemsActivity.
 */
class KhatmRamazanHistoryAdapter(data: MutableList<HistoryModel>, context: RamadanItemsActivity) :
        PageGridAdapter(data, context::addReadedPage, context::deleteReadedPage)
