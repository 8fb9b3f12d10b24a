/*
 * Hosts the Compose app root, sends every activity launch through IntentGuard, keeps the splash
 * screen up until content reports it loaded, and holds the window in portrait, edge-to-edge
 * immersive mode. While resumed, the activity sits in ActivityTracker's weak reference, which
 * onPause clears only if it still points here. onCreate, onNewIntent and onResume each clear
 * user-message notifications when the current intent came from a notification or push launch.
 */
package braneno.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ot.pubsub.net.a_2
import foreground.ActivityTracker
import guard.IntentGuard
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.context.GlobalContext
import braneno.fu.app.notification.UserMessageNotifier
import braneno.fu.app.notification.UserMessageSyncScheduler
import braneno.ads.app.platform.AndroidTtsEngine

class MainActivity : ComponentActivity() {

    override fun startActivities(intents: Array<out Intent>?) {
        // A single rejected intent aborts the whole batch, so none of the intents start.
        for (intent in intents.orEmpty()) if (!IntentGuard.canStart(this, intent)) return
        super.startActivities(intents)
    }

    override fun startActivity(intent: Intent) {
        if (!IntentGuard.canStart(this, intent)) return
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (!IntentGuard.canStart(this, intent)) return
        super.startActivityForResult(intent, requestCode)
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        if (!IntentGuard.canStart(this, intent)) return
        super.startActivity(intent, options)
    }

    override fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        if (!IntentGuard.canStart(this, intent)) return
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun startActivities(intents: Array<out Intent>?, options: Bundle?) {
        for (intent in intents.orEmpty()) if (!IntentGuard.canStart(this, intent)) return
        super.startActivities(intents, options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val keepSplash = AtomicBoolean(true)
        // The splash stays while keepSplash is true; AppRoot's onContentLoaded flips it, so the
        // splash lasts until content reports it has loaded.
        installSplashScreen().setKeepOnScreenCondition(keepSplash::get)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        ActivityTracker.weakContext = WeakReference(this)
        configureImmersiveWindow()
        cancelUserMessageNotifications()
        setContent {
            AppRoot(
                onContentLoaded = { keepSplash.set(false) },
            )
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            runCatching {
                val koin = GlobalContext.getOrNull()
                koin?.scopeRegistry?.rootScope?.get<AndroidTtsEngine>()
            }
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets cancelUserMessageNotifications read the new launch's
        // extras instead of the original ones.
        setIntent(intent)
        cancelUserMessageNotifications()
    }

    override fun onPause() {
        // Compares identity so that a newer activity instance that already registered itself is
        // not cleared.
        if (ActivityTracker.weakContext?.get() === this) {
            ActivityTracker.weakContext?.clear()
            ActivityTracker.weakContext = null
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ActivityTracker.weakContext = WeakReference(this)
        configureImmersiveWindow()
        // If a_2.g is a timestamp still in the future, the f_3 flag is dropped silently; otherwise
        // a set flag is cleared and ColdStart is emitted once.
        when {
            a_2.g > System.currentTimeMillis() ->
                a_2.f_3 = false
            a_2.f_3 -> {
                a_2.f_3 = false
                SharedEvents.events.tryEmit(ColdStart)
            }
        }
        cancelUserMessageNotifications()
    }

    fun configureImmersiveWindow() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Hides both status and navigation bars; with transient behaviour a swipe reveals them
        // temporarily before they hide again.
        controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun cancelUserMessageNotifications() {
        val intent = intent ?: return
        val fromUserNotification = intent.getBooleanExtra("from_user_message_notification", false)
        val keys = intent.extras?.keySet().orEmpty()
        // Extras from a push SDK launch carry keys with one of these prefixes
        val hasPushPayload = keys.any {
            it.startsWith("umeng", ignoreCase = true) ||
                it.startsWith("message", ignoreCase = true) ||
                it.startsWith("push", ignoreCase = true)
        }
        // Continues only when the intent came from a user-message notification or carries push
        // extras; a plain launch leaves notifications alone.
        if (!fromUserNotification && !hasPushPayload) return

        val appContext = applicationContext.applicationContext
        val manager = NotificationManagerCompat.from(appContext)
        // Push launches wipe every notification of the app; notification taps cancel only the
        // fixed ID and the IDs recorded as posted.
        if (hasPushPayload) runCatching { manager.cancelAll() }
        runCatching { manager.cancel(52009) }
        UserMessageNotifier.getPostedNotificationIds(appContext).forEach { id ->
            runCatching { manager.cancel(id.toInt()) }
        }
        // Empties the recorded ID set once those notifications are cancelled.
        UserMessageNotifier.savePostedNotificationIds(appContext, emptySet())
        // Records a moment 120,000 ms (two minutes) from now under the suppress-badge key.
        appContext.getSharedPreferences("user_message_notifications", MODE_PRIVATE)
            .edit()
            .putLong(
                "suppress_badge_notification_until",
                System.currentTimeMillis() + 120_000L,
            )
            .apply()
        // Reschedules the user-message sync after the clean-up.
        UserMessageSyncScheduler.scheduleUserMessageSync(applicationContext)
    }
}
