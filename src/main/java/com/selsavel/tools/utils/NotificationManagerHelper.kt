/*
 * Opens the app's notification settings screen and posts notifications through Android
 * notification channels, which exist only from API 26. Each show method gets the
 * NotificationManager and makes sure its fixed channel exists. It then builds an auto-cancelling
 * NotificationCompat that opens the caller's PendingIntent and posts it under id 1. Both show
 * methods use that same id, so each new notification replaces the one already shown, even across
 * the two channels. registerNotification lets callers create other channels ahead of time.
 */
package com.selsavel.tools.utils

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.app.NotificationCompat
import com.selsavel.tools.bean.BaseToolResponse

object NotificationManagerHelper {

    /**
     * 打开通知权限
     * */
    fun openNotification(activity: Activity) {

        val intent = Intent()
        // The package is passed under the platform's EXTRA_APP_PACKAGE key and also as app_package
        // together with app_uid, because different Android releases read different extras.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        activity.startActivity(intent)
    }

    fun registerNotification(
        context: Application,
        channelId: String,
        channelName: String
    ) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Creation is skipped when the id already exists, so a later call with another name or
        // importance leaves the existing channel as it is.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }

    /**
     * 显示消息在系统状态栏
     * */
    fun showMessageNotification(
        context: Application,
        title: String,
        content: String,
        resId: Int,
        pendingIntent: PendingIntent
    ) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        val channelId = "febore_message"
        val channel = notificationManager.getNotificationChannel(channelId)
        // Both branches end with the channel registered; passing the existing channel back keeps
        // the settings it already has.
        if (channel != null) {
            notificationManager.createNotificationChannel(channel)
        } else {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "新消息通知",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        // The same resource id serves as the small icon and, decoded to a bitmap, as the large
        // icon.
        val notification = NotificationCompat.Builder(
            context, channelId
        )
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(resId)
            .setLargeIcon(
                BitmapFactory
                    .decodeResource(
                        context.resources,
                        resId
                    )
            )
            .setColor(Color.parseColor("#FFFFFF"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Fixed id 1: a new post replaces the previous notification with that id.
        notificationManager.notify(1, notification)
    }

    /**
     * 显示系统消息在系统状态栏
     * */
    fun showSystemNotification(
        context: Application,
        message: BaseToolResponse.NotificationMsg,
        resId: Int,
        bitmap: Bitmap,
        pendingIntent: PendingIntent
    ) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        val channelId = "febore_system_message"
        val channel = notificationManager.getNotificationChannel(channelId)
        if (channel != null) {
            notificationManager.createNotificationChannel(channel)
        } else {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "动态通知",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        // The title comes from targetName and the text from content; the large icon is the bitmap
        // the caller supplies.
        val notification = NotificationCompat.Builder(
            context, channelId
        )
            .setContentTitle(message.targetName)
            .setContentText(message.content)
            .setSmallIcon(resId)
            .setLargeIcon(bitmap)
            .setColor(Color.parseColor("#FFFFFF"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Uses the same id 1 as showMessageNotification, so either method replaces what the other
        // posted.
        notificationManager.notify(1, notification)
    }
}
