/*
 * Turns word info into audio cache entries and fills WordAudioCache with them. Every remote
 * address goes through urlResolver, and entries whose resolved address is blank are dropped.
 * buildAudioEntries builds on buildPrimaryAudioEntry; cacheMissingAudio keeps the entries not yet
 * cached and passes them to cacheWords in one call; fetchAudio resolves a single address through
 * ensureCached.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordSupplementaryInfo
import braneno.app.data.cache.CachedWordAudio
import braneno.app.data.cache.WordAudioCache
import braneno.fu.app.domain.config.AvatarUrlResolver

class WordAudioRepository(
    val wordAudioCache: WordAudioCache,
    private val urlResolver: AvatarUrlResolver
) {
    /** 主词发音条目：取第一个音频资源解析后的地址，地址为空时不生成。 */
    fun buildPrimaryAudioEntry(word: WordSupplementaryInfo): CachedWordAudio? {
        // Only the first audio resource counts; when there are no resources, null is passed to the
        // resolver.
        val remoteUrl = urlResolver.resolveAvatarUrl(word.audioResources.firstOrNull()?.url)
        return if (remoteUrl.isNullOrBlank()) null else CachedWordAudio(
            wordName = word.wordName,
            audioUrl = remoteUrl,
            localPath = null
        )
    }

    /** 构建音频缓存列表：每个单词先加主词发音，再加各例句音频。 */
    fun buildAudioEntries(words: List<WordSupplementaryInfo>): ArrayList<CachedWordAudio> {
        val entries = ArrayList<CachedWordAudio>()
        for (word in words) {
            buildPrimaryAudioEntry(word)?.let { entries.add(it) }
            word.examples.forEachIndexed { index, example ->
                val exampleUrl = urlResolver.resolveAvatarUrl(example.url)
                // An example without an id is named wordName_example_index, for instance
                // "apple_example_2" for the third example, so its cache name differs from the
                // other examples.
                val sample = if (exampleUrl.isNullOrBlank()) null else {
                    CachedWordAudio(
                        wordName = example.id.ifBlank { "${word.wordName}_example_$index" },
                        audioUrl = exampleUrl,
                        localPath = null
                    )
                }
                sample?.let { entries.add(it) }
            }
        }
        return entries
    }

    /** 只缓存尚未缓存的条目。 */
    fun cacheMissingAudio(words: List<WordSupplementaryInfo>) {
        val allEntries = buildAudioEntries(words)
        // Whether an entry is missing depends only on its wordName, so an entry whose name is
        // already cached is skipped even if its address differs.
        val missing = ArrayList(allEntries.filter { !wordAudioCache.isCached(it.wordName) })
        if (missing.isEmpty()) return
        wordAudioCache.cacheWords(missing)
    }

    /**
     * Returns null for a blank rawUrl and otherwise returns the result of ensureCached; with a
     * blank wordName, "a/b/hello.mp3" is cached under "hello".
     */
    suspend fun fetchAudio(rawUrl: String, wordName: String): String? {
        val resolved = if (rawUrl.isBlank()) null else {
            // 未给出词名时，取地址最后一段并去掉扩展名
            val wordName = wordName.ifBlank { rawUrl.substringAfterLast("/").substringBeforeLast(".") }
            val url = urlResolver.resolveAvatarUrl(rawUrl)
            wordAudioCache.ensureCached(wordName, url)
        }
        return resolved
    }
}
