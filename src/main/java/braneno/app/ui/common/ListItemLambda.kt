/*
 * Renders one lazy-list row for one of four list kinds. The untyped items, state and callback are
 * cast inside invoke according to caseIndex, so the caller must pair caseIndex with matching
 * values.
 */
package braneno.app.ui.common

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.app.domain.usecase.WordLookupSearchItem
import braneno.app.ui.feature_profile.LearningSettingsUiState
import braneno.app.ui.feature_profile.messageItemCard
import braneno.app.ui.feature_profile.ThresholdChip
import braneno.app.ui.feature_word_lookup.SearchResultItem
import braneno.app.ui.feature_word_lookup.WordLookupUiState

// Item content shared by several lazy lists; caseIndex selects which list the item belongs to.
class ListItemLambda(
    val items: List<Any?>,
    val state: Any?,
    val callback: Any?,
    val caseIndex: Int,
) {

    /**
     * Reads items[index], so an index outside items throws IndexOutOfBoundsException before
     * anything is drawn.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any caseIndex other than 0, 1 or 2, negative ones included, takes the word-lookup
        // branch.
        when (caseIndex) {
            0 -> {
                // Case 0 expects items of VipPlan, state a MutableState<VipPlan?> holding the
                // current selection; any other types throw
                // ClassCastException here.
                val plan = items[index] as VipPlan

                // Clicking writes this plan into the shared state. The next recomposition then
                // marks only this plan selected, because selection is an equality check against
                // that value.
                PlanItem(
                    plan = plan,
                    selected = (state as MutableState<VipPlan?>).value == plan,
                    modifier = Modifier.width(106.dp),
                    onClick = remember(plan) {
                        { (state as MutableState<VipPlan?>).value = plan }
                    },
                )
            }
            // Case 1 expects items of Int, state a LearningSettingsUiState and callback an (Int)
            // -> Unit. For example, value 5 with autoMasterThreshold 5 shows as selected, and
            // every chip is disabled while isSavingThreshold is true.
            1 -> {
                val value = items[index] as Int
                val uiState = state as LearningSettingsUiState

                ThresholdChip(
                    count = value,
                    selected = value == uiState.autoMasterThreshold,
                    enabled = !uiState.isSavingThreshold,
                    onClick = remember(callback, value) {
                        { (callback as (Int) -> Unit).invoke(value) }
                    },
                )
            }
            // Case 2 uses state, not callback, as the click handler, and callback as the
            // long-click handler. Both take the ReceivedMessageEntity.
            2 -> {
                val entity = items[index] as ReceivedMessageEntity

                messageItemCard(
                    item = entity,
                    onClick = remember(state, entity) {
                        { (state as (ReceivedMessageEntity) -> Unit).invoke(entity) }
                    },
                    onLongClick = remember(callback, entity) {
                        { (callback as (ReceivedMessageEntity) -> Unit).invoke(entity) }
                    },
                )
            }
            else -> {
                // The default case expects WordLookupSearchItem items and a WordLookupUiState. A
                // row is selected when its wordName equals selectedWordName, and callback receives
                // the clicked item.
                val item = items[index] as WordLookupSearchItem

                SearchResultItem(
                    item = item,
                    selected = item.wordName == (state as WordLookupUiState).selectedWordName,
                    onClick = remember(callback, item) {
                        { (callback as (WordLookupSearchItem) -> Unit).invoke(item) }
                    },
                )
            }
        }
    }
}
