package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/** The affix cards of one expanded group, in the group's order; a tap reports the card's entry. */
@Composable
internal fun AffixGroupEntries(group: AffixGroup, onAffixClick: (AffixEntry) -> Unit) {
    Column {
        // Every card in the group is drawn with the group's shared palette.
        group.affixes.forEach { entry -> AffixCard(entry, group.palette) { onAffixClick(entry) } }
    }
}
