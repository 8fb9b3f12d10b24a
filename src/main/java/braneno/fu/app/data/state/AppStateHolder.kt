/*
 * Gathers four state slices (session, book, progress and daily plan) behind one object that writes
 * them and exposes read-only views of single fields. Each setter reads a slice's current value,
 * copies it with some fields changed, and assigns it back, raising negative counts to 0.
 * applySnapshot and resetAll overwrite slices wholesale. The create*View methods and the three
 * view properties wrap a slice's state in MappedStateField, so reads follow later writes. Separate
 * flows carry a visibility flag, a refreshing flag, an AdResult value and a snapshot-request
 * counter for collectors to watch.
 */
package braneno.fu.app.data.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.model.AdResult
import app.model.DefaultTask
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity

/**
 * 全局应用状态中心
 * 管理：
 * 1. 当前用户信息
 * 2. 当前单词库信息
 * 3. 当前学习进度
 * 4. 每日计划
 */
class AppStateHolder(
    val sessionHolder: SessionStateHolder,
    val bookHolder: WordCountStateHolder,
    val progressHolder: ProgressStateHolder,
    val dailyPlanHolder: StudyReminderStateHolder,
) {
    /**
     * Starts at DefaultTask and changes only through setState; state is its read-only face.
     */
    private val stateFlow: MutableStateFlow<AdResult> = MutableStateFlow(DefaultTask)

    val state: StateFlow<AdResult> = stateFlow.asStateFlow()

    // 用于控制 App 是否可见
    private val visibleFlow = MutableStateFlow(false)

    /**
     * 供外部观察的可见性 Flow
     */
    val visible: StateFlow<Boolean> = visibleFlow.asStateFlow()

    /**
     * Like visibleFlow, setting the same value again emits nothing, because StateFlow drops a
     * value equal to the current one.
     */
    private val refreshFlow = MutableStateFlow(false)

    /**
     * 供外部观察的 refreshing Flow
     */
    val refreshing: StateFlow<Boolean> = refreshFlow.asStateFlow()

    /**
     * Built during construction from sessionHolder, which as a constructor property is already
     * assigned at this point.
     */
    val userId: StateFlow<String?> = createSessionView()

    val currentBookId: StateFlow<String> = MappedStateField({ it.bookId }, bookHolder.state)

    val currentBookName: StateFlow<String> = createBookView()

    /**
     * Counts refreshSnapshot requests; auto-sync saves a snapshot on each change.
     */
    private val snapshotRequests = MutableStateFlow(0)

    val snapshotEvents: StateFlow<Int> = snapshotRequests.asStateFlow()


    /**
     * Writes masteredCount; negatives become 0, so setCoreProgress(-3) stores 0.
     */
    fun setCoreProgress(value: Int) {
        val current = progressHolder.mutableState.value
        progressHolder.mutableState.value =
            current.copy(masteredCount = if (value < 0) 0 else value)
    }

    /**
     * All three learned counts change in one assignment, so observers of progressHolder see one
     * new value rather than three.
     */
    fun setProgressCounts(coreCount: Int, basicCount: Int, extensionCount: Int) {
        val current = progressHolder.mutableState.value
        progressHolder.mutableState.value = current.copy(
            coreWordsLearned = if (coreCount < 0) 0 else coreCount,
            basicWordsLearned = if (basicCount < 0) 0 else basicCount,
            extensionWordsLearned = if (extensionCount < 0) 0 else extensionCount,
        )
    }

    /**
     * Session, book and progress return to their constructor defaults, but the daily plan keeps
     * its learned, total, review and dayKey values and resets only target 30, notifications on and
     * reminder 20:00; the visible, refreshing, AdResult and snapshot flows are untouched.
     */
    fun resetAll() {
        sessionHolder.mutableState.value = SessionState()
        bookHolder.mutableState.value = BookState()
        progressHolder.mutableState.value = ProgressState()
        dailyPlanHolder.mutableState.value =
            dailyPlanHolder.mutableState.value.copy(dailyTarget = 30,
                notificationEnabled = true,
                reminderTime = "20:00")
    }

    /**
     * Puts a stored snapshot back into the four slices, replacing what they held.
     */
    fun applySnapshot(snapshot: AppStateSnapshotEntity) = with(snapshot) {
        // Arguments are positional, so their order must match SessionState's parameters; swapping
        // two same-typed fields there, such as consecutiveDays and totalStudyDays, would swap
        // values here. Snapshot values are not clamped.
        sessionHolder.mutableState.value = SessionState(
            userId, nickname, userLevel, totalExperience, energyCount, isVip, vipExpireTime,
            consecutiveDays, totalStudyDays, cumulativeLearnedCount,
        )
        bookHolder.mutableState.value = BookState(
            currentBookId, currentBookName, currentBookTotalWords, coreWordCount, basicWordCount, extensionWordCount,
        )
        progressHolder.mutableState.value = ProgressState(
            masteredCount, learnedCount, coreWordsLearned, basicWordsLearned, extensionWordsLearned,
            coreMasteredCount, basicMasteredCount, extensionMasteredCount,
        )
        // Builds a fresh DailyPlanState, since that class has no defaults; all fourteen values
        // come from the snapshot.
        dailyPlanHolder.mutableState.value = DailyPlanState(
            learnedCountCore, totalCountCore, learnedPrimaryRootCountCore, totalPrimaryRootCountCore,
            learnedCountBasic, totalCountBasic, learnedCountExtension, totalCountExtension,
            reviewCount, reviewTotal, dayKey, dailyTarget, notificationEnabled, reminderTime,
        )
    }

    fun setVisible(bool: Boolean) {
        visibleFlow.value = bool
    }

    fun setRefreshing(bool: Boolean) {
        refreshFlow.value = bool
    }

    /**
     * Asks auto-sync to save a snapshot of the current state; the arguments are the caller's user and book.
     */
    fun refreshSnapshot(userId: String, bookId: String, saveWordPosition: Boolean) {
        // Incrementing gives every call a new value, so collectors see each request: three calls
        // move the count 0, 1, 2, 3.
        snapshotRequests.update { it + 1 }
    }


    fun setCumulativeLearnedCount(value: Int) {
        val current = sessionHolder.mutableState.value
        sessionHolder.mutableState.value =
            current.copy(cumulativeLearnedCount = if (value < 0) 0 else value)
    }

    /**
     * totalWords is clamped to 0; the core, basic and extension counts are carried over from the
     * previous book state even if bookId changes.
     */
    fun setBookProgress(
        totalWords: Int,
        bookId: String,
        bookName: String,
    ) {
        // Read before the write so the stage counts survive; with a previous core count of 120,
        // setBookProgress(-1, "b2", "B") yields totalWords 0 and core still 120.
        val prev = bookHolder.mutableState.value
        bookHolder.mutableState.value = BookState(
            bookId = bookId,
            bookName = bookName,
            totalWords = if (totalWords < 0) 0 else totalWords,
            coreWordCount = prev.coreWordCount,
            basicWordCount = prev.basicWordCount,
            extensionWordCount = prev.extensionWordCount,
        )
    }

    /**
     * Parameters are not in BookState order: basic comes before core and bookId sits between them,
     * so positional callers must follow this order.
     */
    fun setBookCounts(
        totalWordsCount: Int,
        basicWordCount: Int,
        bookId: String,
        coreCount: Int,
        extensionWordCount: Int,
        bookName: String,
    ) {
        // Replaces every field, unlike setBookProgress, and raises each negative count to 0.
        bookHolder.mutableState.value = BookState(
            bookId = bookId,
            bookName = bookName,
            totalWords = if (totalWordsCount < 0) 0 else totalWordsCount,
            coreWordCount = if (coreCount < 0) 0 else coreCount,
            basicWordCount = if (basicWordCount < 0) 0 else basicWordCount,
            extensionWordCount = if (extensionWordCount < 0) 0 else extensionWordCount,
        )
    }

    /**
     * Zero is allowed; only values below 0 are raised to 0.
     */
    fun setDailyTarget(number: Int) {
        val current = dailyPlanHolder.mutableState.value
        dailyPlanHolder.mutableState.value =
            current.copy(dailyTarget = if (number < 0) 0 else number)
    }

    fun setEnergyCount(value: Int) {
        val current = sessionHolder.mutableState.value
        sessionHolder.mutableState.value = current.copy(energyCount = if (value < 0) 0 else value)
    }

    /**
     * Assigning a value equal to the current one, by equals, emits nothing to collectors.
     */
    fun setState(state: AdResult) {
        this.stateFlow.value = state
    }


    /**
     * Writes learnedCount, which createProgressTotalView reads.
     */
    fun setProgressTotal(i: Int) {
        val current = progressHolder.mutableState.value
        progressHolder.mutableState.value =
            current.copy(learnedCount = if (i < 0) 0 else i)
    }

    /**
     * Each create*View call returns a new wrapper; calls share no state, and value is recomputed
     * from progressHolder on every read.
     */
    fun createProgressView(): StateFlow<Int> {
        return MappedStateField({ it.masteredCount }, progressHolder.state)
    }

    fun createSessionView(): StateFlow<String?> {
        return MappedStateField({ it.userId }, sessionHolder.state)
    }

    fun createProgressCountView(): StateFlow<Int> {
        return MappedStateField({ it.coreWordsLearned }, progressHolder.state)
    }

    fun createSessionCountView(): StateFlow<Int> {
        return MappedStateField({ it.cumulativeLearnedCount }, sessionHolder.state)
    }

    fun createBookView(): StateFlow<String> {
        return MappedStateField({ it.bookName }, bookHolder.state)
    }

    /**
     * Maps coreWordCount only; the basic and extension counts have no view here.
     */
    fun createBookCountView(): StateFlow<Int> {
        return MappedStateField({ it.coreWordCount }, bookHolder.state)
    }

    fun createBookTotalView(): StateFlow<Int> {
        return MappedStateField({ it.totalWords }, bookHolder.state)
    }

    /**
     * Maps dailyTarget only, not the plan's other counts.
     */
    fun createDailyPlanView(): StateFlow<Int> {
        return MappedStateField({ it.dailyTarget }, dailyPlanHolder.state)
    }

    fun createSessionVipView(): StateFlow<Boolean> {
        return MappedStateField({ it.isVip }, sessionHolder.state)
    }

    fun createProgressTotalView(): StateFlow<Int> {
        return MappedStateField({ it.learnedCount }, progressHolder.state)
    }

    fun createProgressStudyView(): StateFlow<Int> {
        // Maps basicWordsLearned.
        return MappedStateField({ it.basicWordsLearned }, progressHolder.state)
    }

    fun createSessionEnergyView(): StateFlow<Int> {
        return MappedStateField({ it.energyCount }, sessionHolder.state)
    }

    fun createSessionLevelView(): StateFlow<Int> {
        return MappedStateField({ it.userLevel }, sessionHolder.state)
    }

    /**
     * Exposes totalExperience as a Long.
     */
    fun createSessionExperienceView(): StateFlow<Long> {
        return MappedStateField({ it.totalExperience }, sessionHolder.state)
    }

    fun createSessionDaysView(): StateFlow<Int> {
        return MappedStateField({ it.consecutiveDays }, sessionHolder.state)
    }

    /**
     * Maps totalStudyDays, while createSessionDaysView maps consecutiveDays.
     */
    fun createSessionStudyView(): StateFlow<Int> {
        return MappedStateField({ it.totalStudyDays }, sessionHolder.state)
    }

    fun createSessionRecordView(): StateFlow<String?> {
        return MappedStateField({ it.nickname }, sessionHolder.state)
    }

}
