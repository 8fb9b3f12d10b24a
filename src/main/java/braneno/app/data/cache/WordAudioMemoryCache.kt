/*
 * Android WordAudioCache that sizes a WordAudioCacheCore by device RAM and forwards every
 * interface call to it. The nested file store supplies the core's file operations: checking that a
 * cached file is non-empty, mapping file names into an audio_cache folder under the app cache dir,
 * and downloading a URL to a path over HttpURLConnection. logAudioDownloadFailure is handed to the
 * core as its error callback.
 */
package braneno.app.data.cache

import android.app.ActivityManager
import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import app.utils.CommonUtils
import braneno.app.logAudioDownloadFailure

class WordAudioMemoryCache(
    context: Context,
) : WordAudioCache {
    private val core: WordAudioCacheCore

    init {
        val applicationContext = context.applicationContext
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is total device RAM in bytes. For example, 3 GiB becomes 3072 MB, which falls
        // below 4000 and gives 48 entries.
        val totalMemoryMB = memoryInfo.totalMem / (1024 * 1024)
        // Keep more audio entries on devices with more RAM
        val maxEntries = when {
            totalMemoryMB < 2000 -> 24
            totalMemoryMB < 4000 -> 48
            else -> 72
        }
        core = WordAudioCacheCore(
            maxEntries = maxEntries,
            fileStore = AndroidWordAudioFileStore(applicationContext),
            onError = logAudioDownloadFailure,
        )
    }

    override fun isCached(wordName: String): Boolean {
        return core.isCached(wordName)
    }

    override suspend fun ensureCached(wordName: String, audioUrl: String?): String? {
        return core.ensureCached(wordName, audioUrl)
    }

    override fun cacheWords(words: ArrayList<CachedWordAudio>) {
        core.cacheWords(words)
    }

    class AndroidWordAudioFileStore(
        val appContext: Context,
    ) : ContentCache {
        override fun isReadableCacheFile(path: String): Boolean {
            val file = File(path)
            // A zero-length file counts as not cached. This covers a file that was created just
            // before a copy failed.
            return file.exists() && file.isFile && file.length() > 0L
        }

        override fun resolveCachePath(fileName: String): String {
            // The directory is created on demand each time a path is resolved.
            val cacheDir = File(appContext.cacheDir, "audio_cache").apply {
                if (!exists()) mkdirs()
            }
            return File(cacheDir, fileName).absolutePath
        }

        override suspend fun downloadToFile(audioUrl: String, localPath: String) {
            val file = File(localPath)
            file.parentFile?.mkdirs()

            // Timeouts are in milliseconds: 10 s to connect and 30 s for each read.
            val connection = (URL(audioUrl).openConnection() as HttpURLConnection).apply {
                connectTimeout = 10_000
                readTimeout = 30_000
                requestMethod = "GET"
                instanceFollowRedirects = true
                doInput = true
            }

            connection.connect()
            try {
                // Any non-2xx status throws IllegalStateException through error before any output
                // file is opened. The finally block still disconnects.
                if (connection.responseCode !in 200..299) {
                    error("Audio download failed with code ${connection.responseCode}")
                }
                // use closes both streams even if the copy throws. FileOutputStream truncates any
                // existing file at the path.
                connection.inputStream.use { input ->
                    FileOutputStream(file).use { output -> CommonUtils.copyStream(input, output) }
                }
            } finally {
                connection.disconnect()
            }
        }
    }

    companion object
}
