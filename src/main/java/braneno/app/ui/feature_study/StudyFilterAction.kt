/*
 * Builds closures over Compose state for the study screens. One closure hides a visible flag once
 * an active flag turns false. The other returns the roots that match the current query. Each
 * closure reads state when it is invoked rather than when it is built.
 */
package braneno.app.ui.feature_study

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.app.ui.feature_study.sub_study.RootDictionaryUiState

// 不再处于激活状态时关闭
internal fun dismissWhenInactive(active: State<Boolean>, visible: MutableState<Boolean>): () -> Unit = {
    if (!active.value) {
        visible.value = false
    }
}

// 按查询词过滤词根：先匹配规范化后的关键字，再对词根、释义、解释和变体做不区分大小写的包含匹配
internal fun filterRoots(query: MutableState<String>, uiState: State<RootDictionaryUiState>): () -> List<RootDictionaryEntity> = {
    val trimmed = query.value.trim()
    if (trimmed.isBlank()) {
        // A blank or whitespace-only query returns the whole list unfiltered.
        uiState.value.roots
    } else {
        // The normalized query must exactly equal one of the values that S returns for an entity.
        val normalized = org.slf4j.helpers.i_2.P(trimmed)
        uiState.value.roots.filter { entity ->
            org.slf4j.helpers.i_2.S(entity).any { it == normalized } ||
                entity.root.contains(trimmed, ignoreCase = true) ||
                (entity.meaning ?: "").contains(trimmed, ignoreCase = true) ||
                (entity.explanation ?: "").contains(trimmed, ignoreCase = true) ||
                (entity.variants ?: "").contains(trimmed, ignoreCase = true)
        }
    }
}
