/*
 * Captures the current session, book, progress and daily-plan state into one snapshot row for a
 * user and date, stamped with the time of capture.
 */
package com.ot.pubsub.net

import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity
import braneno.fu.app.data.state.AppStateHolder

/** Builds the stored snapshot of the four state slices; the reverse of AppStateHolder.applySnapshot. */
object SnapshotBuilder {
    fun build(appState: AppStateHolder, userId: String, date: Int): AppStateSnapshotEntity {
        // Each slice's value is read once here, so the row copies what the holders held at this
        // moment.
        val session = appState.sessionHolder.state.value
        val book = appState.bookHolder.state.value
        val progress = appState.progressHolder.state.value
        val plan = appState.dailyPlanHolder.state.value
        // Arguments are positional and must follow the entity constructor's parameter order; the
        // last one is the capture time in epoch ms.
        return AppStateSnapshotEntity(
            userId, date, session.nickname, session.userLevel, session.isVip, session.vipExpireTime,
            session.totalExperience, session.energyCount, progress.learnedCount, plan.totalCountCore,
            plan.reviewCount, plan.reviewTotal, session.cumulativeLearnedCount, progress.masteredCount,
            book.bookId, book.bookName, book.totalWords, progress.basicWordsLearned,
            progress.coreWordsLearned, progress.extensionWordsLearned, book.coreWordCount,
            book.basicWordCount, book.extensionWordCount, progress.coreMasteredCount,
            progress.basicMasteredCount, progress.extensionMasteredCount, plan.learnedCountCore,
            plan.totalCountCore, plan.totalPrimaryRootCountCore, plan.learnedPrimaryRootCountCore,
            plan.learnedCountBasic, plan.totalCountBasic, plan.learnedCountExtension,
            plan.totalCountExtension, plan.dayKey, plan.dailyTarget, plan.reminderTime,
            plan.notificationEnabled, session.consecutiveDays, session.totalStudyDays,
            System.currentTimeMillis(),
        )
    }
}
