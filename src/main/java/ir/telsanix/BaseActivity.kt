/*
 * Shared parent activity: onCreate builds the database handlers, the Retrofit API service,
 * analytics and the private preference file, and sets the layout to right-to-left, so every other
 * member relies on onCreate having run first. Server replies pass through the save methods, which
 * take a named JSON node from the response body and hand its values to a matching ...ToShp method
 * that writes them into sharedP. Subclasses also get a connectivity check, a reply status check,
 * token reading, a toast helper, and helpers that add chele records and notification entries to
 * dynamicDB.
 */
package ir.telsanix

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory

import ir.telsanix.Utils.*
import ir.telsanix.database.DBDoaHandler
import ir.telsanix.database.DBQuranHandler
import ir.telsanix.database.DynamicDBHandler
import ir.telsanix.database.model.CheleModel

import java.util.Calendar

import retrofit2.Response
import retrofit2.Retrofit

open class BaseActivity : AppCompatActivity() {

    lateinit var retrofitClient: Retrofit
    lateinit var apiService: APIService

    // SHP = SharedPreferences
    lateinit var sharedP: SharedPreferences
    lateinit var dynamicDB: DynamicDBHandler
    lateinit var dbQuranText: DBQuranHandler
    lateinit var dbDoaHandler: DBDoaHandler
    lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * This class never assigns this field, so it must be set before changeCheleID runs, or reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var cheleIfExist: CheleModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Sentry is set up right after super.onCreate, before the database, network and analytics
        // setup below.
        initializeSentry()

        dynamicDB = DynamicDBHandler(this);

        dbQuranText = DBQuranHandler(this)

        dbDoaHandler = DBDoaHandler(this)

        // apiService is built from this one Retrofit instance, so every call made through it
        // shares that client's base URL and converters.
        retrofitClient = RetrofitClient.instance

        apiService = retrofitClient.create(APIService::class.java)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // sharedP is the private file named by SHP_FILE_NAME, and getToken and every ...ToShp
        // method use it; it is kept apart from the default preferences opened below.
        sharedP = getSharedPreferences(SHP_FILE_NAME, Context.MODE_PRIVATE)

        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sp.edit()

        editor.putString(resources.getString(R.string.translation_pref_key),
                "انصاریان")

        editor.putString(resources.getString(R.string.view_type_pref_key),
                getString(R.string.view_type_aya_translation))

