/*
 * Exercises the menu reached from the home screen's info button, the intro, the contact-us screen
 * and three activities opened directly. Each helper clicks a view and returns the intent the
 * activity's shadow recorded. item() and row() find their targets by visible label instead of
 * position. find/findIn walk the view tree depth first to reach views that have no known id. One
 * test registers an http browser and turns on activity checking, so any start with no handler
 * fails and the screens' fallbacks show.
 */
package ir.telsanix

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The home screen's menu with the intro, contact us, and the screens nothing starts.
 */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @Test
    fun menuShowsVersionAndUserAndEachItemDoesItsAction() {
        val menu = openMenu()
        val username = menu.sharedP.getString(Utils.SHP_USERNAME_KEY, "")
        // The header joins the version and the stored username with a newline. An empty username
        // still leaves "1.9.3\n".
        assertEquals("1.9.3\n$username", menu.findViewById<TextView>(R.id.version_username_tv).text.toString())

        val about = clickItem(menu, R.string.about)
        assertEquals(IntroActivity::class.java.name, about.component!!.className)
        val vote = clickItem(menu, R.string.vote)
        // Rating opens the store's details URI with ACTION_EDIT, restricted to the store's
        // package.
        assertEquals(Intent.ACTION_EDIT, vote.action)
        assertEquals(Uri.parse("bazaar://details?id=ir.telsanix"), vote.data)
        assertEquals("com.farsitel.bazaar", vote.`package`)
        val share = clickItem(menu, R.string.share)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(menu.getString(R.string.share_app_text) + menu.getString(R.string.app_link_download_bazaar),
            share.getStringExtra(Intent.EXTRA_TEXT))
        // Beyond the exact concatenation, this pins that the text before the link ends with a
        // colon and a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(": " + menu.getString(R.string.app_link_download_bazaar)))
        val privacy = clickItem(menu, R.string.privacy)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse("https://app-site.example/legal/"), privacy.data)
    }

    @Test
    fun introShowsFiveSlidesAndSkipOrDoneClosesIt() {
        val aboutIntent = clickItem(openMenu(), R.string.about)
        val skipped = Robolectric.buildActivity(IntroActivity::class.java, aboutIntent).setup().get()
        // A test of { true } returns the first ViewPager2 found in the window's tree.
        val pager = find<ViewPager2>(skipped.window.decorView) { true }
        assertEquals(5, pager.adapter!!.itemCount)
        // The intro colours the status bar light blue while it is shown.
        assertEquals(skipped.getColor(R.color.lightblue), skipped.window.statusBarColor)
        button(skipped, R.string.skip).performClick()
        assertTrue(skipped.isFinishing)

        val done = Robolectric.buildActivity(IntroActivity::class.java, aboutIntent).setup().get()
        // Index 4 is the last of the five slides, the one where the done button appears.
        find<ViewPager2>(done.window.decorView) { true }.setCurrentItem(4, false)
        button(done, R.string.done).performClick()
        assertTrue(done.isFinishing)
    }

    @Test
    fun contactUsRowsStartTheirApps() {
        val contact = openFromHome<ContactUsActivity>(R.id.main_page_contactus_btn)
        val instagram = clickRow(contact, R.string.contactus_instagram)
        assertEquals(Uri.parse("http://instagram.com/_u/sample_channel"), instagram.data)
        assertEquals("com.instagram.android", instagram.`package`)
        val telegram = clickRow(contact, R.string.contactus_telegram)
        assertEquals(Uri.parse("tg://openmessage?user_id=sample_channel_t"), telegram.data)
        assertEquals("org.telegram.messenger", telegram.`package`)
        assertEquals(Uri.parse("http://eitaa.com/sample_channel"), clickRow(contact, R.string.contactus_eitaa).data)
        val chooser = clickRow(contact, R.string.contactus_email)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The email intent is wrapped in a chooser. The inner SENDTO intent travels as
        // EXTRA_INTENT.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(Uri.parse("mailto:sample_channel@mail.example"), email.data)
    }

    @Test
    fun withoutTheirAppsInstagramFallsBackToTheBrowserAndTelegramAndBazaarSaySo() {
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers a single activity that handles http VIEW intents, so of all the links only
        // plain web ones can start.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        // With activity checking on, starting an intent that no registered activity handles throws
        // ActivityNotFoundException. That lets the screens' fallback paths run.
        shadowOf(app).checkActivities(true)

        val contact = openFromHome<ContactUsActivity>(R.id.main_page_contactus_btn)
        // The Instagram app intent has no handler, so the screen falls back to the plain profile
        // link, without the _u/ segment, which the registered browser accepts.
        assertEquals(Uri.parse("http://instagram.com/sample_channel"), clickRow(contact, R.string.contactus_instagram).data)
        // Clears earlier toasts so the toast read next comes from this tap.
        ShadowToast.reset()
        row(contact, R.string.contactus_telegram).performClick()
        assertEquals(contact.getString(R.string.telegram_not_found), ShadowToast.getTextOfLatestToast())

        val menu = openMenu()
        ShadowToast.reset()
        // item() rather than clickItem(), because nothing is started when the store app is
        // missing.
        item(menu, R.string.vote)
        assertEquals(menu.getString(R.string.bazaar_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun screensNothingStartsOpenWithTheirLayouts() {
        // Built directly because no screen starts them. Each check pins only the list's layout
        // manager or the layout's root view type.
        val juz = Robolectric.buildActivity(JuzListActivity::class.java).setup().get()
        assertTrue(juz.findViewById<RecyclerView>(R.id.list_juz_recycleview).layoutManager is LinearLayoutManager)
        val joz = Robolectric.buildActivity(JozListsActivity::class.java).setup().get()
        assertTrue(joz.findViewById<RecyclerView>(R.id.list_joz_recycleview).layoutManager is LinearLayoutManager)
        val takAya = Robolectric.buildActivity(TakAyaActivity::class.java).setup().get()
        assertTrue(takAya.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is androidx.constraintlayout.widget.ConstraintLayout)
    }

    private fun openMenu(): MenuActivity = openFromHome(R.id.main_page_info_btn)

    private inline fun <reified T : Activity> openFromHome(button: Int): T {
        // Every call starts a fresh signed-in home and follows the activity the button started.
        val home = startSignedIn().get()
        home.findViewById<ImageButton>(button).performClick()
        return follow<T>(home).get()
    }

    /** Taps the menu row that shows [label]. */
    private fun item(menu: MenuActivity, label: Int) {
        val list = menu.findViewById<ListView>(R.id.lv_menu)
        // first throws NoSuchElementException when no row carries the label.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == menu.getString(label) }
        // A null convertView makes the adapter inflate a new row. Its label is checked before the
        // click is dispatched with that position's id.
        val row = list.adapter.getView(position, null, list)
        assertEquals(menu.getString(label), row.findViewById<TextView>(R.id.tv_contents).text.toString())
        // Calls the list's item click listener as a tap on that row would.
        list.performItemClick(row, position, list.adapter.getItemId(position))
    }

    private fun clickItem(menu: MenuActivity, label: Int): Intent {
        item(menu, label)
        return shadowOf(menu).nextStartedActivity
    }

    /** The contact row labelled [label]. */
    private fun row(contact: ContactUsActivity, label: Int): View =
        find<TextView>(contact.window.decorView) { it.text.toString() == contact.getString(label) }.parent as View

    private fun clickRow(contact: ContactUsActivity, label: Int): Intent {
        row(contact, label).performClick()
        return shadowOf(contact).nextStartedActivity
    }

    /**
     * isShown excludes a button hidden on the current slide, so only the visible skip or done is
     * returned.
     */
    private fun button(activity: Activity, label: Int): Button =
        find(activity.window.decorView) { it.text.toString() == activity.getString(label) && it.isShown }

    /** The first view under [view] of type [T] that passes [test]. */
    private inline fun <reified T : View> find(view: View, noinline test: (T) -> Boolean): T =
        findIn(view, T::class.java, test) ?: throw NoSuchElementException(T::class.java.name)

    /**
     * Pre-order depth-first search. The view itself is tested before its children, and the first
     * match in child order wins; null when nothing in the subtree matches.
     */
    private fun <T : View> findIn(view: View, type: Class<T>, test: (T) -> Boolean): T? {
        if (type.isInstance(view) && test(type.cast(view))) return type.cast(view)
        // ?.let returns from findIn as soon as one child's subtree yields a match.
        if (view is ViewGroup) for (i in 0 until view.childCount) findIn(view.getChildAt(i), type, test)?.let { return it }
        return null
    }
}
