/*
 * Runs as a WorkManager job that refreshes the stored user profile. On construction it builds the
 * API service and reads the saved token from shared preferences. doWork sends the profile request
 * only while the process is at foreground importance, and it sends it asynchronously. When the
 * response has an "ok" status and a non-null mobile, the job writes the mobile, first name and
 * last name back to the same preferences. Errors go to Sentry, and doWork reports success without
 * waiting for the response.
 */
package ir.telsanix.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import io.sentry.Sentry
import ir.telsanix.APIService
import ir.telsanix.RetrofitClient
import ir.telsanix.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BackgroundWorks(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    lateinit var apiService: APIService
    lateinit var sharedP: SharedPreferences
    lateinit var token: String

    init {
        apiService = RetrofitClient.instance.create(APIService::class.java)
        sharedP = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE)
        // The token is read once, when the worker is created, so a token saved afterwards is only
        // used by a later worker instance.
        token = "${sharedP.getString(Utils.SHP_TOKEN_KEY, "")}"
    }

    override fun doWork(): Result {
        try {
            // The request is sent only when the process is at foreground importance.
            if (!isInBackground()) {
                apiService.getProfile(token).enqueue(object : Callback<JsonObject?> {
                    @SuppressLint("ApplySharedPref")
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        if (response.isSuccessful()) {
                            Log.i("ResponseWork","${response.body()}")

                            try {
                                // If firstName or lastName is absent or JSON null, reading it as a
                                // string throws before any apply runs. In that case none of the
                                // three values is saved and the error goes to Sentry.
                                if (response.body()!!.get("status").asString == "ok") {
                                    if (response.body()!!.get("user").asJsonObject.get("mobile") != null && !response.body()!!.get("user").asJsonObject.get("mobile").isJsonNull){

                                        Log.i("ResponseWork","Set Sharedprefences")

                                        val newMob = response.body()!!.get("user").asJsonObject.get("mobile").asString
                                        val newFName = response.body()!!.get("user").asJsonObject.get("firstName").asString
                                        val newLName = response.body()!!.get("user").asJsonObject.get("lastName").asString

                                        // Each value is written through its own editor with apply,
                                        // so the three writes are separate and asynchronous.
                                        sharedP.edit().putString(Utils.SHP_FIRSTNAME_KEY, newFName).apply()
                                        sharedP.edit().putString(Utils.SHP_LASTNAME_KEY, newLName).apply()
                                        sharedP.edit().putString(Utils.SHP_MOBILE_KEY, newMob).apply()
                                    }
                                }
                            }catch (e:Exception){
                                Sentry.capture(e.message)
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {

                    }
                })
            }
        }catch (e:Exception){
            Sentry.capture(e.message)
        }


        return Result.success()

    }

    private fun isInBackground(): Boolean {
        val myProcess = ActivityManager.RunningAppProcessInfo()
        // getMyMemoryState fills the passed object with this process's state. Any importance other
        // than IMPORTANCE_FOREGROUND, including the visible or service levels, counts as
        // background here.
        ActivityManager.getMyMemoryState(myProcess)
        return if (myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            // app is not in foreground
            true
        } else false
    }

}
