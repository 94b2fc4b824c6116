/*
 * Posts a notification naming the day's page when a broadcast arrives, such as the daily alarm
 * that WakeUpReceiver schedules. The page number comes from whole days elapsed since
 * Utils.BASE_NUMBER_DATE_DAILY, and tapping the notification opens DailyQuranActivity.
 */
package ir.telsanix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        long when = System.currentTimeMillis();
        NotificationManager notificationmanager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        Intent dailyQuranIntent = new Intent(context, DailyQuranActivity.class);
        dailyQuranIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT reuses the matching PendingIntent for request code 0 and refreshes
        // its contents instead of creating a new one on each broadcast.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, dailyQuranIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Calendar startCal = Calendar.getInstance();

        long nowMillis = startCal.getTimeInMillis();

        // Days since the base date pick the page, cycling through 604 pages
        long diff = nowMillis - Utils.BASE_NUMBER_DATE_DAILY;
        // Integer division drops the partial day, so the page changes only once a full day has
        // passed. For example, a difference of 700 days gives 700 % 604 = 96, and times after the
        // base date yield pages 0 to 603.
        long page = diff / Utils.ONE_DAY_MILISECONDS;
        page = page % 604;
        String contentText = "\u0635\u0641\u062d\u0647 \u06cc  " + page;
        // The same id creates the channel below and is attached to the builder, so the two must
        // stay equal.
        String CHANNEL_ID = "10002"; // The id of the channel.


        builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(context.getResources().getString(R.string.daily_quran))
                .setContentText(contentText)
                .setSound(alarmSound)
                .setAutoCancel(true)
                .setWhen(when)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(contentText))
                .setContentIntent(contentIntent)
                .setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});

        // Android oreo notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves that channel in place, so
            // repeating this on every broadcast adds nothing new. On Android O and later, the
            // channel's settings rather than the builder's sound and vibration decide how the
            // alert behaves.
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);

            notificationmanager.createNotificationChannel(mChannel);
            builder.setChannelId(CHANNEL_ID);
        }

        // Because the id is fixed at 5, each day's post replaces the previous notification instead
        // of stacking.
        notificationmanager.notify(5, builder.build());
    }
}
