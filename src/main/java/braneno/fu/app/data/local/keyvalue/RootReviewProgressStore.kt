/*
 * Persists root review mini-game progress for each user and book as one JSON map string in
 * SharedAppKVManager. The key is PREFIX, then userId, an underscore and bookId. loadProgress
 * decodes the map and clamps stars. saveProgress overwrites the whole map, so callers pass every
 * entry they want kept.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class RootReviewProgressStore(
    private val sharedAppKVManager: SharedAppKVManager,
) {
    /**
     * ignoreUnknownKeys makes decoding skip stored fields that RootReviewMiniGameStoredProgress
     * lacks instead of throwing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    fun loadProgress(
        userId: String,
        bookId: String,
    ): Map<String, RootReviewMiniGameStoredProgress> {
        // Blank ids return an empty map rather than reading a key such as root_review_progress__.
        if (userId.isBlank() || bookId.isBlank()) {
            return emptyMap()
        }
        val raw = sharedAppKVManager.getString("$PREFIX${userId}_$bookId").takeIf { it.isNotBlank() } ?: return emptyMap()
        // Any decode failure returns an empty map instead of throwing; valid entries with stars 5
        // load as 3, and -1 loads as 0.
        return runCatching {
            json.decodeFromString(MapSerializer(String.serializer(), RootReviewMiniGameStoredProgress.serializer()), raw)
                .mapValues { (_, value) ->
                    // Keep the stored stars within 0..3
                    RootReviewMiniGameStoredProgress(value.stars.coerceIn(0, 3), value.passed)
                }
        }.getOrDefault(emptyMap())
    }

    fun saveProgress(
        userId: String,
        bookId: String,
        progress: Map<String, RootReviewMiniGameStoredProgress>,
    ) {
        // Blank ids skip the write silently, matching loadProgress.
        if (userId.isBlank() || bookId.isBlank()) return
        sharedAppKVManager.setString(
            "$PREFIX${userId}_$bookId",
            json.encodeToString(MapSerializer(String.serializer(), RootReviewMiniGameStoredProgress.serializer()), progress),
        )
    }

    companion object {
        internal const val PREFIX = "root_review_progress_"
    }
}
