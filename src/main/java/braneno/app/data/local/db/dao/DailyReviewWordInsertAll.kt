package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity

/**
 * variant 0 and 1 insert through the owner's first insert adapter,
 * any other variant through its second insert adapter.
 */
class DailyReviewWordInsertAll(
    val owner: UserWordProgressDaoImpl,
    val entities: List<DailyReviewWordEntity>,
    val variant: Int,
) : (SQLiteConnection) -> Unit {
    /**
     * Variants 0 and 1 behave the same. Only a value other than 0 or 1 selects
     * __insertAdapterOfDailyReviewWordEntity_1, and the whole list goes through one adapter.
     */
    override fun invoke(connection: SQLiteConnection) {
        when (variant) {
            0 -> {
                owner.__insertAdapterOfDailyReviewWordEntity.insert(connection, entities)
            }
            1 -> {
                owner.__insertAdapterOfDailyReviewWordEntity.insert(connection, entities)
            }
            else -> {
                owner.__insertAdapterOfDailyReviewWordEntity_1.insert(connection, entities)
            }
        }
    }
}
