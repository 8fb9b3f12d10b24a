/*
 * Orders list entries by a field chosen through sortKind: 0 compares PlanWordRef.orderIndex, 1
 * BookWordRef.wordLevel, 2 WordRingRootSummary.root, and any other value
 * BookWordRelationEntity.sortOrder.
 */
package braneno.app.ui.feature_word_detail

import app.model.BookWordRef
import braneno.app.ui.feature_wordring.WordRingRootSummary
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

/** 按 sortKind 选择要比较的条目类型与排序字段。 */
class SortComparator(val sortKind: Int) : Comparator<Any> {
    /**
     * Both arguments must be of the type that sortKind selects, because the unchecked casts throw
     * ClassCastException otherwise.
     */
    override fun compare(o1: Any, o2: Any): Int {
        return when (sortKind) {
            0 -> compareValues((o1 as PlanWordRef).orderIndex, (o2 as PlanWordRef).orderIndex)
            1 -> compareValues((o1 as BookWordRef).wordLevel, (o2 as BookWordRef).wordLevel)
            // Lowercasing both roots makes the order ignore case, so "Ab" and "ab" compare equal.
            2 -> compareValues((o1 as WordRingRootSummary).root.lowercase(), (o2 as WordRingRootSummary).root.lowercase())
            else -> compareValues((o1 as BookWordRelationEntity).sortOrder, (o2 as BookWordRelationEntity).sortOrder)
        }
    }
}
