/*
 * Hosts the Ramadan screen, which has a horizontally paging banner carousel at the top and a
 * bottom navigation that swaps fragments into fragment_container. A Timer ticks every 3 seconds
 * and posts BannersRunnable to a main-thread Handler, which scrolls the pager. The runnable shares
 * currentPage with the pager's scroll callback, so a swipe moves the carousel's next stop. The
 * khatm tab picks one of three fragments from shared preferences. The remaining public methods act
 * through apiService and dynamicDB to join the khatm, log pages read and open the reader.
 */
package ir.telsanix.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import io.sentry.Sentry
import ir.telsanix.BaseActivity
import ir.telsanix.DailyQuranActivity
import ir.telsanix.KillableRunnable
import ir.telsanix.ParticipatedKhatmRamazanFragment
import ir.telsanix.R
import ir.telsanix.Utils
import ir.telsanix.database.model.DoaName
import ir.telsanix.database.model.HistoryModel
import ir.telsanix.database.model.LogReadingRequest
import ir.telsanix.database.model.ParticipateObject
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RamadanItemsActivity : BaseActivity(){
    lateinit var viewPager : ViewPager2
    lateinit var mViewPagerAdapter : RamazanViewPagerAdapter
    lateinit var bottomNavigation : BottomNavigationView
    /**
     * Written by onPageScrolled while the pager moves and read then incremented by
     * BannersRunnable, so auto-advance resumes from wherever the pager last was.
     */
    var currentPage = 0
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so posted work may touch views.
     */
    var handler: Handler = Handler()
    var update : BannersRunnable = BannersRunnable()
    /**
     * Timer runs its tasks on its own background thread, which onDestroy cancels.
     */
    var timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ramadan_items)

        viewPager = findViewById(R.id.ramazan_page_view_pager)
        mViewPagerAdapter = RamazanViewPagerAdapter(this)
        viewPager.adapter = mViewPagerAdapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With margin 35 and offset 45, each page is shifted by 2*45+35 = 125 px for every
        // position it sits away from the centre.
        viewPager.setShowSideItems(35,45)
        // The first tick comes after 100 ms and then one every 3000 ms; run only posts, because
        // the Timer thread must not change views.
        timer.schedule(object : TimerTask(){
            override fun run() {
                handler.post(update)
            }
        },100,3000)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // This fires for programmatic scrolls as well as drags.
                currentPage = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })


        bottomNavigation =  findViewById(R.id.bottomnav)
        // The selection listener is registered only below, so the initial tab is checked by hand
        // and its fragment shown directly.
        bottomNavigation.menu.findItem(R.id.khatm_ramazan).isChecked = true
        khatmRamazanSetup()
        // Returning true lets the item become selected; false for an unknown id leaves the current
        // selection unchanged.
        bottomNavigation.setOnItemSelectedListener {
            when(it.itemId){
                R.id.khatm_ramazan -> {
                    khatmRamazanSetup()
                    true
                }
                R.id.khatm_ramazan_info-> {
                    khatmRamazanInfoSetup()
                    true
                }
                R.id.ramazan_doa-> {
                    replaceFragment(RamazanDoaFragment.newInstance(getString(R.string.suitablity)))
                    true
                }
                else -> false
            }
        }
    }

    private fun khatmRamazanInfoSetup() {
        replaceFragment(RamazanKhatmInfoFragment())
    }

    fun khatmRamazanSetup() {
        // A nonzero stored yearly-Quran page selects the participated view; otherwise a non-empty
        // stored mobile selects the logged-in view, and anything else the sign-up view. A missing
        // key reads as 0 or "".
        if(sharedP.getInt(Utils.SHP_YEARLYQURAN_PAGE,0)!=0){
            replaceFragment(ParticipatedKhatmRamazanFragment())
        }else{
            val mobile = sharedP.getString(Utils.SHP_MOBILE_KEY,"")
            if(mobile!!.isNotEmpty()){
                replaceFragment(KhatmRamazanIsLoginFragment())
            }else{
                replaceFragment(KhatmRamazanFragment())
            }


        }
    }
    fun getDoaList(category: String): List<DoaName> {
        return dbDoaHandler.getDoaWithSameCategories(category)
    }
    /**
     * replace drops whatever fragment held the container, and commit runs later on the main
     * thread; nothing is added to the back stack, so Back leaves the activity rather than the tab.
     */
    fun replaceFragment(fragment : Fragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, fragment)
        ft.commit()
    }


    // Shifts neighbouring pages so they peek in from the sides.
    fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
        // Clipping is turned off so translated pages outside the pager bounds are still drawn, and
        // three offscreen pages stay laid out so neighbours exist to peek in.
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 3
        // position is 0 for the centred page and ±1 for its neighbours; with (35,45), position 1
        // gives -125 px, which pulls the right neighbour 125 px toward the centre.
        setPageTransformer { page, position ->
            val offset = position * -(2 * offsetPx + pageMarginPx)
            if (this.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // RTL layout mirrors page order, so the shift's sign is flipped to keep neighbours
                // moving inward.
                if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }
    }
    fun participateKhatmRamazan(){
        try {

            val call = apiService.participateKhatmRamazan(getToken(), ParticipateObject("yearlyQuran"))

            call.enqueue(object : Callback<JsonObject> {

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    try {
                        // A 200 response whose body fails isStatusOk is also reported to Sentry
                        // with the code; other HTTP codes only show a toast.
                        if (response.code() == 200) {
                            if (isStatusOk(response)) {
                                saveYearlyQuran(response)
                                // Re-running the tab choice lets it reflect whatever
                                // saveYearlyQuran stored.
                                khatmRamazanSetup()
                                mViewPagerAdapter.notifyDataSetChanged()
                            } else {
                                showToast( R.string.server_failed)
                                Sentry.capture(getString(R.string.sentry_error_msg_status) + response.code())
                            }
                        } else {
                            showToast( R.string.server_failed)
                        }

                    } catch (e: Exception) {
                        showToast( R.string.server_failed)
                        Sentry.capture(e.message)

                    }
                }


                // Covers network errors and bodies that could not be converted to JsonObject.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showToast( R.string.plz_check_connection)
                }


            })
        } catch (e: Exception) {
            Sentry.capture(e.message)

        }
    }

    fun gotoPage(page :Int){
        val intent = Intent(this@RamadanItemsActivity,DailyQuranActivity::class.java)
        intent.putExtra(Utils.NUMBER_OF_PAGE,page)
        startActivity(intent)
    }
    fun logReadingPage(page:Int){
        val token = sharedP.getString(Utils.SHP_TOKEN_KEY,"").toString()
        // The page goes out prefixed, e.g. page 12 becomes "p12"; failures and non-ok responses
        // are ignored without notice.
        val logReadingRequest  = LogReadingRequest("quran", "p"+page, "dailyquran")
        val call  = apiService.logReadings(token, logReadingRequest)
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (isStatusOk(response)) {
                    showToast( R.string.success)
                    saveDailyQuran(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
    }
    fun addReadedPage(page :Int){
        // Date.toString() gives a locale-independent text timestamp, not epoch millis.
        val date = Calendar.getInstance().time.toString()

        try {
            dynamicDB.insertPageRead(page,date)

            // The server is told only after the local insert has succeeded, since an insert
            // exception skips this line.
            logReadingPage(page)
        }catch (e: Exception){
            Sentry.capture(e.message)
        }
    }
    fun deleteReadedPage(page :Int){
        val date = Calendar.getInstance().time.toString()

        dynamicDB.deletePageRead(page,date)

        val date1 = Calendar.getInstance().time.toString()

        dynamicDB.insertPageRead(page,date1)
    }
    /**
     * Rebuilds the checked tab's fragment on every resume, so a return from another activity shows
     * current preferences and data.
     */
    override fun onResume() {
        super.onResume()
        if(bottomNavigation.menu.findItem(R.id.ramazan_doa).isChecked){
            replaceFragment(RamazanDoaFragment.newInstance(getString(R.string.suitablity)))
        }
        if(bottomNavigation.menu.findItem(R.id.khatm_ramazan).isChecked){
            khatmRamazanSetup()
        }
        if(bottomNavigation.menu.findItem(R.id.khatm_ramazan_info).isChecked){
            khatmRamazanInfoSetup()
        }
        mViewPagerAdapter.notifyDataSetChanged()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the Timer thread, so no further ticks post to the handler.
        timer.cancel()
    }

    fun restartData(data: List<HistoryModel>) {

    }

    // Auto-advances the banner pager, wrapping back to the first page after page 6.
    inner class BannersRunnable : KillableRunnable() {
        /**
         * The stored page is shown first and the next index computed after, so each tick shows the
         * value left by the previous tick or the latest scroll; from 6 it goes back to 0, covering
         * indices 0 to 6.
         */
        override fun doWork() {
            viewPager.setCurrentItem(currentPage, true)
            Log.i("RunnableTesrt", "Mainactivity")
            currentPage = if(currentPage == 6) 0 else currentPage + 1
        }

    }
}
