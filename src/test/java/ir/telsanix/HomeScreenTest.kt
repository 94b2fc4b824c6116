package ir.telsanix

import android.content.Intent
import android.widget.RelativeLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun suraListButtonOpensTheSuraList() {
        val launch = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage("ir.telsanix")!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        activity.findViewById<RelativeLayout>(R.id.main_page_sura_list_btn).performClick()
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SuraListsActivity::class.java.name, started.component!!.className)
    }
}
