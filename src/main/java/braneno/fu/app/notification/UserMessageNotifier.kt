package braneno.fu.app.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import braneno.app.MainActivity
import braneno.app.R
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity

object UserMessageNotifier {
    fun createNotificationChannel(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CHANNEL_ID,
            "消息通知",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "系统消息、活动通知和账号提醒"
            enableVibration(true)
            setShowBadge(true)
        }
        manager.createNotificationChannel(channel)
    }

    fun showMessageNotifications(
        context: Context,
        messages: List<ReceivedMessageEntity>,
        totalUnreadCount: Int = messages.size
    ) {
        val appContext = context.applicationContext
        if (messages.isEmpty()) return
        if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) return
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        createNotificationChannel(appContext)

        val unreadCount = totalUnreadCount.coerceAtLeast(messages.size)
        messages.forEachIndexed { index, message ->
            val requestCode = LAUNCH_REQUEST_CODE_BASE + index
            val openAppIntent = Intent(appContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(EXTRA_FROM_USER_MESSAGE_NOTIFICATION, true)
                putExtra("message_id", message.messageId)
            }
            val contentIntent = PendingIntent.getActivity(
                appContext,
                requestCode,
                openAppIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val title = message.title.takeIf { it.isNotBlank() } ?: "你有一条新消息"
            val content = message.content.takeIf { it.isNotBlank() } ?: "打开消息通知查看详情"
            val notification = NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_start)
                .setLargeIcon(createRoundedLogo(appContext))
                .setColor(0xFF006397.toInt())
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setNumber(unreadCount.coerceAtLeast(1))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setGroup(BADGE_GROUP_KEY)
                .build()
            // Stable per-message id: server message id when present, otherwise the local row id.
            val notificationId = NOTIFICATION_ID_BASE + (message.messageId.takeIf { it.isNotBlank() } ?: message.id).hashCode()
            runCatching {
                NotificationManagerCompat.from(appContext).notify(notificationId, notification)
                savePostedNotificationIds(appContext, getPostedNotificationIds(appContext) + notificationId)
            }
        }
        updateUnreadBadge(appContext, unreadCount)
    }

    internal fun updateUnreadBadge(context: Context, unreadCount: Int) {
        val appContext = context.applicationContext
        val safeUnreadCount = unreadCount.coerceAtLeast(0)
        val notificationManager = NotificationManagerCompat.from(appContext)
        if (safeUnreadCount <= 0) {
            notificationManager.cancel(BADGE_NOTIFICATION_ID)
            return
        }
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val suppressUntil = prefs.getLong(KEY_SUPPRESS_BADGE_NOTIFICATION_UNTIL_MS, 0L)
        if (suppressUntil > 0L) {
            if (System.currentTimeMillis() < suppressUntil) {
                notificationManager.cancel(BADGE_NOTIFICATION_ID)
                return
            }
            prefs.edit().remove(KEY_SUPPRESS_BADGE_NOTIFICATION_UNTIL_MS).apply()
        }
        if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) return
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        createNotificationChannel(appContext)

        val openAppIntent = Intent(appContext, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(EXTRA_FROM_USER_MESSAGE_NOTIFICATION, true)
        }
        val contentIntent = PendingIntent.getActivity(
            appContext,
            LAUNCH_REQUEST_CODE_BASE,
            openAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val content = if (safeUnreadCount == 1) {
            "你有 1 条未读消息"
        } else {
            "你有 $safeUnreadCount 条未读消息"
        }
        val notification = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_start)
            .setLargeIcon(createRoundedLogo(appContext))
            .setColor(0xFF006397.toInt())
            .setContentTitle("消息通知")
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setContentIntent(contentIntent)
            .setNumber(safeUnreadCount)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setGroup(BADGE_GROUP_KEY)
            .setGroupSummary(true)
            .build()
        runCatching {
            notificationManager.notify(BADGE_NOTIFICATION_ID, notification)
        }
    }

    private fun createRoundedLogo(context: Context): Bitmap? {
        val source = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.logoblue_start,
            context.theme
        ) ?: return null
        val logicalSizeDp = 48
        val size = (logicalSizeDp * context.resources.displayMetrics.density).toInt().coerceAtLeast(logicalSizeDp)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val radius = size * 0.22f
        val path = Path().apply {
            addRoundRect(
                RectF(0f, 0f, size.toFloat(), size.toFloat()),
                radius,
                radius,
                Path.Direction.CW
            )
        }
        canvas.clipPath(path)
        source.setBounds(0, 0, size, size)
        source.draw(canvas)
        return output
    }

    internal fun getPostedNotificationIds(context: Context): Set<Int> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val stored = prefs.getStringSet(KEY_POSTED_NOTIFICATION_IDS, emptySet()).orEmpty()
        return stored.mapNotNull { it.toIntOrNull() }.toSet()
    }

    internal fun savePostedNotificationIds(context: Context, ids: Set<Int>) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putStringSet(KEY_POSTED_NOTIFICATION_IDS, ids.map { it.toString() }.toSet())
            .apply()
    }

    internal const val CHANNEL_ID = "user_message_channel"
    internal const val EXTRA_FROM_USER_MESSAGE_NOTIFICATION = "from_user_message_notification"
    private const val PREFS_NAME = "user_message_notifications"
    private const val KEY_POSTED_NOTIFICATION_IDS = "posted_notification_ids"
    private const val KEY_SUPPRESS_BADGE_NOTIFICATION_UNTIL_MS = "suppress_badge_notification_until"
    private const val BADGE_GROUP_KEY = "braneno_user_messages"
    private const val BADGE_NOTIFICATION_ID = 52009
    private const val NOTIFICATION_ID_BASE = 52010
    private const val LAUNCH_REQUEST_CODE_BASE = 52000
}
