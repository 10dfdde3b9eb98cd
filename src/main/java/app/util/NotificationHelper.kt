/*
 * Builds, posts and cancels notifications on one "default" channel through a cached
 * NotificationManager. Callers fill in a NotificationData inside a lambda. showNotification turns
 * it into an ongoing progress notification. notifyWithBuilder first cancels any notification with
 * the same id, then posts a plain one and returns its builder. Both fall back to the same fixed id
 * when none is set, so notifications without an id replace each other. The cached manager is
 * filled only by showNotification or cancelNotification, and posting goes through it.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import mx.gob.peltenia.R

object NotificationHelper {
    /**
     * Null until showNotification or cancelNotification fetches it; while null, ensureChannel and
     * postNotification do nothing.
     */
    private var mNotificationManager: NotificationManager? = null

    data class NotificationData(
        var notificationId: Int? = null,
        var contentTitle: String = "",
        var contentText: String = "",
        var pendingIntent: PendingIntent? = null,
        val isAutoCancelable: Boolean = true,
        var smallIcon: Int? = null
    )

    /**
     * Create the NotificationChannel, but only on API 26+
     */
    private fun ensureChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this before every post does no harm, because creating a channel whose id
            // already exists only updates that channel.
            val channel = NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_DEFAULT)

            mNotificationManager?.createNotificationChannel(channel)
        }
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        mNotificationManager = getNotificationManager(context)
        mNotificationManager?.cancel(notificationId)
    }

    /**
     * A null CHANNEL_ID falls back to "default" and a null smallIcon falls back to the app's city
     * drawable; the title is reused as ticker text.
     */
    private fun createBuilder(context: Context, CHANNEL_ID: String?, notificationData: NotificationData): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, CHANNEL_ID ?: "default")
            .setColor(Color.WHITE)
            .setSmallIcon(notificationData.smallIcon ?: R.drawable.notif_location_city_blue_24dp)
            .setContentTitle(notificationData.contentTitle)
            .setContentText(notificationData.contentText)
            .setPriority(Notification.PRIORITY_DEFAULT)
            .setTicker(notificationData.contentTitle)
            .setContentIntent(notificationData.pendingIntent)
    }

    private fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun postNotification(notificationId: Int, notification: Notification) {
        mNotificationManager?.notify(notificationId, notification)
    }

    /**
     * The notification is ongoing and not auto-cancelled, so the user cannot swipe it away.
     * Calling again with the same id updates it in place, for example progress 40 with max 100
     * shows a bar at 40 percent, and cancelNotification with that id removes it.
     */
    fun showNotification(context: Context, max: Int = 100, progress: Int, indeterminate: Boolean = false, init: NotificationData.() -> Unit,) {
        if (mNotificationManager == null) {
            mNotificationManager = getNotificationManager(context)
        }

        val item = NotificationData()
        item.init()

        // Same fallback id as notifyWithBuilder, so an id-less progress notification and an
        // id-less plain one replace each other.
        val notificationId = item.notificationId ?: 343435827

        ensureChannel()
        val builder = createBuilder(context, "default", item)

        builder
            .setProgress(max, progress, indeterminate)
            .setOngoing(true)
            .setAutoCancel(false)

        val notification = builder.build()

        postNotification(notificationId, notification)
    }

    fun notifyWithBuilder(context: Context, init: NotificationData.() -> Unit): NotificationCompat.Builder {
        val item = NotificationData()
        item.init()

        // The cancel call below also fetches and caches the manager, so posting works even if
        // showNotification has never run.
        val notificationId = item.notificationId ?: 343435827

        //First of all cancel any pending notification
        cancelNotification(context, notificationId)

        ensureChannel()

        val builder = createBuilder(context, "default", item)

        // isAutoCancelable takes effect only here; showNotification always disables auto-cancel.
        builder.setAutoCancel(item.isAutoCancelable)

        val notification = builder.build()

        postNotification(notificationId, notification)

        return builder
    }
}
