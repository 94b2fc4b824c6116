package ir.telsanix

import android.content.Intent
import android.widget.RelativeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun suraListButtonOpensTheSuraList() {
        val activity = startHome()
        activity.findViewById<RelativeLayout>(R.id.main_page_sura_list_btn).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SuraListsActivity::class.java.name, started.component!!.className)
    }
}
