/*
 * Counts the distinct non-null primary roots among daily study word entities.
 */
package app.mapper

import braneno.fu.app.data.local.db.entity.DailyStudyWordEntity

fun List<DailyStudyWordEntity>.countDistinctPrimaryRoots(): Int {
    return mapNotNull { it.primaryRoot }.distinct().size
}
