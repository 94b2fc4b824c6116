/*
 * Shows the activity_joz_lists layout, reads the joz_details string array and gives the
 * list_joz_recycleview RecyclerView a vertical LinearLayoutManager, so its items stack in one
 * column.
 */
package ir.telsanix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class JozListsActivity :AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joz_lists)
        val jozDetailsList = resources.getStringArray(R.array.joz_details)


        val jozContentRecyclerView = findViewById<RecyclerView>(R.id.list_joz_recycleview)
        jozContentRecyclerView.layoutManager = LinearLayoutManager(this)

    }

}
