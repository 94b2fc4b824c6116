/*
 * Hosts the app's home screen: it registers or logs the device in, arms daily reminders,
 * auto-rotates a banner pager and sends each home button to its screen, logging most taps to
 * Firebase Analytics. Registration chains into login, and a successful login fetches the server
 * status, which saves its data and refreshes the banner adapter. A java.util.Timer thread posts
 * the shared BannersRunnable to a main-thread Handler every three seconds. currentPage is shared
 * between that runnable, the page-change callback and onResume. The lifecycle methods stop and
 * restart the runnable, and onDestroy cancels the timer.
 */
package ir.telsanix

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject

import io.sentry.Sentry

import ir.telsanix.ui.BackgroundWorks
import ir.telsanix.ui.RamadanItemsActivity
import ir.telsanix.ui.ViewPagerMainAdapter

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import saman.zamani.persiandate.PersianDate

class MainActivity : BaseActivity() {
    lateinit var viewPager: ViewPager2
    lateinit var mViewPagerAdapter: ViewPagerMainAdapter
    /**
     * Index of the banner page the next timer tick will show. onPageSelected, BannersRunnable and
     * onResume all write it, and all of them run on the main thread.
     */
    var currentPage = 0
    lateinit var suraListBtn: RelativeLayout
    lateinit var allCheleBtn: RelativeLayout
    lateinit var doaListBtn: RelativeLayout
    lateinit var dailyQuranBtn: RelativeLayout
    lateinit var latestViewedBtn: RelativeLayout
    lateinit var settingBtn: ImageButton
    lateinit var infoBtn: ImageButton
    lateinit var historyBtn: RelativeLayout
    lateinit var ramazanBtn: RelativeLayout
    lateinit var zekrShomarBtn: RelativeLayout
    lateinit var contactUsBtn: ImageButton
    lateinit var profileBtn: Button
    lateinit var mContext: Context

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and BannersRunnable can safely touch the ViewPager.
     */
    var handler = Handler()
    var update: BannersRunnable = BannersRunnable()
    /**
     * Its thread only posts update to handler, so no view work happens off the main thread.
     */
    var timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Parameters for the single VIEW_ITEM_LIST event that is logged further down.
        val bundle = Bundle()
        mContext = this

        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "method")
        // Runs on every launch, so AlarmReceiver is switched on even if its enabled state was
        // changed earlier.
        setEnableAlarm()
        // Refreshes the stored profile; BackgroundWorks calls the server only while the app is in
        // the foreground, so it runs once at each launch.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(BackgroundWorks::class.java))
        /* Check for register user to get username and password and register and get Token */
        if (!isRegistered()) {
            // With no stored username, the server issues credentials first. registerUser then
            // chains into loginUser and, if that succeeds, into getStatusAndSave.
            registerUser()
        } else {
            if (!isLogin()) {
                val username = Utils.getUsername(this)
                val password = Utils.getPassword(this)
                // Credentials exist but no token is stored, so only the login step is repeated.
                // When both exist, nothing is sent here and onResume decides whether to fetch the
                // status.
                loginUser(username!!, password!!)
            }
        }
        viewPager = findViewById(R.id.main_page_view_pager)
        mViewPagerAdapter = ViewPagerMainAdapter(this)
        viewPager.adapter = mViewPagerAdapter

        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // These are pixel values, not dp. Each neighbouring page is pulled 2 * 45 + 35 = 125 px
        // toward the centre (see setShowSideItems).
        viewPager.setShowSideItems(35, 45)
        // The first tick comes after 100 ms and then every 3000 ms, until onDestroy cancels the
        // timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 100, 3000)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Only this override does any work. A swipe stores the new position, so the next tick
            // re-shows that page and the tick after it moves on.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist before a notification can be posted to Utils.channelID on API
            // 26 and above. Repeating the create on each launch with the same ID only updates its
            // name and description.
            buildNotificationChannel()
        }
        // AlarmReceiver writes the boot flag to its alarms file, not to sharedP, so this holds on
        // every launch and the chele reminders are re-armed once a day, after a reboot too.
        if (!sharedP.getBoolean(Utils.SHP_ALARMS_KEY_BOOT_RECEIVE_PHONE, false)) {
            setAlarmsOnceADay()
        }
        suraListBtn = findViewById(R.id.main_page_sura_list_btn)
        allCheleBtn = findViewById(R.id.main_page_all_chele)
        doaListBtn = findViewById(R.id.main_page_doa_list_btn)
        dailyQuranBtn = findViewById(R.id.main_page_dailyquran_viewed)
        ramazanBtn = findViewById(R.id.main_page_ramadan_btn)
        latestViewedBtn = findViewById(R.id.main_page_latest_viewed)
        settingBtn = findViewById(R.id.main_page_setting_btn)
        infoBtn = findViewById(R.id.main_page_info_btn)
        historyBtn = findViewById(R.id.main_page_history_btn)
        zekrShomarBtn = findViewById(R.id.main_page_zekr_shomar)
        contactUsBtn = findViewById(R.id.main_page_contactus_btn)
        profileBtn = findViewById(R.id.main_page_profile)


        profileBtn.setOnClickListener {
            startActivity(Intent(this, CompleteProfileActivity::class.java))
        }
        zekrShomarBtn.setOnClickListener {
            startActivity(Intent(this, ZekrNamesActivity::class.java))
        }

        ramazanBtn.setOnClickListener {
            startActivity(Intent(this, RamadanItemsActivity::class.java))
        }

        allCheleBtn.setOnClickListener {
            startActivity(Intent(this, AllCheleDataActivity::class.java))
        }

        // Unlike the four buttons above, this button and every one after it also logs a
        // SELECT_ITEM event with its own item name.
        suraListBtn.setOnClickListener {
            startActivity(Intent(this, SuraListsActivity::class.java))
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_SURA_LIST_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
        }
        doaListBtn.setOnClickListener {
            val intent = Intent(this, DoaListActivity::class.java)
            startActivity(intent)
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_DOA_LIST_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
        }
        profileBtn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate))

        // Reopens the Quran view at the last saved sura and aya, each falling back to 1 when
        // nothing is stored, and marks the view as LATEST_VIEWED_TYPE.
        latestViewedBtn.setOnClickListener {
            val intent = Intent(this, QuranViewActivity::class.java)
            intent.putExtra(Utils.LATEST_SURA_VIEWED,
                    sharedP.getInt(Utils.LATEST_SURA_VIEWED_SHP, 1))
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_LATEST_VIEWED_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
            intent.putExtra(Utils.LATEST_AYA_VIEWED,
                    sharedP.getInt(Utils.LATEST_AYA_VIEWED_SHP, 1))
            intent.putExtra(Utils.VIEW_TYPE_CONTENTS, Utils.LATEST_VIEWED_TYPE)
            startActivity(intent)
        }
        // The page stored for today wins. Utils.getDailyPage() is still evaluated on every click,
        // because Kotlin evaluates the default argument before getInt runs.
        dailyQuranBtn.setOnClickListener {
            val intent = Intent(this, DailyQuranActivity::class.java)
            intent.putExtra(Utils.NUMBER_OF_PAGE,
                    sharedP.getInt(Utils.SHP_TODAY_PAGE,
                            Utils.getDailyPage().toInt()))
            startActivity(intent)
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_DAILY_QURAN_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
        }
        historyBtn.setOnClickListener {
            val intent = Intent(this, PageHistoryActivity::class.java)
            startActivity(intent)
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_HISTORY_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
        }
        settingBtn.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            startActivity(intent)
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_SETTINGS_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
        }
        infoBtn.setOnClickListener {
            val intent = Intent(this, MenuActivity::class.java)
            startActivity(intent)
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_INFO_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
        }
        contactUsBtn.setOnClickListener {
            val intent = Intent(this, ContactUsActivity::class.java)
            startActivity(intent)
            val bundle1 = Bundle()
            bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME,
                    Utils.MAIN_CONTACT_US_CLICKED_EVENT)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle1)
        }
    }

    /**
     * Fetches the server status with the stored token. For a 200 response that isStatusOk accepts,
     * it saves each section in turn and then refreshes the banner pager so newly saved banners
     * show. Non-200 responses and network failures are dropped without a report, while a 200 that
     * fails isStatusOk is sent to Sentry together with the code.
     */
    fun getStatusAndSave() {
        try {
            apiService.getStatus(getToken()).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        if (isStatusOk(response)) {
                            Log.i("Statuss", "${response.body()}")
                            saveYearlyQuran(response)
                            saveDailyQuran(response)
                            saveAppVersion(response)
                            saveToken(response)
                            saveProfile(response)
                            saveBanners(response)
                            mViewPagerAdapter.notifyDataSetChanged()
                        } else {
                            Sentry.capture(getString(R.string.sentry_error_msg_status) + response.code())
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {}
            })
        } catch (e: java.lang.Exception) {
            Sentry.capture(e.message)
        }
    }

    /**
     * Uses the same length test as isLogin, but applied to the stored mobile number.
     */
    private fun UserIsLogin(): Boolean {
        return sharedP.getString(Utils.SHP_MOBILE_KEY, "")!!.length > 1
    }

    /**
     * Each run shows currentPage and then advances it, wrapping after 6, so positions cycle from 0
     * to 6. Starting from 5, a tick shows 5 and sets 6; the next tick shows 6 and sets 0.
     */
    inner class BannersRunnable : KillableRunnable() {
        override fun doWork() {
            viewPager.setCurrentItem(currentPage, true)
            Log.i("RunnableTesrt", "Mainactivity")
            if (currentPage == 6) {
                currentPage = 0
            } else {
                currentPage++
            }
        }
    }

    /**
     * Restarts the banner cycle at page 1 and leaves currentPage at 2, so the first tick after
     * resume moves on to page 2. kill was called on update in onPause, and runAgain re-arms it
     * before the timer's next post.
     */
    override fun onResume() {
        super.onResume()
        currentPage = 1
        viewPager.setCurrentItem(currentPage, true)
        update.runAgain()
        currentPage++
        val getStatFromSharedP = sharedP.getLong(Utils.SHP_GET_STATUS_TIME, 1)
        // The status is fetched only when the stored time plus 60000 ms lies after now, that is,
        // when the stored time is under a minute old or in the future. With nothing stored, the
        // default 1 gives 60001 ms after the epoch, so no fetch happens here.
        val pDate = PersianDate(getStatFromSharedP + 60000)
        val currentPersianDate = PersianDate(Calendar.getInstance().timeInMillis)
        if (pDate.after(currentPersianDate)) {
            getStatusAndSave()
        }
        // Redraws the banners from whatever is saved now, without waiting for the asynchronous
        // status call.
        mViewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * A stored token shorter than two characters, including the empty default, counts as not
     * logged in.
     */
    private fun isLogin(): Boolean {
        return sharedP.getString(Utils.SHP_TOKEN_KEY, "")!!.length > 1
    }

    /**
     * A stored username shorter than two characters, including the empty default, counts as not
     * registered.
     */
    private fun isRegistered(): Boolean {
        return sharedP.getString(Utils.SHP_USERNAME_KEY, "")!!.length > 1
    }

    /**
     * Asks the server for a new username and password. A non-successful response is ignored; on
     * success, both values are stored and login starts at once.
     */
    private fun registerUser() {
        val call = apiService.registerUser()
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    try {
                        // Expects a body with a user object holding username and password. A null
                        // body, a missing field or a non-string value throws and lands in the
                        // catch, so nothing is stored and no login happens.
                        val usernamePassword = response.body()!!["user"].asJsonObject
                        val username = usernamePassword["username"].asString
                        val password = usernamePassword["password"].asString
                        sharedP.edit().putString(Utils.SHP_USERNAME_KEY, username).apply()
                        sharedP.edit().putString(Utils.SHP_PASSWORD_KEY, password).apply()
                        // Logs in with the values just read rather than re-reading them from
                        // preferences.
                        loginUser(username!!, password!!)
                    } catch (e: java.lang.Exception) {
                        Sentry.capture(e.message)
                    }
                }
            }

            // The failure is reported with the register_failed_tag text and the throwable. Because
            // no username was stored, the next launch tries to register again.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Sentry.capture(getString(R.string.register_failed_tag) + t)
            }
        })
    }

    /**
     * Uses a separate Retrofit client, built from the credentials, for the login call only. The
     * returned token is stored as "Token " followed by its value, replacing any earlier one.
     */
    private fun loginUser(username: String, password: String) {
        val loginService = RetrofitLoginClient.getInstance(username, password).
        create(APIService::class.java)
        val call = loginService.login()
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    try {
                        // A null body or a missing token field throws and is reported to Sentry,
                        // and in that case no token is stored.
                        val token = response.body()!!["token"].asString
                        sharedP.edit().putString(Utils.SHP_TOKEN_KEY, "Token $token").apply()
                        // onResume asked before the token existed, so the status is fetched now.
                        getStatusAndSave()
                    } catch (e: java.lang.Exception) {
                        Sentry.capture(e.message)
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Sentry.capture(getString(R.string.login_failed_tag) + t)
            }
        })

    }

    fun setEnableAlarm() {
        val receiver = ComponentName(applicationContext, AlarmReceiver::class.java)
        applicationContext.packageManager.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
    }


    private fun buildNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            TODO("VERSION.SDK_INT < N")
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TODO("VERSION.SDK_INT < O")
        }
        // The name and description shown for this channel in the system's notification settings.
        val name: CharSequence = "Notif Channel"
        val description = "A description of the channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(Utils.channelID, name, importance)
        channel.description = description
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Arms each kind of reminder at most once per calendar day. Each kind keeps its own
     * preferences file holding only a key for the day it was last armed, and a launch that finds
     * today's key already set skips that kind.
     */
    private fun setAlarmsOnceADay() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so every January stamp has month 0. The stamp only needs
        // to differ from one day to the next.
        val currentDateStamp = "${calendar.get(Calendar.YEAR)} : ${calendar.get(Calendar.MONTH)} : ${calendar.get(
            Calendar.DAY_OF_MONTH)}"
        var shareNameKey: String

        val settingPref = PreferenceManager.getDefaultSharedPreferences(mContext)
        // The daily Quran reminder is opt-in (default false), while the daily aya reminder below
        // is on by default.
        val alarmActiveness_dailyquran = settingPref.getBoolean("switch_notif_daily_pref_key", false)

        val pref_aya_daily = settingPref.getBoolean(getString(R.string.checkbox_notif_daily_aya_pref_key),
                true)
        if (alarmActiveness_dailyquran) {
            shareNameKey = Utils.SHP_CHECK_ONCE_DAILYQURAN
            val shareDailyQuran = this.getSharedPreferences(shareNameKey,
                    Context.MODE_PRIVATE)
            val checkDailyQuran = shareDailyQuran.getBoolean(currentDateStamp, false)
            if (!checkDailyQuran) {
                // Clearing first drops the earlier day's key, so the file holds only today's
                // stamp. The two apply calls take effect in order.
                shareDailyQuran.edit().clear().apply()
                shareDailyQuran.edit().putBoolean(currentDateStamp, true).apply()
                SaveData(this.applicationContext).setDailyQuranAlarm()
            }
        }

        if (pref_aya_daily) {
            shareNameKey = Utils.SHP_CHECK_ONCE_DAILYAYA
            val shareDay = this.getSharedPreferences(shareNameKey,
                    Context.MODE_PRIVATE)
            val checkDay = shareDay.getBoolean(currentDateStamp, false)
            if (!checkDay) {
                shareDay.edit().clear().apply()
                shareDay.edit().putBoolean(currentDateStamp, true).apply()
                SaveData(this.applicationContext).setDailyAyaAlarm()
            }
        }
        val shareChele = this.getSharedPreferences(Utils.SHP_CHECK_ONCE_CHELE_NOTIF,
                Context.MODE_PRIVATE)
        val checkChele = shareChele.getBoolean(currentDateStamp, false)
        // No setting gates the chele reminders. The stamp is written inside the loop, so when
        // getAllCheleNotif returns nothing, the check runs again on each launch that day.
        if (!checkChele) {
            val listCheleNotif = dynamicDB.getAllCheleNotif()
            val setDaily = SaveData(this)
            for (item in listCheleNotif) {
                shareChele.edit().clear().apply()
                shareChele.edit().putBoolean(currentDateStamp, true).apply()
                // A sura chele is stored under its negated sura number.
                val id = dynamicDB.getDoaIdFromCheleID(item.idChele)
                // An id of 0 takes the sura branch, with sura number 0.
                if (id > 0) setDaily.setDailyCheleNotif(id, item.startTime)
                else setDaily.setDailyCheleSuraNotif(-id, item.startTime)
            }
        }
    }

    /**
     * Lets neighbouring pages peek in from both sides by turning off clipping and shifting each
     * page by a multiple of its position.
     */
    fun ViewPager2.setShowSideItems(pageMarginPx: Int, offsetPx: Int) {
        setClipToPadding(false)
        setClipChildren(false)

        // Keeps three pages on each side laid out, so the peeking neighbours are drawn.
        offscreenPageLimit = 3

        // position is 0 for the centred page and ±1 for its neighbours. With (35, 45), a page at
        // position 1 gets an offset of -125 px, which pulls it left toward the centre.
        setPageTransformer { page, position ->
            val offset = position * -(2 * offsetPx + pageMarginPx)
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                // In right-to-left layouts the next page sits on the left, so the shift is
                // mirrored.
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

    /**
     * kill is called on update here and in onStop, and onResume calls runAgain. The timer keeps
     * posting in between.
     */
    override fun onPause() {
        super.onPause()
        update.kill()
    }
    override fun onStop() {
        super.onStop()
        update.kill()
    }
    override fun onDestroy() {
        super.onDestroy()
        update.kill()
        // Stops the timer thread for good, since a cancelled java.util.Timer accepts no new tasks.
        timer.cancel()
    }
}
