package ir.telsanix.ui

import android.content.Context
import android.widget.ArrayAdapter

import ir.telsanix.R

/**
 * The menu rows: each string goes into the tv_contents text of the given row layout.
 */
class MenuActivityAdapter(context: Context, resource: Int, objects: MutableList<String>) :
        ArrayAdapter<String>(context, resource, R.id.tv_contents, objects)
