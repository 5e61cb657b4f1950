/*
 * Handles an alarm broadcast by deciding whether to post a daily-reward reminder. onReceive
 * compares today's date, formatted as day-month-year text, with the dailyLastDate string kept in
 * the app's shared preferences, and calls sendNotification only when they differ. sendNotification
 * builds a notification that opens FreeCoinActivity when tapped. On Android O and later it creates
 * the channel before posting. The receiver only reads the preference and nothing here writes it.
 */
package com.calsadex.Temp_Number.Temp_Number.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.FreeCoinActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // The empty default means a date that was never stored always differs from today, so the
        // first alarm notifies.
        String lastDate = sharedPreferences.getString("dailyLastDate", "");
        Date currentDate = Calendar.getInstance().getTime();
        // The comparison is an exact text match, and month abbreviations vary by locale. A stored
        // value therefore suppresses the reminder only if it was written with this same pattern
        // and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String currentDateString = simpleDateFormat.format(currentDate);
        if(!currentDateString.equals(lastDate)) {
            sendNotification("Tenant - Daily rewards", "Claim your daily free rewards for today", context);
        }
    }

    public final void sendNotification (String title,String message,Context mContext) {
        // CLEAR_TOP brings a FreeCoinActivity already in the task to the front and closes the
        // activities above it.
        Intent intents = new Intent(mContext, FreeCoinActivity.class);
        intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // Android S and later require a mutability flag on PendingIntents, hence IMMUTABLE there.
        // Older versions use UPDATE_CURRENT, so an existing PendingIntent with request code 0 is
        // updated rather than duplicated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(mContext,0 /* Request code */, intents,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(mContext,0 /* Request code */, intents, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The app name string serves as both channel ID and channel name, so changing that string
        // leads to a new channel.
        String channelId = mContext.getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title )
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    mContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose ID already exists leaves the existing one in place, so this
            // runs on every alarm without adding channels.
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 means each reminder replaces the previous one rather than stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
