/*
 * Checks notification permission, plans a daily reminder with WorkManager, posts it, and clears
 * the inbox's message notifications. The reminder's on/off flag and "HH:mm" time are read from
 * SharedAppKVManager each time scheduleDailyReminder runs, so it has to be called again after
 * either one changes. WorkManager later runs DailyReminderWorker, which builds a fresh controller
 * and calls sendReminderNow. That call checks permission again, so a reminder planned earlier
 * posts nothing once permission is lost.
 */
package braneno.ads.app.platform

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import braneno.app.R
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.notification.UserMessageNotifier
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import org.koin.core.context.GlobalContext

/** The profile screens' notification side: the permission, the daily learning reminder and the inbox's system notifications. */
class PlatformNotificationController(
    private val context: Context,
    private val appKVManager: SharedAppKVManager,
) {
    val isEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Android 13 and later ask for POST_NOTIFICATIONS at runtime. */
    fun needsPermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * True only when the app's notifications are switched on and, from Android 13,
     * POST_NOTIFICATIONS is granted; below 13 the switch alone decides.
     */
    fun hasPermission(): Boolean = isEnabled && (!needsPermission() ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

    fun onPermissionGranted() = scheduleDailyReminder()

    fun onPermissionDenied() {
        WorkManager.getInstance(context).cancelUniqueWork(REMINDER_WORK)
    }

    /** Plans the daily reminder at the stored "HH:mm" while reminders are on, and drops it when they are off. */
    fun scheduleDailyReminder() {
        val workManager = WorkManager.getInstance(context)
        // With reminders switched off, any planned reminder work is cancelled and nothing new is
        // queued.
        if (!appKVManager.notificationEnabled) {
            workManager.cancelUniqueWork(REMINDER_WORK)
            return
        }
        val parts = appKVManager.reminderTime.split(":")
        val now = LocalDateTime.now()
        // Missing or non-numeric parts fall back to 20 and 0, and out-of-range numbers are
        // clamped: "7:30" gives 07:30, "25:x" gives 23:00, and an empty string gives 20:00.
        var next = now.toLocalDate().atTime(
            parts.getOrNull(0)?.toIntOrNull()?.coerceIn(0, 23) ?: 20,
            parts.getOrNull(1)?.toIntOrNull()?.coerceIn(0, 59) ?: 0,
        )
        // A time at or before now moves to tomorrow: at 21:00 with 20:00 stored, the first run
        // comes 23 hours later.
        if (!next.isAfter(now)) next = next.plusDays(1)
        val request = PeriodicWorkRequestBuilder<DailyReminderWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(Duration.between(now, next).toMillis(), TimeUnit.MILLISECONDS)
            .build()
        // UPDATE keeps a single unique reminder job and replaces its timing with this request.
        workManager.enqueueUniquePeriodicWork(REMINDER_WORK, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    /** Posts the learning reminder now; false when notifications may not be shown. */
    fun sendReminderNow(): Boolean {
        if (!hasPermission()) return false
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannel(
                REMINDER_CHANNEL,
                context.getString(R.string.notification_channel_learning_reminder),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        )
        // Without a launch intent the notification is posted with no tap action.
        val openApp = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, REMINDER_NOTIFICATION_ID, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notification = NotificationCompat.Builder(context, REMINDER_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification_start)
            .setContentTitle(context.getString(R.string.notification_channel_learning_reminder))
            .setContentText("今天的单词还在等你，来学一组吧")
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()
        // A fixed id makes each reminder replace the previous one instead of stacking.
        manager.notify(REMINDER_NOTIFICATION_ID, notification)
        return true
    }

    /** Cancels the inbox's posted message notifications and its unread badge. */
    fun clearUnreadNotifications() {
        val manager = NotificationManagerCompat.from(context)
        // The ids are cancelled first and the stored set is emptied afterwards, so later clears do
        // not revisit them.
        UserMessageNotifier.getPostedNotificationIds(context).forEach { manager.cancel(it) }
        UserMessageNotifier.savePostedNotificationIds(context, emptySet())
        UserMessageNotifier.updateUnreadBadge(context, 0)
    }

    private companion object {
        const val REMINDER_WORK = "daily_learning_reminder"
        const val REMINDER_CHANNEL = "learning_reminder_channel"
        const val REMINDER_NOTIFICATION_ID = 52010
    }
}

/** Posts the daily learning reminder that [PlatformNotificationController.scheduleDailyReminder] planned. */
class DailyReminderWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Success is returned even when nothing was posted, so the periodic job keeps its schedule
        // without retrying.
        PlatformNotificationController(applicationContext, GlobalContext.get().get()).sendReminderNow()
        return Result.success()
    }
}
