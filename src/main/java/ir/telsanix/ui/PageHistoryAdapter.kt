package ir.telsanix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.telsanix.PageHistoryActivity
import ir.telsanix.R
import ir.telsanix.database.model.HistoryModel

/**
 * The 30 juz of the reading history, each a card with its title and the grid of its pages. A tap
 * on a page marks or unmarks that page; a tap on the title marks the whole juz, or unmarks it
 * when all its pages are read.
 */
class PageHistoryAdapter(private val context: PageHistoryActivity, private val data: MutableList<HistoryModel>) :
        RecyclerView.Adapter<PageHistoryAdapter.CustomViewHolder>() {

    inner class CustomViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
        val title: TextView = parent.findViewById(R.id.item_title)
        val grid: RecyclerView = parent.findViewById(R.id.history_item_juz_grid)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val holder = CustomViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.history_item_list, parent, false))
        holder.grid.layoutManager = GridLayoutManager(context, 7)
        return holder
    }

    override fun getItemCount(): Int {
        return 30
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // The same page ranges as the activity's addReadedJuz: juz 1 is pages 1 to 21, juz 30
        // pages 582 to 604, and each juz between them 20 pages.
        val pages = when (position) {
            0 -> 1..21
            29 -> 582..604
            else -> position * 20 + 2..position * 20 + 21
        }
        val juzPages = data.filter { it.number in pages }.toMutableList()
        holder.title.text = context.resources.getStringArray(R.array.joz_details)[position * 2]
        holder.grid.adapter = PageGridAdapter(juzPages, context::addReadedPage, context::deleteReadedPage)
        holder.title.setOnClickListener {
            if (juzPages.all { it.timeCount > 1 }) {
                context.deleteReadedJuz(position)
            } else {
                context.addReadedJuz(position)
            }
            context.restartData()
        }
    }
}
