/*
 * Snapshot of the affix screen: loading flag, raw entities, grouped affixes split by prefix and
 * suffix, and optional error text.
 */
package braneno.app.ui.feature_study.sub_study

import braneno.fu.app.data.local.db.entity.WordAffixEntity

data class AffixDictionaryUiState(
    val isLoading: Boolean,
    val entities: List<WordAffixEntity>,
    val groups: List<AffixGroup>,
    val prefixGroups: List<AffixGroup>,
    val suffixGroups: List<AffixGroup>,
    val errorMessage: String?,
)