        forceRTLIfSupported()

    }

    private fun initializeSentry() {
        Sentry.init(SENTRY_DSN, AndroidSentryClientFactory(applicationContext))
    }

    /**
     * A reply counts as ok only if its HTTP code is 2xx and its body has a "status" field equal to
     * "ok". For example, 200 with status "error" gives false and 404 gives false without reading
     * the body. A 2xx reply must carry a body with a "status" field, or the !! or the missing
     * field throws.
     */
    fun isStatusOk(response: Response<JsonObject>): Boolean {

        if (response.code() >= 200 && response.code() <= 299) {
            val body = response.body()!!

            if (body.get("status").asString == "ok") {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Right-to-left is forced on the whole window for API 17 and above, and older versions
            // keep the default direction.
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    open fun isInternetAvailable(context: Context): Boolean {

        val systemService: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager


        // From API 23 the active network's capabilities are checked, and older versions fall back
        // to the NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val network = systemService.activeNetwork ?: return false

            val activeNetwork = systemService.getNetworkCapabilities(network) ?: return false

            return when {

                // Only Wi-Fi, cellular and Ethernet transports count as online, so a network that
                // has none of them, such as Bluetooth only, gives false.
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

                else -> false
            }

        } else {
            val networkInfo: NetworkInfo = systemService.activeNetworkInfo
                    ?: return false

            return when (networkInfo.type) {
                ConnectivityManager.TYPE_ETHERNET -> true
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                else -> false
            }

        }

    }

    fun getToken(): String {

        // If no token has been saved, the default gives an empty string.
        return sharedP.getString(SHP_TOKEN_KEY, "").toString()

    }

    fun showToast(messageResouceId: Int) {
        Toast.makeText(applicationContext,
                getString(messageResouceId), Toast.LENGTH_LONG).show()
    }

    fun saveDoa(response: Response<JsonObject>) {

        val jsonObject = response.body()!!

        val doaList = jsonObject.get("doa").asJsonObject.get("suggestions")
                .asJsonArray

        val doaSet = mutableSetOf<String>()

        for (i in 0 until doaList.size()) {
        }

    }

    fun saveQuran(response: Response<JsonObject>) {

        val jsonObject = response.body()!!

        jsonObject.get("quran").asJsonObject

    }

    fun saveBanners(response: Response<JsonObject>) {
        val jsonObject = response.body()!!

        val mainUpdateObject = jsonObject.get("banners").asJsonObject.get("main")
                .asJsonObject

        // Both "lastUpdate" and "url" must be present in banners.main, or get returns null and the
        // conversion throws.
        bannersSaveToShp(mainUpdateObject.get("lastUpdate").asLong, mainUpdateObject
                .get("url").asString)

    }

    fun bannersSaveToShp(mainLastUpdate: Long, mainUrl: String) {

        val editor = sharedP.edit()

        // Each put is applied on its own, so the values go out in separate asynchronous writes
        // rather than one batch.
        editor.putLong(SHP_BANNERS_MAIN_LAST_UPDATE, mainLastUpdate)
                .apply()

        editor.putString(SHP_BANNERS_MAIN_URL, mainUrl)
                .apply()

    }

    fun saveProfile(response: Response<JsonObject>) {

        val jsonObject = response.body()!!

        val profileNode = jsonObject.get("profile").asJsonObject

        // When the user is not authenticated, mobile, first name and last name stay empty and are
        // saved that way, replacing any values stored before.
        var isAuthenticated = profileNode.get("isAuthenticated").asBoolean
        var mobile = ""

        var firstName = ""
        var lastName = ""

        if (isAuthenticated) {
            // A JSON null mobile keeps the empty string, but firstName and lastName must be
            // non-null strings whenever isAuthenticated is true.
            if (!profileNode.get("mobile").isJsonNull) {
                mobile = profileNode.get("mobile").asString
            }

            firstName = profileNode.get("firstName").asString
            lastName = profileNode.get("lastName").asString

        }

        saveProfileToShp(isAuthenticated, mobile, firstName, lastName)

    }

    fun saveProfileToShp(authenticated: Boolean, mobile: String, firstName: String, lastName: String) {
        val editor = sharedP.edit()

        editor.putBoolean(SHP_PROFILE_IS_AUTHENTICATED, authenticated)
                .apply()

        editor.putString(SHP_MOBILE_KEY, mobile)
                .apply()

        editor.putString(SHP_FIRSTNAME_KEY, firstName)
                .apply()

        editor.putString(SHP_LASTNAME_KEY, lastName)
                .apply()

    }

    fun saveToken(response: Response<JsonObject>) {

        val jsonObject = response.body()!!

        val tokenNode = jsonObject.get("token").asJsonObject

        val isValid = tokenNode.get("isValid").asBoolean

        var expiryTime = 0L

        // A null expiry is stored as 0.
        if (!tokenNode.get("expiry").isJsonNull) {
            expiryTime = tokenNode.get("expiry").asLong
        }

        saveTokenToShp(isValid, expiryTime)

    }

    override fun onResume() {
        super.onResume()
    }

    fun saveTokenToShp(valid: Boolean, expiry: Long) {
        val editor: SharedPreferences.Editor = sharedP.edit()

        editor.putBoolean(SHP_TOKEN_IS_VALID, valid)
                .apply()

        editor.putLong(SHP_TOKEN_EXPIRY, expiry)
                .apply()

    }

    fun saveYearlyQuran(response: Response<JsonObject>) {

        val jsonObject = response.body()!!

        val periodicReadNode = jsonObject.get("yearlyQuran").asJsonObject

        // A null page skips the whole save, so the values stored before stay as they are; when
        // page is present, isRead, firstPage, lastPage and totalUsers must all be present too.
        if (!periodicReadNode.get("page").isJsonNull) {

            saveYearlyQuranToShp(periodicReadNode.get("page").asInt, periodicReadNode.get("isRead").asBoolean,
                    periodicReadNode.get("firstPage").asInt, periodicReadNode.get("lastPage").asInt,
                    periodicReadNode.get("totalUsers").asLong)

        }

    }

    private fun saveYearlyQuranToShp(todayPage: Int, read: Boolean, firstPage: Int, lastPage: Int, totalUsers: Long) {

        val editor = sharedP.edit()

        editor.putInt(SHP_YEARLYQURAN_PAGE, todayPage)
                .apply()

        editor.putInt(SHP_YEARLYQURAN_FIRSTPAGE, firstPage)
                .apply()

        editor.putInt(SHP_YEARLYQURAN_LASTPAGE, lastPage)
                .apply()

        editor.putBoolean(SHP_YEARLYQURAN_ISREAD, read)
                .apply()

        editor.putLong(SHP_YEARLYQURAN_TOTAL_USERS, totalUsers)
                .apply()

    }

    fun saveAppVersion(response: Response<JsonObject>) {

        val jsonObject = response.body()!!

        val appVersionNode = jsonObject.get("appVersion").asJsonObject

        val minVersion = appVersionNode.get("min").asString
        val latestVersion = appVersionNode.get("latest").asString
        val changeLog = appVersionNode.get("changelog").asJsonArray

        appVersionSaveToShp(minVersion, latestVersion, changeLog)

    }

    fun appVersionSaveToShp(min: String, latest: String, changeLog: JsonArray) {

        val editor = sharedP.edit()

        editor.putString(SHP_APPVERSION_MIN, min)
                .apply()

        editor.putString(SHP_APPVERSION_LATEST, latest)
                .apply()

        // Putting the changelog in a string set drops duplicate entries, and the set does not keep
        // the order of the array.
        val changeLogSet: MutableSet<String> = mutableSetOf()

        for (i in 0 until changeLog.size()) {
            changeLogSet.add(changeLog[i].asString)
        }

        editor.putStringSet(SHP_APPVERSION_CHANGELOG, changeLogSet)
                .apply()

    }

    fun saveDailyQuran(response: Response<JsonObject>) {

        val jsonObject = response.body()!!

        val dailyQuranNode = jsonObject.get("dailyQuran").asJsonObject

        // The page, isRead, daysRead and totalReadings fields are all required, and saveToShp also
        // stamps the time they were saved.
        saveToShp(dailyQuranNode.get("page").asInt, dailyQuranNode.get("isRead").asBoolean,
                dailyQuranNode.get("daysRead").asInt, dailyQuranNode.get("totalReadings").asInt)

    }

    fun saveToShp(todayPage: Int, read: Boolean, daysRead: Int, totalReading: Int) {

        val editor = sharedP.edit()

        editor.putInt(SHP_TODAY_PAGE, todayPage)
                .apply()

        editor.putBoolean(SHP_IS_READ, read)
                .apply()

        editor.putInt(SHP_DAYS_READ, daysRead)
                .apply()

        editor.putInt(SHP_TOTAL_READINGS, totalReading)
                .apply()

        // Stores the current time in milliseconds since the epoch under SHP_GET_STATUS_TIME,
        // recording when this status was saved.
        editor.putLong(SHP_GET_STATUS_TIME, Calendar.getInstance().timeInMillis)
                .apply()

    }

    fun changeCheleID(cheleId: Long) {
        // Only the id of the model already held in cheleIfExist changes, and nothing is written to
        // the database here.
        cheleIfExist.id = cheleId
    }

    fun openActivity(cheleId: Long, startTime: Long, doaId: Int) {

        val intent = Intent(this, CheleDataActivity::class.java)

        intent.putExtra(INTENT_CHELE_ID, cheleId)

        // startTime goes under the INTENT_CHELE_DAYS key, so the CheleDataActivity must read it
        // from that key.
        intent.putExtra(INTENT_CHELE_DAYS, startTime)

        intent.putExtra(INTENT_DOA_ID, doaId)

        this.startActivity(intent)

    }

    fun addNotifCheleSura(suraId: Int, cheleId: Long, time: Long) {

        val saveData = SaveData(applicationContext)

        // The daily notification is set first, and the hour and minute for suraId are read from
        // SaveData only after that.
        saveData.setDailyCheleSuraNotif(suraId, time)

        // The third argument is the time of day in minutes after midnight, hour times 60 plus
        // minute, so 7:30 gives 450.
        dynamicDB.addCheleAvailableNotif(cheleId, time, saveData
                .getCheleSuraNotifHour(suraId) * 60L + saveData.getCheleSuraNotifMinute(suraId)
        )

    }

    fun addCheleSuraToDb(suraId: Int, time: Long) {
        dynamicDB.addCheleSuraModel(suraId, time)
    }

    fun addCheleDoaToDb(doaId: Int, time: Long) {
        dynamicDB.addCheleDoaModel(doaId, time)
    }

    /**
     * Works like addNotifCheleSura but uses the doa getters on SaveData, keyed by doaId, to build
     * the same hour times 60 plus minute value.
     */
    fun addNotifCheleDoa(doaId: Int, cheleId: Long, time: Long) {

        val saveData = SaveData(applicationContext)

        saveData.setDailyCheleNotif(doaId, time)

        dynamicDB.addCheleAvailableNotif(cheleId, time, saveData
                .getCheleDoaNotifHour(doaId) * 60L + saveData.getCheleDoaNotifMinute(doaId)
        )

    }

}
