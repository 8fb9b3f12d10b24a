/*
 * Keeps account, membership and study state in two key-value stores behind typed properties.
 * Tokens and their expiry keys live in secureStore; everything else lives in appStore. Scalar
 * properties read back fixed defaults and clamp values on write. Study sessions, word detail
 * queues and charged group entries are each kept as one JSON list string. Each is decoded into a
 * map keyed by mode on every read and fully re-encoded on every write, so any change reads,
 * modifies and rewrites the whole list.
 */
package braneno.fu.app.data.local.keyvalue

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity

/**
 * appStore is public and can be used directly by callers; secureStore is reached only through
 * accessToken, clearAuthTokens and the secure get/set helpers.
 */
class SharedAppKVManager(
    val appStore: MmkvStore,
    private val secureStore: KvStore,
) {
    companion object {
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_ACCESS_TOKEN_EXPIRE_AT = "access_token_expire"
        private const val KEY_REFRESH_TOKEN_EXPIRE_AT = "refresh_token_expire"
        private const val KEY_USER_ID = "userId"
        private const val KEY_USER_LEVEL = "userLevel"
        private const val KEY_IS_VIP = "isVip"
        private const val KEY_VIP_EXPIRE_TIME = "memberExpire"
        private const val KEY_TOTAL_EXPERIENCE = "totalExperience"
        private const val KEY_ENERGY_COUNT = "energyCount"
        private const val KEY_DAY_KEY = "dayKey"
        private const val KEY_CURRENT_BOOK_ID = "currentBookId"
        private const val KEY_CURRENT_BOOK_NAME = "currentBookName"
        private const val KEY_CURRENT_BOOK_TOTAL = "currentBookTotal"
        private const val KEY_DAILY_TARGET = "dailyTarget"
        private const val KEY_NOTIFICATION_ENABLED = "notificationEnabled"
        private const val KEY_REMINDER_TIME = "reminderTime"
        private const val KEY_CONSECUTIVE_DAYS = "consecutiveDays"
        private const val KEY_TOTAL_STUDY_DAYS = "totalStudyDays"
        private const val KEY_PUSH_DEVICE_TOKEN = "push_device_token"
        private const val KEY_LAST_SYNC_TIME = "lastSyncTime"
        private const val KEY_PRIVACY_CONSENT_ACCEPTED = "privacyConsentAccepted"
        private const val KEY_STUDY_SESSIONS = "studySessions"
        private const val KEY_WORD_DETAIL_QUEUE_STATES = "wordDetailQueueStates"
        private const val KEY_CHARGED_GROUP_ENTRIES = "chargedGroupEntriesByMode"
        private const val KEY_DELETED_MESSAGE_IDS_PREFIX = "deletedMessageIds"

        /**
         * Unknown fields in stored JSON are ignored; any other decode failure is caught by
         * runCatching in the readers, which then return an empty result instead of throwing.
         */
        private val json = Json { ignoreUnknownKeys = true }

        // Entry format: userId|bookId|typeId|orderIndex
        private fun buildPositionKey(typeId: Int, orderIndex: Int, userId: String, bookId: String): String =
            "$userId|$bookId|$typeId|$orderIndex"
    }

    /**
     * A blank stored token counts as absent, so hasSignedInAccount treats it the same as no token.
     */
    val accessToken: String?
        get() = secureStore.getStringOrNull(KEY_ACCESS_TOKEN)?.takeIf { it.isNotBlank() }

    var userId: String?
        get() = appStore.getString(KEY_USER_ID, "").ifBlank { null }
        set(value) {
            // Trimming means " u1 " is stored as "u1"; null, "" or whitespace removes the key, and
            // the getter turns the missing key's "" default back into null.
            val normalized = value?.trim()
            if (normalized.isNullOrBlank()) {
                appStore.remove(KEY_USER_ID)
            } else {
                appStore.putString(KEY_USER_ID, normalized)
            }
        }

    /**
     * The level never reads or writes below 1: an unset key reads as 1, and writing 0 or -3 stores
     * 1.
     */
    var userLevel: Int
        get() = appStore.getInt(KEY_USER_LEVEL, 1)
        set(value) = appStore.putInt(KEY_USER_LEVEL, value.coerceAtLeast(1))

    var isVip: Boolean
        get() = appStore.getBoolean(KEY_IS_VIP, false)
        set(value) = appStore.putBoolean(KEY_IS_VIP, value)

    /**
     * Null removes the key instead of storing a sentinel, so getLongOrNull can tell "no expiry"
     * apart from any real timestamp.
     */
    var vipExpireTime: Long?
        get() = appStore.getLongOrNull(KEY_VIP_EXPIRE_TIME)
        set(value) = if (value == null) {
            appStore.remove(KEY_VIP_EXPIRE_TIME)
        } else {
            appStore.putLong(KEY_VIP_EXPIRE_TIME, value)
        }

    /**
     * This and the following counters clamp negatives on write, e.g. -10 is stored as 0, and read
     * 0 when unset.
     */
    var totalExperience: Long
        get() = appStore.getLong(KEY_TOTAL_EXPERIENCE, 0L)
        set(value) = appStore.putLong(KEY_TOTAL_EXPERIENCE, value.coerceAtLeast(0L))

    var energyCount: Int
        get() = appStore.getInt(KEY_ENERGY_COUNT, 0)
        set(value) = appStore.putInt(KEY_ENERGY_COUNT, value.coerceAtLeast(0))

    var dayKey: Int
        get() = appStore.getInt(KEY_DAY_KEY, 0)
        set(value) = appStore.putInt(KEY_DAY_KEY, value.coerceAtLeast(0))

    var currentBookId: String
        get() = appStore.getString(KEY_CURRENT_BOOK_ID, "")
        set(value) = appStore.putString(KEY_CURRENT_BOOK_ID, value)

    var currentBookName: String
        get() = appStore.getString(KEY_CURRENT_BOOK_NAME, "")
        set(value) = appStore.putString(KEY_CURRENT_BOOK_NAME, value)

    var currentBookTotalWords: Int
        get() = appStore.getInt(KEY_CURRENT_BOOK_TOTAL, 0)
        set(value) = appStore.putInt(KEY_CURRENT_BOOK_TOTAL, value.coerceAtLeast(0))

    /**
     * An unset target reads as 30, but an explicit 0 is kept, since the clamp only lifts
     * negatives.
     */
    var dailyTarget: Int
        get() = appStore.getInt(KEY_DAILY_TARGET, 30)
        set(value) = appStore.putInt(KEY_DAILY_TARGET, value.coerceAtLeast(0))

    /**
     * Notifications default to on when the key has never been written.
     */
    var notificationEnabled: Boolean
        get() = appStore.getBoolean(KEY_NOTIFICATION_ENABLED, true)
        set(value) = appStore.putBoolean(KEY_NOTIFICATION_ENABLED, value)

    /**
     * A blank write falls back to "20:00", the same as the unset default, so this setter never
     * stores a blank time.
     */
    var reminderTime: String
        get() = appStore.getString(KEY_REMINDER_TIME, "20:00")
        set(value) = appStore.putString(KEY_REMINDER_TIME, value.ifBlank { "20:00" })

    var consecutiveDays: Int
        get() = appStore.getInt(KEY_CONSECUTIVE_DAYS, 0)
        set(value) = appStore.putInt(KEY_CONSECUTIVE_DAYS, value.coerceAtLeast(0))

    var totalStudyDays: Int
        get() = appStore.getInt(KEY_TOTAL_STUDY_DAYS, 0)
        set(value) = appStore.putInt(KEY_TOTAL_STUDY_DAYS, value.coerceAtLeast(0))

    fun getPushDeviceToken(): String = appStore.getString(KEY_PUSH_DEVICE_TOKEN, "")

    /**
     * The token is trimmed; resetUserData clears it by storing "" rather than removing the key.
     */
    fun setPushDeviceToken(value: String) {
        appStore.putString(KEY_PUSH_DEVICE_TOKEN, value.trim())
    }

    /**
     * Negative times are stored as 0; only resetUserData and the generic long helpers otherwise
     * touch this key here.
     */
    fun setLastSyncTime(value: Long) {
        appStore.putLong(KEY_LAST_SYNC_TIME, value.coerceAtLeast(0L))
    }

    /**
     * Either a stored user id or a non-blank access token is enough; after clearAuthTokens removes
     * both, this returns false.
     */
    fun hasSignedInAccount(): Boolean = userId != null || accessToken != null

    /**
     * A missing consent flag reads as false, so a user with no consent and no account fails this
     * check.
     */
    fun isSignedInOrConsented(): Boolean =
        appStore.getBoolean(KEY_PRIVACY_CONSENT_ACCEPTED, false) || hasSignedInAccount()

    /**
     * Every call decodes the full stored list. If two entries share a mode, associateBy keeps the
     * later one. A blank or undecodable string yields an empty map.
     */
    fun getStudySessionsByMode(): Map<String, SharedStudySessionState> {
        val raw = appStore.getString(KEY_STUDY_SESSIONS, "")
        if (raw.isBlank()) {
            return emptyMap()
        }

        return runCatching {
            val items = json.decodeFromString(ListSerializer(StudySessionStatePayload.serializer()), raw)
                .map { item ->
                    SharedStudySessionState(
                        userId = item.userId,
                        bookId = item.bookId,
                        planDate = item.planDate,
                        mode = item.mode,
                        startOrderIndex = item.startOrderIndex,
                        endOrderIndexExclusive = item.endOrderIndexExclusive,
                        currentOrderIndex = item.currentOrderIndex,
                        isActive = item.isActive,
                    )
                }
            items.associateBy { it.mode }
        }.getOrDefault(emptyMap())
    }

    fun findActiveStudySession(
        userId: String,
        bookId: String,
        planDate: Int,
        mode: String,
    ): SharedStudySessionState? {
        // The session is looked up by mode and must also be active and match the user, book and
        // plan date. A stored session for the same mode but an earlier planDate gives null, not a
        // stale session.
        val session = getStudySessionsByMode()[mode] ?: return null
        if (!session.isActive || session.userId != userId || session.bookId != bookId || session.planDate != planDate || session.mode != mode) {
            return null
        }
        return session
    }

    /** Replaces the session of the state's mode. */
    fun putStudySession(state: SharedStudySessionState) {
        // Map plus overwrites only this mode's entry and keeps the rest; because a failed decode
        // reads as empty, an unreadable stored list is replaced by just this session.
        saveStudySessions(getStudySessionsByMode() + (state.mode to state))
    }

    fun updateCurrentOrderIndex(mode: String, currentOrderIndex: Int) {
        val sessions = getStudySessionsByMode().toMutableMap()
        // With no session stored for the mode, this returns without writing; otherwise -1 is
        // stored as 0 and all other fields are copied unchanged.
        val session = sessions[mode] ?: return
        sessions[mode] = session.copy(
            currentOrderIndex = currentOrderIndex.coerceAtLeast(0),
        )
        saveStudySessions(sessions)
    }

    fun isGroupCharged(
        typeId: Int,
        orderIndex: Int,
        userId: String,
        bookId: String,
        mode: String,
    ): Boolean {
        // A blank user or book never counts as charged, and the stored entries are not even
        // decoded.
        if (userId.isBlank() || bookId.isBlank()) return false

        // For example, typeId 1, orderIndex 3, userId "u1" and bookId "b2" give "u1|b2|1|3", which
        // must exactly match an entry in that mode's set.
        val key = buildPositionKey(typeId, orderIndex, userId, bookId)
        return (getChargedGroupEntriesByMode()[mode] ?: emptySet()).contains(key)
    }

    /**
     * Same rules as the study sessions: one decode per call, the later duplicate mode wins, and
     * blank or bad JSON gives an empty map.
     */
    fun getWordDetailQueueStates(): Map<String, WordDetailSessionQueueState> {
        val raw = appStore.getString(KEY_WORD_DETAIL_QUEUE_STATES, "")
        if (raw.isBlank()) return emptyMap()

        return runCatching {
            json.decodeFromString(ListSerializer(WordDetailQueueStatePayload.serializer()), raw)
                .map { item ->
                    WordDetailSessionQueueState(
                        userId = item.userId,
                        bookId = item.bookId,
                        planDate = item.planDate,
                        mode = item.mode,
                        baseWordIds = item.baseWordIds,
                        queueWordIds = item.queueWordIds,
                        queueCursorIndex = item.queueCursorIndex,
                        scheduledExtraRepeatCounts = item.scheduledExtraRepeatCounts,
                    )
                }
                .associateBy { it.mode }
        }.getOrDefault(emptyMap())
    }

    fun putWordDetailQueueState(state: WordDetailSessionQueueState) {
        val currentStates = getWordDetailQueueStates().toMutableMap()
        // This overwrites any queue already stored for the mode; queues for other modes are
        // written back unchanged.
        currentStates[state.mode] = state
        saveWordDetailQueueStates(currentStates)
    }

    fun removeString(key: String) {
        // The key is passed to appStore as given, with no prefix or trimming.
        appStore.remove(key)
    }

    fun removeWordDetailQueueState(mode: String) {
        val states = getWordDetailQueueStates().toMutableMap()
        // The list is rewritten only when the mode was present; removing the last entry makes the
        // save step delete the key. removeStudySession and removeChargedGroupEntry follow the same
        // pattern.
        if (states.remove(mode) != null) {
            saveWordDetailQueueStates(states)
        }
    }

    fun removeStudySession(mode: String) {
        val sessions = getStudySessionsByMode().toMutableMap()
        if (sessions.remove(mode) != null) {
            saveStudySessions(sessions)
        }
    }

    fun removeChargedGroupEntry(mode: String) {
        val entries = getChargedGroupEntriesByMode().toMutableMap()
        if (entries.remove(mode) != null) {
            saveChargedGroupEntries(entries)
        }
    }

    /**
     * The user id is removed from appStore while the tokens and expiries are removed from
     * secureStore, so both stores are cleared.
     */
    fun clearAuthTokens() {
        appStore.remove(KEY_USER_ID)
        secureStore.remove(KEY_ACCESS_TOKEN)
        secureStore.remove(KEY_REFRESH_TOKEN)
        secureStore.remove(KEY_ACCESS_TOKEN_EXPIRE_AT)
        secureStore.remove(KEY_REFRESH_TOKEN_EXPIRE_AT)
    }

    /**
     * After clearing auth, each scalar is written back to its getter default through the setters,
     * and the three JSON blobs are dropped. The privacy consent flag and the deleted message id
     * sets are left untouched.
     */
    fun resetUserData() {
        clearAuthTokens()

        userLevel = 1
        isVip = false
        vipExpireTime = null
        totalExperience = 0L
        energyCount = 0
        dayKey = 0
        currentBookId = ""
        currentBookName = ""
        currentBookTotalWords = 0
        dailyTarget = 30
        notificationEnabled = true
        reminderTime = "20:00"
        consecutiveDays = 0
        totalStudyDays = 0
        setPushDeviceToken("")
        val appStore = appStore
        // lastSyncTime is reset by storing 0, not by removing the key.
        appStore.putLong(KEY_LAST_SYNC_TIME, 0L)

        // With these keys removed, the readers see a blank string and return empty maps.
        appStore.remove(KEY_STUDY_SESSIONS)
        appStore.remove(KEY_WORD_DETAIL_QUEUE_STATES)
        appStore.remove(KEY_CHARGED_GROUP_ENTRIES)
    }

    /**
     * Fields are copied through the setters, so their rules still apply: a blank snapshot userId
     * removes the key, a null expiry removes it, and a negative energyCount is stored as 0.
     * Tokens, the push token and the JSON blobs are not changed.
     */
    fun saveUserSnapshot(snapshot: AppStateSnapshotEntity) {
        userId = snapshot.userId
        userLevel = snapshot.userLevel.coerceAtLeast(1)
        isVip = snapshot.isVip
        vipExpireTime = snapshot.vipExpireTime
        totalExperience = snapshot.totalExperience.coerceAtLeast(0L)
        energyCount = snapshot.energyCount
        currentBookId = snapshot.currentBookId
        currentBookName = snapshot.currentBookName
        currentBookTotalWords = snapshot.currentBookTotalWords.coerceAtLeast(0)
        dayKey = snapshot.dayKey.coerceAtLeast(0)
        dailyTarget = snapshot.dailyTarget.coerceAtLeast(0)
        reminderTime = snapshot.reminderTime.ifBlank { "20:00" }
        notificationEnabled = snapshot.notificationEnabled
        consecutiveDays = snapshot.consecutiveDays.coerceAtLeast(0)
        totalStudyDays = snapshot.totalStudyDays.coerceAtLeast(0)
    }

    private fun saveStudySessions(sessions: Map<String, SharedStudySessionState>) {
        val payloads = sessions.values.map { item ->
            StudySessionStatePayload(
                userId = item.userId,
                bookId = item.bookId,
                planDate = item.planDate,
                mode = item.mode,
                startOrderIndex = item.startOrderIndex,
                endOrderIndexExclusive = item.endOrderIndexExclusive,
                currentOrderIndex = item.currentOrderIndex,
                isActive = item.isActive,
            )
        }
        // An empty map removes the key instead of writing "[]", which keeps the blank check in the
        // reader as the only empty case.
        if (payloads.isEmpty()) {
            appStore.remove(KEY_STUDY_SESSIONS)
        } else {
            appStore.putString(
                KEY_STUDY_SESSIONS,
                json.encodeToString(ListSerializer(StudySessionStatePayload.serializer()), payloads),
            )
        }
    }

    /**
     * If the list repeats a mode, associate keeps the later one; duplicate entries within a mode
     * collapse into the set.
     */
    private fun getChargedGroupEntriesByMode(): Map<String, Set<String>> {
        val raw = appStore.getString(KEY_CHARGED_GROUP_ENTRIES, "")
        if (raw.isBlank()) return emptyMap()

        return runCatching {
            json.decodeFromString(ListSerializer(ChargedGroupEntriesPayload.serializer()), raw)
                .associate { item -> item.mode to item.entries.toSet() }
        }.getOrDefault(emptyMap())
    }

    private fun saveChargedGroupEntries(entries: Map<String, Set<String>>) {
        // Each mode becomes one payload whose entries follow the set's iteration order; an empty
        // map deletes the key below.
        val payloads = entries.map { (mode, values) ->
            ChargedGroupEntriesPayload(
                mode = mode,
                entries = values.toList(),
            )
        }
        if (payloads.isEmpty()) {
            appStore.remove(KEY_CHARGED_GROUP_ENTRIES)
        } else {
            appStore.putString(
                KEY_CHARGED_GROUP_ENTRIES,
                json.encodeToString(ListSerializer(ChargedGroupEntriesPayload.serializer()), payloads),
            )
        }
    }

    private fun saveWordDetailQueueStates(states: Map<String, WordDetailSessionQueueState>) {
        val payloads = states.values.map { item ->
            WordDetailQueueStatePayload(
                userId = item.userId,
                bookId = item.bookId,
                planDate = item.planDate,
                mode = item.mode,
                baseWordIds = item.baseWordIds,
                queueWordIds = item.queueWordIds,
                queueCursorIndex = item.queueCursorIndex,
                scheduledExtraRepeatCounts = item.scheduledExtraRepeatCounts,
            )
        }
        // As with the other blobs, no queues means no key at all.
        if (payloads.isEmpty()) {
            appStore.remove(KEY_WORD_DETAIL_QUEUE_STATES)
        } else {
            appStore.putString(
                KEY_WORD_DETAIL_QUEUE_STATES,
                json.encodeToString(ListSerializer(WordDetailQueueStatePayload.serializer()), payloads),
            )
        }
    }

    // Deleted ids are stored per user; signed-out users share the "anonymous" bucket.
    fun getDeletedMessageIds(userId: String?): Set<String> {
        // For example, userId null or "  " gives "deletedMessageIds:anonymous", and "u1" gives
        // "deletedMessageIds:u1". Stored ids are trimmed and blank ones dropped on read.
        val key = "$KEY_DELETED_MESSAGE_IDS_PREFIX:${userId.orEmpty().ifBlank { "anonymous" }}"
        val raw = appStore.getString(key, "")
        if (raw.isBlank()) return emptySet()
        return runCatching {
            json.decodeFromString(ListSerializer(String.serializer()), raw)
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .toSet()
        }.getOrDefault(emptySet())
    }

    /** Adds a server message id to the current user's deleted set, the one getDeletedMessageIds reads. */
    fun markMessageIdDeleted(messageId: String) {
        val id = messageId.trim()
        if (id.isBlank()) return
        // The bucket comes from the stored userId property, not from a parameter. The set is
        // re-read for that user and the trimmed id added; adding a duplicate leaves the set as it
        // was, and the whole list is written again.
        val key = "$KEY_DELETED_MESSAGE_IDS_PREFIX:${userId.orEmpty().ifBlank { "anonymous" }}"
        appStore.putString(key, json.encodeToString(ListSerializer(String.serializer()), (getDeletedMessageIds(userId) + id).toList()))
    }

    /**
     * These raw-key helpers are used by other classes such as OnboardingStatusChecker. They apply
     * no trimming or clamping, and missing keys read as "" or false.
     */
    fun setString(key: String, value: String) {
        appStore.putString(key, value)
    }

    fun getString(key: String): String = appStore.getString(key, "")

    fun getBoolean(key: String): Boolean = appStore.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        appStore.putBoolean(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = appStore.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        appStore.putLong(key, value)
    }

    /**
     * Unlike getString, this can return null when the key is absent from secureStore.
     */
    fun getSecureString(key: String): String? = secureStore.getStringOrNull(key)

    fun setSecureString(key: String, value: String) {
        secureStore.putString(key, value)
    }

    fun getSecureLong(key: String, defaultValue: Long): Long = secureStore.getLong(key, defaultValue)

    fun setSecureLong(key: String, value: Long) {
        secureStore.putLong(key, value)
    }
}
