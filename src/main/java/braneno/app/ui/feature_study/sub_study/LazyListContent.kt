package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import braneno.app.ui.feature_review.AffixGroupBody

/**
 * Builds the list: a scope toggle first, then either a loading indicator, an empty message, or a
 * header and body per group.
 */
class LazyListContent(
    private val loading: Boolean,
    private val groups: List<AffixGroup>,
    private val showAll: Boolean,
    private val onPick: (String) -> Unit,
    private val query: String,
    private val expandedState: MutableState<String?>,
    private val expandedMap: SnapshotStateMap<String, Boolean>,
    private val columnScope: ColumnScope,
    private val onItemClick: (RootDefinition) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            AffixScopeToggle(
                showAll = showAll,
                onChange = { onPick(if (it) "ALL" else "COMMON") },
            )
        }
        if (loading) {
            scope.item { StandardCentered { DailyContentDotsLoadingIndicator(compact = false) } }
        } else if (groups.isEmpty()) {
            scope.item { EmptyMsg(if (query.isBlank()) "暂无词根词缀详情。" else "没有找到“$query”对应的词根词缀。") }
        } else {
            groups.forEach { group ->
                scope.item(key = "header_${group.name}") {
                    AffixGroupHeader(
                        group = group,
                        expanded = expandedMap[group.name] ?: false,
                        onToggle = { expandedState.value = if (expandedState.value == group.name) null else group.name },
                    )
                }
                scope.item(key = "body_${group.name}") {
                    AffixGroupBody(
                        columnScope = columnScope,
                        animVars = expandedMap,
                        group = group,
                        expandedState = expandedState,
                        onItemClick = onItemClick,
                    )
                }
            }
        }
    }
}
