/*
 * Shows a list of HistoryModel entries as a grid of buttons, each labelled with its entry's
 * number. getView inflates history_grid_layout only when no recycled cell is offered. It then
 * keeps that cell's own button background in the view's tag. On every bind the button is either
 * painted light blue or given back the stored background, so a recycled cell never carries an old
 * highlight into a new position.
 */
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button

import ir.telsanix.R
import ir.telsanix.database.model.HistoryModel

class CustomAdapterGrid(context: Context, resource: Int, objects: List<HistoryModel>) : ArrayAdapter<HistoryModel>(context, resource, objects) {
    var items_list: List<HistoryModel> = ArrayList()
    var custom_layout_id: Int = 0

    init {
        items_list = objects
        custom_layout_id = resource
    }

    override fun getCount(): Int {
        return items_list.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        if (convertView == null) {
            convertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.history_grid_layout, null)
            // The cell's own background is kept, to be put back when a recycled cell shows an entry
            // that is not highlighted.
            convertView!!.tag = convertView.findViewById<Button>(R.id.number).background
        }
        val tv_name: Button? = convertView!!.findViewById(R.id.number) as Button?
        val s: String = java.lang.String.valueOf(items_list[position].number)
        if (tv_name != null) {
            tv_name.setText(s)
        }
        // An entry is highlighted only when timeCount is 2 or more; 1, 0 or negative counts
        // restore the plain background.
        if (items_list[position].timeCount > 1) {
            tv_name!!.setBackgroundResource(R.drawable.rectangle_light_blue)
        } else {
            tv_name!!.background = convertView.tag as Drawable?
        }
        return convertView
    }
}
