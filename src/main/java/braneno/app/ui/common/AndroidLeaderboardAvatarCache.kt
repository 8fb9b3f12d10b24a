/*
 * Maps a remote avatar URL to a local file URI, downloading each image at most once into
 * app-private storage. getLocalModel hashes the key into a file name and returns an existing
 * non-empty file straight away, or null if a failure marker exists. Otherwise it takes a per-key
 * mutex, checks again and calls download. download streams the image into a temporary file on the
 * IO dispatcher, moves it into place on success, and writes the marker on any error.
 */
package braneno.app.ui.common

import android.content.Context
import co.touchlab.kermit.Logger
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

  class AndroidLeaderboardAvatarCache(context: Context) : CommonUiTag {
      private val appContext = context.applicationContext
      /**
       * One lock per cache key, created on first use and never removed; the map itself is guarded
       * by mutex.
       */
      private val mutexes = mutableMapOf<String, Mutex>()
      private val mutex = Mutex()

      override suspend fun getLocalModel(cacheKey: String, remoteUrl: String): String? {
          if (remoteUrl.isBlank()) return null
          // A blank cacheKey falls back to the URL, so the same URL always maps to the same file.
          val key = cacheKey.takeIf { it.isNotBlank() } ?: remoteUrl
          val dir = cacheDir()
          // A hex SHA-256 gives a 64-character file name whatever characters the key holds; `and
          // 0xFF` turns a negative byte such as -1 into "ff".
          val safeKey =
              MessageDigest.getInstance("SHA-256")
                  .digest(key.toByteArray(Charsets.UTF_8))
                  .joinToString("") { "%02x".format(it.toInt() and 0xFF) }
          // The extension is taken from the URL path, so a query string is ignored: a path ending
          // in b.PNG gives "png", while b.bmp or a path with no dot gives "img".
          val extension =
              runCatching { URL(remoteUrl).path }
                  .getOrDefault(remoteUrl)
                  .substringAfterLast('.', "")
                  .lowercase(Locale.ROOT)
                  .takeIf { it in setOf("png", "jpg", "jpeg", "webp", "gif") }
                  ?: "img"
          val target = File(dir, "$safeKey.$extension")
          // A marker file records a failed download so it is not retried.
          val failedMarker = File(cacheDir(), "${target.name}.failed")
          // This first check runs without any lock, so cached files are returned quickly.
          if (target.exists() && target.isFile && target.length() > 0L) {
              return target.toURI().toString()
          }
          if (failedMarker.exists()) return null

          lockFor(key).withLock {
              // A second check is needed because another coroutine may have finished the download,
              // or recorded a failure, while this one waited for the lock.
              if (target.exists() && target.isFile && target.length() > 0L) {
                  return target.toURI().toString()
              }
              if (failedMarker.exists()) return null
              download(remoteUrl, target, failedMarker)
              // The Result from download is ignored; success is judged only by a non-empty target
              // file.
              return target.takeIf { it.exists() && it.isFile && it.length() > 0L }?.toURI()
                  ?.toString()
          }
      }

      private fun cacheDir(): File {
          val dir = File(appContext.filesDir, "leaderboard_avatar_cache")
          if (!dir.exists()) dir.mkdirs()
          return dir
      }

      private suspend fun lockFor(key: String): Mutex =
          mutex.withLock { mutexes.getOrPut(key) { Mutex() } }

      private suspend fun download(remoteUrl: String, target: File, failedMarker: File): Result<Unit> =
          withContext(Dispatchers.IO) {
              // The temporary file sits in the same directory as the target so that renameTo can
              // move it there.
              val temp = File(target.parentFile, "${target.name}.tmp")
              runCatching {
                      target.parentFile?.mkdirs()
                      val connection = URL(remoteUrl).openConnection() as HttpURLConnection
                      connection.apply {
                          connectTimeout = 10000
                          readTimeout = 30000
                          requestMethod = "GET"
                          instanceFollowRedirects = true
                          doInput = true
                      }
                      connection.connect()
                      try {
                          // Any non-2xx status throws inside runCatching, which leads to the
                          // onFailure branch and a marker file.
                          if (connection.responseCode !in 200..299) {
                              error("avatar download failed code=${connection.responseCode}")
                          }
                          connection.inputStream.use { input ->
                              temp.outputStream().use { output -> input.copyTo(output) }
                          }
                          if (temp.length() <= 0L) {
                              error("avatar download produced empty file")
                          }
                          if (target.exists()) {
                              target.delete()
                          }
                          if (failedMarker.exists()) {
                              failedMarker.delete()
                          }
                          // If renameTo fails, the code copies the file instead and then removes
                          // the temporary file.
                          if (!temp.renameTo(target)) {
                              temp.copyTo(target, overwrite = true)
                              temp.delete()
                          }
                      } finally {
                          // The connection is disconnected in finally, on both success and error.
                          connection.disconnect()
                      }
                  }
                  .onFailure { throwable ->
                      temp.delete()
                      // Writing the marker is wrapped in runCatching, so an I/O error here is not
                      // thrown from onFailure; a null message leaves an empty marker, which still
                      // counts because only existence is checked.
                      runCatching {
                          failedMarker.parentFile?.mkdirs()
                          failedMarker.writeText(throwable.message.orEmpty())
                      }
                      Logger.w(
                          "leaderboard avatar cache download failed url=$remoteUrl error=${throwable.message.orEmpty()}",
                          tag = "LeaderboardAvatarCache",
                      )
                  }
          }
  }
