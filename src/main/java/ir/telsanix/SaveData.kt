/*
 * Stores reminder times in a private SharedPreferences file and turns them into exact wake-up
 * alarms that broadcast to AlarmReceiver. The Save methods write an hour and minute, and the
 * getters read them back with a 12:00 default. The set methods read those values, build a Calendar
 * time and schedule a PendingIntent whose request code and extras tell the receiver which reminder
 * fired. setDailyQuranAlarm, setDailyAyaAlarm and the two set...Notif methods pick the next
 * occurrence; most NextDay variants add one day to today's time. The cancel methods rebuild a
 * matching PendingIntent so AlarmManager can drop the alarm.
 */
package ir.telsanix

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.app.AlarmManagerCompat
import java.util.Calendar

/**
 * Needs a Context to open the preferences and reach AlarmManager in init; the same context also
 * owns every Intent and PendingIntent built below.
 */
class SaveData(context: Context) {

    /**
     * Passed as the package context to each Intent and PendingIntent.getBroadcast call.
     */
    var context: Context? = context
    /**
     * Filled in init from the alarms preferences file; every getter and Save method dereferences
     * it with !!, so setting it to null makes them throw NullPointerException.
     */
    var sharedRef: SharedPreferences?

    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone;
        // this shared value is used by the cancel methods, while the set methods compute the same
        // value locally.
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT //134217728
    }
    /**
     * Writes hour and minute through one editor so they are stored together; setDailyQuranAlarm
     * and setDailyQuranNextDayAlarm later read the pair back through the getters.
     */
    fun SaveDailyQuranData(hour: Int, minute: Int) {
        val editor = sharedRef!!.edit()
        editor.putInt(Utils.SHP_ALARMS_KEY_DAILYQURAN_HOUR, hour)
        editor.putInt(Utils.SHP_ALARMS_KEY_DAILYQURAN_MINUTE, minute)
        editor.commit()
        editor.apply()
    }

    /**
     * Same as the Quran save, but on the daily aya keys read by setDailyAyaAlarm and
     * setDailyAyaNextDayAlarm.
     */
    fun SaveDailyAyaData(hour: Int, minute: Int) {
        val editor = sharedRef!!.edit()
        editor.putInt(Utils.SHP_ALARMS_KEY_DAILYAYA_HOUR, hour)
        editor.putInt(Utils.SHP_ALARMS_KEY_DAILYAYA_MINUTE, minute)
        editor.commit()
        editor.apply()
    }

    /**
     * Keys combine the constant with idDoa, so each doa keeps its own time; getCheleDoaNotifHour
     * and getCheleDoaNotifMinute read the same per-id keys.
     */
    fun SaveDailyCheleNotifData(idDoa: Int, hour: Int, minute: Int) {
        val editor = sharedRef!!.edit()
        editor.putInt(Utils.SHP_ALARMS_KEY_CHELE_DOA_NOTIF_HOUR + idDoa, hour)
        editor.putInt(Utils.SHP_ALARMS_KEY_CHELE_DOA_NOTIF_MINUTE + idDoa, minute)
        editor.commit()
        editor.apply()
    }

    /**
     * Stores under suraId exactly as passed, sign included, while the sura alarms put
     * Math.abs(suraId) into their intents; reads must use the same signed id or they fall back to
     * 12:00.
     */
    fun SaveDailyCheleSuraNotifData(suraId: Int, hour: Int, minute: Int) {
        val editor = sharedRef!!.edit()
        editor.putInt(Utils.SHP_ALARMS_KEY_CHELE_SURA_NOTIF_HOUR + suraId, hour)
        editor.putInt(Utils.SHP_ALARMS_KEY_CHELE_SURA_NOTIF_MINUTE + suraId, minute)
        editor.commit()
        editor.apply()
    }

    /**
     * Falls back to 12 when nothing is saved; with the minute default of 0, an unset reminder
     * means noon.
     */
    fun getDailyQuranHour(): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_DAILYQURAN_HOUR, 12)
    }

    fun getDailyQuranMinute(): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_DAILYQURAN_MINUTE, 0)
    }

    /**
     * Same noon default as the Quran reminder, on separate keys.
     */
    fun getDailyAyaHour(): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_DAILYAYA_HOUR, 12)
    }

    fun getDailyAyaMinute(): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_DAILYAYA_MINUTE, 0)
    }

    /**
     * Schedules one exact RTC_WAKEUP alarm that may fire during Doze idle;
     * setExactAndAllowWhileIdle is one-shot, so the reminder recurs only if something schedules it
     * again, for example setDailyQuranNextDayAlarm.
     */
    fun setDailyQuranAlarm() {
        val hour = getDailyQuranHour()
        val minute = getDailyQuranMinute()

        // Only hour, minute and second are overwritten, so the date stays today unless the stored
        // time has already passed, when it moves to tomorrow.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        // Example: at 14:30 with a stored 09:15, the calendar becomes today 09:15:00, which is
        // earlier than now, so it moves to tomorrow 09:15:00; a stored 20:00 stays today at 20:00.
        if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_DQ_INTENT_RECEIVER_EXTRA_VALUE)
        // The receiver tells reminders apart by the extra above, but the action is part of Intent
        // equality, so cancelDailyQuranAlarm must set the same action and request code to match
        // this PendingIntent.
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        // With FLAG_UPDATE_CURRENT, a second call finds the same PendingIntent and refreshes its
        // extras, and AlarmManager then replaces the earlier alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_DQ_REQUEST_CODE, intent, flag)
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,calendar.timeInMillis, pendingIntent)
    }

    /**
     * startTime is passed through untouched as an extra whose key includes doaId, so the receiver
     * has to read it using the same id.
     */
    fun setDailyCheleNotif(doaId: Int, startTime: Long) {

        val hour = getCheleDoaNotifHour(doaId)
        val minute = getCheleDoaNotifMinute(doaId)

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_CHELENOTIF_INTENT_RECEIVER_EXTRA_VALUE)
        intent.putExtra(Utils.CHELE_TYPE, Utils.CHELE_TYPE_DOA)
        intent.putExtra(Utils.EXTRA_VALUE_ID, doaId)
        intent.putExtra(Utils.EXTRA_DAYS_CHELE_VALUE + doaId, startTime)
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        // The request code is the base plus doaId; for example, doaId 4 gives
        // ALARM_CHELENOTIF_REQUEST_CODE + 4, so each doa has its own alarm slot. Intents that
        // differ only in extras would otherwise resolve to one PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_CHELENOTIF_REQUEST_CODE + doaId, intent, flag)
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,calendar.timeInMillis, pendingIntent)
    }
    /**
     * Preferences are read with the signed suraId, but the id extra, the startTime key and the
     * request code all use Math.abs. As a result, -5 and 5 share one slot,
     * ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + 5.
     */
    fun setDailyCheleSuraNotif(suraId: Int, startTime: Long) {

        val hour = getCheleSuraNotifHour(suraId)
        val minute = getCheleSuraNotifMinute(suraId)

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_CHELENOTIF_INTENT_RECEIVER_EXTRA_VALUE)
        // Doa and sura alarms carry the same receiver extra value, so CHELE_TYPE is what separates
        // them once the broadcast arrives.
        intent.putExtra(Utils.CHELE_TYPE, Utils.CHELE_TYPE_SURA)
        intent.putExtra(Utils.EXTRA_VALUE_ID, Math.abs(suraId))
        intent.putExtra(Utils.EXTRA_DAYS_CHELE_VALUE + Math.abs(suraId), startTime)
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + Math.abs(suraId), intent, flag)

        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,calendar.timeInMillis, pendingIntent)
    }

    /**
     * Per-doa counterpart of getDailyQuranHour; an id that was never saved reads as 12.
     */
    fun getCheleDoaNotifHour(idDoa: Int): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_CHELE_DOA_NOTIF_HOUR + idDoa, 12)
    }

    fun getCheleDoaNotifMinute(idDoa: Int): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_CHELE_DOA_NOTIF_MINUTE + idDoa, 0)
    }

    /**
     * Looked up with the signed suraId, matching SaveDailyCheleSuraNotifData.
     */
    fun getCheleSuraNotifHour(suraId: Int): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_CHELE_SURA_NOTIF_HOUR + suraId, 12)
    }

    fun getCheleSuraNotifMinute(suraId: Int): Int {
        return sharedRef!!.getInt(Utils.SHP_ALARMS_KEY_CHELE_SURA_NOTIF_MINUTE + suraId, 0)
    }

    /**
     * Uses ALARM_DA_REQUEST_CODE and its own extra value, so scheduling it never replaces the
     * Quran alarm; the date choice works as in setDailyQuranAlarm.
     */
    fun setDailyAyaAlarm() {
        val hour = getDailyAyaHour()
        val minute = getDailyAyaMinute()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        if (calendar.timeInMillis < System.currentTimeMillis()) calendar.add(Calendar.DATE, 1)

        Log.i("Timeeeeeeee", hour.toString() + "**********NextDay" + minute.toString())

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }

        val intent = Intent(context, AlarmReceiver::class.java)

        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_DA_INTENT_RECEIVER_EXTRA_VALUE)
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_DA_REQUEST_CODE, intent, flag)
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,calendar.timeInMillis, pendingIntent)
    }

    fun setDailyQuranNextDayAlarm() {
        val hour = getDailyQuranHour()
        val minute = getDailyQuranMinute()

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }
        val intent = Intent(context, AlarmReceiver::class.java)

        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_DQ_INTENT_RECEIVER_EXTRA_VALUE)
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_DQ_REQUEST_CODE, intent, flag)

        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, calendar.timeInMillis + Utils.ONE_DAY_MILISECONDS, pendingIntent)
        // if today's time has already passed, move it to tomorrow
        val timeInMillis = calendar.timeInMillis
        // Example: with a stored 09:15 at 14:30 the difference is negative, so nextTime is today
        // 09:15 plus ONE_DAY_MILISECONDS; a stored 20:00 keeps today at 20:00.
        val nextTime = if (timeInMillis - System.currentTimeMillis() < 0L) timeInMillis + Utils.ONE_DAY_MILISECONDS else timeInMillis
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, nextTime, pendingIntent)
    }

    /**
     * No past-time check here: today's hour and minute plus ONE_DAY_MILISECONDS lands on the next
     * day. For example, at 08:00 with a stored 20:00 the alarm is tomorrow at 20:00, and today's
     * 20:00 is not scheduled.
     */
    fun setDailyAyaNextDayAlarm() {
        val hour = getDailyAyaHour()
        val minute = getDailyAyaMinute()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_DA_INTENT_RECEIVER_EXTRA_VALUE)
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_DA_REQUEST_CODE, intent, flag)
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,calendar.timeInMillis + Utils.ONE_DAY_MILISECONDS, pendingIntent)
    }

    /**
     * Base intent for the cancel methods; only its target class and the action set afterwards take
     * part in PendingIntent matching, while its extras do not.
     */
    private fun getIntent(): Intent{
        return Intent(context, AlarmReceiver::class.java)
    }

    /**
     * getBroadcast without FLAG_NO_CREATE returns the matching PendingIntent or creates one, and
     * cancel removes any alarm scheduled with an equal PendingIntent, so the request code and
     * action must match setDailyQuranAlarm.
     */
    fun cancelDailyQuranAlarm() {
        val intent = getIntent()
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_DQ_INTENT_RECEIVER_EXTRA_VALUE)
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_DQ_REQUEST_CODE, intent, flags)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Mirror of cancelDailyQuranAlarm for ALARM_DA_REQUEST_CODE.
     */
    fun cancelDailyAyaAlarm() {
        val intent = getIntent()
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_DA_INTENT_RECEIVER_EXTRA_VALUE)
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_DA_REQUEST_CODE, intent, flags)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Takes a signed id: idDoa 3 cancels ALARM_CHELENOTIF_REQUEST_CODE + 3, while -3 cancels
     * ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + 3 and 0 falls into the sura branch with + 0. The
     * extras only refresh the PendingIntent and play no part in matching.
     */
    fun cancelCheleNotif(idDoa: Int, startTime: Long) {
        val intent = getIntent()
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_CHELENOTIF_INTENT_RECEIVER_EXTRA_VALUE)

        intent.putExtra(Utils.EXTRA_VALUE_ID, Math.abs(idDoa))
        intent.putExtra(Utils.EXTRA_DAYS_CHELE_VALUE + Math.abs(idDoa), startTime)
        // positive ids are doas, the rest are suras
        if (idDoa > 0) {
            intent.putExtra(Utils.CHELE_TYPE, Utils.CHELE_TYPE_DOA)
            val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_CHELENOTIF_REQUEST_CODE + idDoa, intent, flags)
            alarmManager.cancel(pendingIntent)
        } else {
            intent.putExtra(Utils.CHELE_TYPE, Utils.CHELE_TYPE_SURA)
            val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + Math.abs(idDoa), intent, flags)
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Re-arms a doa reminder a day ahead of today's stored time, using the same request code and
     * action as setDailyCheleNotif, so it replaces any pending alarm for that doa.
     */
    fun setDailyCheleNextDayAlarm(idDoa: Int, startTime: Long) {
        val hour = getCheleDoaNotifHour(idDoa)
        val minute = getCheleDoaNotifMinute(idDoa)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_CHELENOTIF_INTENT_RECEIVER_EXTRA_VALUE)
        intent.putExtra(Utils.EXTRA_VALUE_ID, idDoa)
        intent.putExtra(Utils.CHELE_TYPE, Utils.CHELE_TYPE_DOA)
        intent.putExtra(Utils.EXTRA_DAYS_CHELE_VALUE + idDoa, startTime)
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_CHELENOTIF_REQUEST_CODE + idDoa, intent, flag)
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,calendar.timeInMillis + Utils.ONE_DAY_MILISECONDS, pendingIntent)
    }
    /**
     * Sura counterpart of setDailyCheleNextDayAlarm: the stored time is read with the signed
     * suraId, while the intent and request code use Math.abs, matching setDailyCheleSuraNotif.
     */
    fun setDailyCheleSuraNextDayAlarm(suraId: Int, startTime: Long) {
        val hour = getCheleSuraNotifHour(suraId)
        val minute = getCheleSuraNotifMinute(suraId)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)

        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE //FLAG_IMMUTABLE 201326592 for cancel
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT //134217728
        }

        val intent = Intent(context, AlarmReceiver::class.java)

        intent.putExtra(Utils.ALARMS_INTENT_RECEIVER_EXTRA_NAME, Utils.ALARM_CHELENOTIF_INTENT_RECEIVER_EXTRA_VALUE)
        intent.putExtra(Utils.CHELE_TYPE, Utils.CHELE_TYPE_SURA)
        intent.putExtra(Utils.EXTRA_VALUE_ID, Math.abs(suraId))
        intent.putExtra(Utils.EXTRA_DAYS_CHELE_VALUE + Math.abs(suraId), startTime)
        intent.action = Constants.ACTION_SET_REPETITIVE_EXACT
        val pendingIntent = PendingIntent.getBroadcast(context, Utils.ALARM_CHELE_SURA_NOTIF_REQUEST_CODE + Math.abs(suraId), intent, flag)

        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP,calendar.timeInMillis + Utils.ONE_DAY_MILISECONDS, pendingIntent)
    }

    /**
     * lateinit because it is assigned only in init; property initializers and init blocks run in
     * source order, and nothing before this init block reads it.
     */
    lateinit var alarmManager:AlarmManager

    /**
     * Opens the alarms preferences file in MODE_PRIVATE and fetches the system AlarmManager once;
     * every method reuses both.
     */
    init {
        sharedRef = context.getSharedPreferences(Utils.SHAREDPREF_FILENAME_ALARMS, Context.MODE_PRIVATE)
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
}
