/*
 * Copies a user profile, from a remote DTO or a local entity, into the shared app state. It also
 * refreshes the broadcast book and the cumulative learned-word count. Both entry points go through
 * apply, which clamps values as it writes them: level is at least 1, the day counts are at least
 * 0, and lifetime words never drop below the largest learned count already held in state. Only the
 * DTO path saves a persistence snapshot, keyed by the user ID.
 */
package braneno.app.domain.usecase

import app.broadcast.setBroadcastBook
import app.model.VocabularyBook
import app.remote.dto.UserProfileDto
import coil3.network.g
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.state.AppStateHolder

class UserProfileStateHydrator(
    private val appState: AppStateHolder,
    private val bookCatalogStore: ProgressSyncDao,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
) {
    /**
     * A null current book ID becomes an empty string, which later means no book. This path
     * persists a snapshot.
     */
    suspend fun applyProfileDto(dto: UserProfileDto) = apply(
        userId = dto.userId,
        nickname = dto.nickname,
        level = dto.level,
        isVip = dto.isVip,
        vipExpireTime = dto.vipExpireTime,
        energyCount = dto.energyCount,
        consecutiveDays = dto.consecutiveDays,
        validStudyDays = dto.validStudyDays,
        lifetimeWords = dto.lifetimeWords,
        bookId = dto.currentBookId.orEmpty(),
        persistSnapshot = true,
    )

    /**
     * Passes persistSnapshot false, so loading from the local entity does not save a new snapshot.
     */
    suspend fun applyEntity(entity: UserProfileEntity) = apply(
        userId = entity.userId,
        nickname = entity.nickname,
        level = entity.level,
        isVip = entity.isVip,
        vipExpireTime = entity.vipExpireTime,
        energyCount = entity.energyCount,
        consecutiveDays = entity.consecutiveDays,
        validStudyDays = entity.validStudyDays,
        lifetimeWords = entity.lifetimeWords,
        bookId = entity.currentBookId,
        persistSnapshot = false,
    )

    suspend fun apply(
        userId: String,
        nickname: String,
        level: Int,
        isVip: Boolean,
        vipExpireTime: Long?,
        energyCount: Int,
        consecutiveDays: Int,
        validStudyDays: Int,
        lifetimeWords: Int,
        bookId: String,
        persistSnapshot: Boolean,
    ) {
        val normalizedBookId = bookId.trim()
        // A blank ID skips the catalog lookup and leaves the book null.
        val book = normalizedBookId
            .takeIf { it.isNotBlank() }
            ?.let { bookCatalogStore.getBookById(it) }

        // Each field is written in its own update, so each write copies the session state again.
        appState.sessionHolder.update{ it.copy(userId = userId) }
        appState.sessionHolder.update{ it.copy(nickname = nickname) }
        appState.sessionHolder.update{ it.copy(userLevel = level.coerceAtLeast(1)) }
        appState.sessionHolder.update{ it.copy(isVip = isVip, vipExpireTime = vipExpireTime) }
        appState.setEnergyCount(energyCount)
        appState.sessionHolder.update{ it.copy(consecutiveDays = consecutiveDays.coerceAtLeast(0)) }
        appState.sessionHolder.update{ it.copy(totalStudyDays = validStudyDays.coerceAtLeast(0)) }
        // Worked example: lifetimeWords 120 with views at 80, 150, 90 and 100 stores 150, because
        // the server value only raises the count and never lowers it.
        appState.setCumulativeLearnedCount(
            lifetimeWords.coerceAtLeast(
                maxOf(
                    appState.createSessionCountView().value,
                    appState.createProgressView().value,
                    appState.createProgressCountView().value,
                    appState.createProgressTotalView().value,
                ),
            ),
        )
        // 书名只在书籍 ID 非空时沿用当前状态中的值
        appState.setBroadcastBook(
            bookId = normalizedBookId,
            book = book,
            bookName = appState.currentBookName.value.takeIf { normalizedBookId.isNotBlank() } ?: "",
            bookTotalCount = appState.createBookTotalView().value,
        )
        // A snapshot is saved only when the DTO path asked for it.
        if (persistSnapshot) {
            appStatePersistenceCoordinator.saveSnapshot(g.M(), userId)
        }
    }
}
