/*
 * Builds Juz objects numbered from 1, each pairing a name and a sura name from the joz_details
 * array, then gives the RecyclerView a vertical layout.
 */
package ir.telsanix

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.telsanix.database.model.Juz

class JuzListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_juz_list)
        val jozDetailsList = resources.getStringArray(R.array.joz_details)

        var index = 1
        val list = ArrayList<Juz>()
        // Each juz takes two consecutive entries: its name and its sura name
        for (i in 0..60 step 2) {
            val juzName = jozDetailsList[i]
            val suraName =jozDetailsList[i+1]
            val juz =Juz(index, juzName,suraName)
            list.add(juz)
            index++
        }
        val recyclerView =findViewById<RecyclerView>(R.id.list_juz_recycleview)
        recyclerView.layoutManager = LinearLayoutManager(this)

    }


}
