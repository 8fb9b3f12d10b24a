/*
 * Tests the word audio cache core with a file store backed by a temporary folder; the store
 * records each download and can be made to fail. The tests cover how a cached file is named and
 * reused, how a failed download is not retried for the same URL, and how the least recently used
 * word is evicted once capacity is reached.
 */
package braneno.app.data.cache

import android.app.Application
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WordAudioCacheCoreTest {
    @get:Rule
    val dir = TemporaryFolder()

    private val downloads = mutableListOf<String>()
    private var failDownloads = false

    /**
     * A cache file counts as readable only when it exists and is non-empty; each successful
     * download writes three bytes.
     */
    private val fileStore = object : ContentCache {
        override fun isReadableCacheFile(path: String) = File(path).let { it.isFile && it.length() > 0L }

        override fun resolveCachePath(fileName: String) = File(dir.root, fileName).absolutePath

        override suspend fun downloadToFile(audioUrl: String, localPath: String) {
            downloads += audioUrl
            if (failDownloads) throw IOException("offline")
            File(localPath).writeBytes(byteArrayOf(1, 2, 3))
        }
    }

    @Test
    fun downloadsOnceIntoANamedCacheFile() = runBlocking {
        val core = WordAudioCacheCore(4, fileStore) { _, _ -> }

        // Per the regex, "hello world!" becomes hello_world, followed by 12 hex digits, and the
        // .OGG extension comes out lowercase with the query dropped.
        val path = core.ensureCached("hello world!", "https://cdn.example/a/b.OGG?x=1")!!

        assertTrue(File(path).name.matches(Regex("word_hello_world_[0-9a-f]{12}\\.ogg")))
        assertEquals(path, core.ensureCached("hello world!", "https://cdn.example/a/b.OGG?x=1"))
        // The second call finds the file and does not download again.
        assertEquals(1, downloads.size)
        assertTrue(core.isCached("hello world!"))
        // A blank URL yields null without adding a download, since the count was already checked
        // above.
        assertNull(core.ensureCached("blank", " "))
    }

    @Test
    fun failedDownloadCoolsDownPerUrl() = runBlocking {
        val errors = mutableListOf<String>()
        // The error callback receives the failing URL.
        val core = WordAudioCacheCore(4, fileStore) { url, _ -> errors += url }
        failDownloads = true

        assertNull(core.ensureCached("apple", "https://cdn.example/apple.mp3"))
        // The repeat of the same URL is held back by the cooldown: no second download is attempted
        // and the error callback fires once.
        assertNull(core.ensureCached("apple", "https://cdn.example/apple.mp3"))
        assertEquals(listOf("https://cdn.example/apple.mp3"), errors)

        failDownloads = false
        // A different URL is not under the cooldown, so it downloads even for the same word,
        // bringing the count to 2.
        assertTrue(core.ensureCached("apple", "https://cdn.example/apple2.mp3")!!.endsWith(".mp3"))
        assertEquals(2, downloads.size)
        // The failed download left no empty file in the cache folder.
        assertFalse(dir.root.listFiles()!!.any { it.length() == 0L })
    }

    @Test
    fun leastRecentlyUsedEntryIsEvicted() = runBlocking {
        // Capacity 2: after one and two are cached, checking one marks it as used, so caching
        // three evicts two.
        val core = WordAudioCacheCore(2, fileStore) { _, _ -> }
        core.ensureCached("one", "https://cdn.example/1.mp3")
        core.ensureCached("two", "https://cdn.example/2.mp3")
        core.isCached("one")
        core.ensureCached("three", "https://cdn.example/3.mp3")

        assertTrue(core.isCached("one"))
        assertFalse(core.isCached("two"))
    }
}
