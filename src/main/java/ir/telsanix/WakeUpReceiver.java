/*
 * Re-arms the daily page alarm after the device boots, because alarms set through AlarmManager do
 * not survive a reboot. It acts only when notifications are enabled (default on) and a stored flag
 * says the receiver was set up (default off). It then rebuilds the fire time from the stored
 * seconds-of-day value and schedules MyReceiver to repeat daily.
 */
package ir.telsanix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences preferences = context.getSharedPreferences(Utils.SHP_FILE_NAME, Context.MODE_PRIVATE);
        boolean notifEnabled = preferences.getBoolean(Utils.NOTIFICATION_ENABLE, true);
        boolean isEnabled = preferences.getBoolean(Utils.RECEIVER_SET_SHP, false);
        if (notifEnabled && isEnabled) {
            if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {

                // Reschedule the daily notification after reboot
                Calendar calendar = Calendar.getInstance();
                int notifTime = preferences.getInt(Utils.NOTIFICATION_TIME_SET, Utils.DEFAULT_NOTIF_DAILY_TIME);
                // The stored time counts seconds since midnight. For example, 30600 gives hour
                // 30600 / 3600 = 8 and minute (30600 - 28800) / 60 = 30, which is 08:30.
                calendar.set(Calendar.HOUR_OF_DAY, notifTime / 3600);
                calendar.set(Calendar.MINUTE, (notifTime - (3600 * (notifTime / 3600))) / 60);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Calendar currentCalendar = Calendar.getInstance();
                // If that time has already passed today, move it to tomorrow so the first alarm is
                // not set in the past, which would make it fire at once.
                if (currentCalendar.after(calendar))
                    calendar.add(Calendar.DATE, 1);
                Intent i = new Intent(context, MyReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10000, i, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);


            }



        }

    }

}
