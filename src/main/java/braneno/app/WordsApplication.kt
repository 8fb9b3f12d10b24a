/*
 * Sets up process-wide services when the app starts: a Coil image loader with memory and disk
 * caches, Koin behind a flag kept on AdLogger, activity lifecycle callbacks, foreground and
 * background tracking, and two coroutines on an app-wide scope. The process observer and
 * suppressAdRestart share backgroundTimeMillis and the a_2 fields g, a millisecond deadline
 * compared against the current time, and f_3. onStop records when the app left the foreground, and
 * onStart sets f_3 after a long enough absence. suppressAdRestart pushes g ahead and clears both
 * values whenever an ad SDK Activity appears.
 */
package braneno.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.request.CachePolicy
import co.touchlab.kermit.Logger
import db.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import app.utils.CommonUtils
import braneno.catalog.app.data.local.db.WordsDatabaseProvider
import braneno.fu.app.data.state.AppStateHolder
import braneno.ads.app.platform.PlatformSetup

/**
 * Because the class implements SingletonImageLoader.Factory, Coil calls newImageLoader to build
 * its shared loader.
 */
class WordsApplication : Application(), SingletonImageLoader.Factory {

    /** 应用级协程作用域，用于启动后台初始化任务。 */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The memory cache may use 15% of available memory and keeps strong references, and the disk
     * cache lives in cacheDir/coil-cache, capped at 5% of the disk space there.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder()
                    .maxSizePercent(this, percent = 0.15)
                    .strongReferencesEnabled(true)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(this.cacheDir.resolve("coil-cache"))
                    .maxSizePercent(0.05)
                    .build()
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    /**
     * 在 onCreate() 之前执行平台配置。
     */
    override fun attachBaseContext(base: Context) {
        // super runs first so that the base context is attached before any platform setup.
        super.attachBaseContext(base)
        PlatformSetup.applyPrivacyConfig()
    }

    override fun onCreate() {
        // 非主进程为 WebView 设置独立的数据目录后缀，
        // 必须在任何 WebView 实例化之前调用
        val procName = getProcessName()
        // Only the main process has a name equal to packageName, so every other process gets a
        // WebView data directory named after itself.
        if (packageName != procName) {
            WebView.setDataDirectorySuffix(procName)
        }
        // super.onCreate runs only after the suffix has been set.
        super.onCreate()

        val modules = CommonUtils.createKoinModules(applicationContext)

        // startKoin throws if Koin is already running, so the flag stops a second start.
        if (!AdLogger.koinStarted) {
            startKoin {
                modules(modules)
            }
            AdLogger.koinStarted = true
        }

        // 注册全局 ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver(this))

        // 应用前后台监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // A value of 0 means no usable background time, either because the app was
                // suppressed or because onStop never ran.
                val bgTime = backgroundTimeMillis
                // Leaving at 1,000,000 ms and returning at 1,025,000 ms gives an elapsed time of
                // 25,000, which passes the 20,000 ms check below.
                val elapsed = if (bgTime == 0L) 0L else System.currentTimeMillis() - bgTime

                // tryEmit never suspends and returns false rather than waiting when the flow
                // cannot take the event.
                SharedEvents.events.tryEmit(AppForegrounded)

                // 抑制期内、未记录后台时间或后台时间不足 20 秒时不做处理
                if (com.ot.pubsub.net.a_2.g <= System.currentTimeMillis() && bgTime != 0L && elapsed >= 20_000) {
                    if (com.ot.pubsub.net.a_2.g > System.currentTimeMillis()) {
                        com.ot.pubsub.net.a_2.f_3 = false
                    } else {
                        // f_3 becomes true only after at least 20 s in the background with the g
                        // deadline already passed.
                        com.ot.pubsub.net.a_2.f_3 = true
                    }
                }

                // Clearing the time stops a later onStart from reusing a stale timestamp.
                backgroundTimeMillis = 0L
            }

            // Process-level onStop fires when the whole app leaves the foreground, not when a
            // single Activity stops.
            override fun onStop(owner: LifecycleOwner) {
                SharedEvents.events.tryEmit(AppBackgrounded)
                // 记录退到后台的时间，抑制期内记为 0
                backgroundTimeMillis = if (com.ot.pubsub.net.a_2.g > System.currentTimeMillis()) 0L
                else System.currentTimeMillis()
            }
        })

        // 监听应用状态中的用户消息流并同步处理
        val appStateHolder: AppStateHolder = GlobalContext.get().get()
        // GlobalContext.get() just above requires Koin to be started earlier in onCreate. Because
        // the scope uses a SupervisorJob, a failure in one launched job does not cancel the other.
        appScope.launch {
            appStateHolder.state.collect(UserMessageSyncCollector(this@WordsApplication))
        }

        // 初始化单词库数据库并记录启动链路日志。
        appScope.launch {
            // The database is opened on Dispatchers.Default, and the log line is written only
            // after getDatabase returns.
            WordsDatabaseProvider.getDatabase(this@WordsApplication)
            Logger.d(
                "Initialize shared application dependencies.",
                tag = "AppInitializer"
            )
        }
    }

    /**
     * Written by onStop, then read and cleared by onStart and cleared by suppressAdRestart.
     */
    private var backgroundTimeMillis: Long = 0L

    var appInitialized = false

    var adsSuppressed = false

    companion object {
        /**
         * 对广告 SDK 的 Activity 开启沉浸式窗口。
         */
        fun setImmersiveWindow(activity: Activity) {
            // 判断是否来自广告的 Activity，是则进行沉浸式设置。
            if (!isAdSdkClass(activity.javaClass.name)) return

            // Only ad SDK Activities reach this point, because all others returned above.
            val window = activity.window
            // 清除半透明状态栏与导航栏标志
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the transparent bar colors set
            // below to take effect.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            )

            // Lets the content draw behind the status bar and the navigation bar.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            // 允许布局覆盖刘海区域
            val attributes = window.attributes
            // SHORT_EDGES lets the window extend into the display cutout on the short edges.
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes

            // These legacy visibility flags are applied alongside the insets controller below,
            // which covers newer APIs.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )

            // 隐藏状态栏与导航栏
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            // The hidden bars reappear briefly on a swipe and then hide again.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        }

        /**
         * 判断 Activity 类名是否属于广告 SDK。
         */
        fun isAdSdkClass(className: String): Boolean =
            className.startsWith("com.qq.e.ads.") ||  // GDT 广点通
            className.startsWith("com.bytedance.sdk.openadsdk.") ||  // Pangle / CSJ 穿山甲
            className.startsWith("com.bytedance.pangle.")            // Pangle

        /**
         * 广告 SDK 的 Activity 出现时，延长抑制时间并清除记录的后台时间。
         */
        fun suppressAdRestart(activity: Activity, app: WordsApplication) {
            // Activities that are not from an ad SDK leave g, f_3 and the background time
            // unchanged.
            if (!isAdSdkClass(activity.javaClass.name)) return
            // maxOf never shortens an existing window: a g 90,000 ms in the future stays as it is,
            // while a past g becomes now plus 60,000.
            com.ot.pubsub.net.a_2.g =
                maxOf(
                    com.ot.pubsub.net.a_2.g,
                    System.currentTimeMillis() + 60_000L,
                )
            // Clearing f_3 and the background time means the next onStart skips the 20-second
            // path, because bgTime is 0.
            com.ot.pubsub.net.a_2.f_3 = false
            app.backgroundTimeMillis = 0L
        }
    }
}
