/*
 * Tests the word audio repository over a temp-directory cache whose download writes three bytes,
 * or throws for any URL containing "missing". The first test fetches a word's audio, checks that
 * the file lands in the directory and is served again, and checks that a failed or empty path
 * yields null, with the failed URL reported. The second test checks how a word and its example
 * sentences become named audio entries.
 */
package braneno.app.ui.feature_word_detail

import app.model.AudioResource
import app.model.WordContent
import braneno.app.data.cache.ContentCache
import braneno.app.data.cache.WordAudioCacheCore
import braneno.fu.app.domain.config.AvatarUrlResolver
import braneno.fu.app.domain.config.RuntimeConfigStore
import braneno.fu.app.domain.model.WordExampleSentence
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import mapper.WordDetailMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WordAudioRepositoryTest {
    /**
     * A fresh temp directory for each test instance; every cached file path is resolved inside it.
     */
    private val dir = Files.createTempDirectory("audio_cache").toFile()
    /**
     * Collects each URL the cache core hands to its failure callback.
     */
    private val failures = mutableListOf<String>()

    // The audio cache's file side: a download of a "missing" URL fails as a 404 would.
    private val files = object : ContentCache {
        // A file counts as readable only if it has bytes, so an absent or empty file is treated as
        // not cached.
        override fun isReadableCacheFile(path: String) = File(path).length() > 0L
        override fun resolveCachePath(fileName: String) = File(dir, fileName).path
        override suspend fun downloadToFile(audioUrl: String, localPath: String) {
            // check throws an IllegalStateException with message "404", so the cache core sees the
            // download fail and no file is written.
            check("missing" !in audioUrl) { "404" }
            File(localPath).writeBytes(byteArrayOf(1, 2, 3))
        }
    }
    /**
     * The lambda records each failed URL into failures.
     */
    private val repository = WordAudioRepository(
        WordAudioCacheCore(8, files) { url, _ -> failures += url },
        AvatarUrlResolver(RuntimeConfigStore()),
    )

    /**
     * Builds a detail for "inspect" (id 7) with one US audio path and the given examples; every
     * other field is null or empty.
     */
    private fun word(examples: List<WordExampleSentence>) = WordDetailMapper.toWordDetail(
        WordContent(
            wordId = 7, wordName = "inspect", phoneticUS = null, phoneticUK = null,
            audioResources = listOf(AudioResource("audio/inspect.mp3", "us")), imageUrl = null,
            definitions = emptyList(), rootAnalysis = emptyList(), examples = examples, mnemonics = null,
            derivatives = emptyList(), collocations = emptyList(), synonyms = emptyList(), rootFamilies = emptyList(),
            pastExamExamples = emptyList(), mainRoots = emptyList(), tags = emptyList(), commonMistakes = emptyList(),
            meaningEvolutions = emptyList(),
        ),
        null,
        "CET4",
    )

    @Test
    fun aDownloadedWordIsPlayedFromTheCacheAndAFailedOneGivesNoFileForTts() = runBlocking {
        val path = repository.fetchAudio("audio/inspect.mp3", "inspect")!!
        assertTrue(File(path).parentFile == dir && repository.wordAudioCache.isCached("inspect"))
        // A second fetch of the same word returns the same path.
        assertEquals(path, repository.fetchAudio("audio/inspect.mp3", "inspect"))

        assertNull(repository.fetchAudio("audio/missing.mp3", "respect"))
        // The failure callback gets the relative path resolved to a full static URL, not the path
        // as passed.
        assertEquals(listOf("https://static.vocabapp.example/static/audio/missing.mp3"), failures)
        // An empty audio path also yields null.
        assertNull(repository.fetchAudio("", "respect"))
    }

    @Test
    fun entriesPutTheWordFirstNameUnnamedExamplesByIndexAndSkipThoseWithoutAudio() {
        val entries = repository.buildAudioEntries(
            listOf(
                word(
                    listOf(
                        WordExampleSentence("", "a", "甲", emptyList(), emptyList(), ""),
                        WordExampleSentence("", "b", "乙", emptyList(), emptyList(), "audio/b.mp3"),
                        WordExampleSentence("ex9", "c", "丙", emptyList(), emptyList(), "audio/c.mp3"),
                    ),
                ),
            ),
        )
        // The word comes first. The first example has no audio and is skipped. The second has no
        // id and is named from the word plus an index, giving inspect_example_1. The third keeps
        // its own id, ex9.
        assertEquals(listOf("inspect", "inspect_example_1", "ex9"), entries.map { it.wordName })
    }
}
