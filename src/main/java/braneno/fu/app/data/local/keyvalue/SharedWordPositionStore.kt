/*
 * Stores study positions and the last study date in appStore, lifting negative values to 0.
 * saveWordPosition writes a position under the per-user keys that AdLogger.wordPositionKeys
 * returns. It also writes the same value to one global key chosen by typeId.
 */
package braneno.fu.app.data.local.keyvalue

import db.AdLogger

class SharedWordPositionStore(
    val appStore: MmkvStore,
) {
    fun setCoreWordPosition(position: Int) {
        appStore.putInt("core_word_position", position.coerceAtLeast(0))
    }

    fun setLastStudyDate(date: Int) {
        appStore.putInt("last_study_date", date.coerceAtLeast(0))
    }

    fun getLastStudyDate(): Int = appStore.getInt("last_study_date", 0)

    fun saveWordPosition(typeId: Int, position: Int, userId: String, bookId: String) {
        // A position of -4 becomes 0 for every key written below.
        val normalizedPosition = position.coerceAtLeast(0)
        // The first key receives the position; any further keys are cleared.
        AdLogger.wordPositionKeys(typeId, userId, bookId)
            .takeIf { it.isNotEmpty() }
            ?.let { keys ->
                keys.forEachIndexed { index, key ->
                    if (index == 0) {
                        appStore.putInt(key, normalizedPosition)
                    } else {
                        appStore.remove(key)
                    }
                }
            }
        // typeId 0 and 2 have their own keys; any other value, e.g. 1, goes through
        // setCoreWordPosition.
        when (typeId) {
            0 -> appStore.putInt("basic_word_position", normalizedPosition)
            2 -> appStore.putInt("extension_word_position", normalizedPosition)
            else -> setCoreWordPosition(normalizedPosition)
        }
    }
}
