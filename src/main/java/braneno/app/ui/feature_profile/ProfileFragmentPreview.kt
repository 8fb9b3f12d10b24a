/*
 * Renders three stateless profile pieces with fixed sample values and no-op clicks, so no view
 * model or data source is needed; the avatar, badge wall and menu rows are left out.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The profile page's header, stats and upgrade card with sample values (ProfileFragment.kt's previews). */
@Composable
fun ProfileFragmentPreview() {
    // The 16 dp spacing here differs from the 14 dp the real page uses between its sections.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        userInfoColumn(name = "Lexi", isVip = false, level = 1, bookName = "CET4", onEditName = {})
        statsRow(continuousDays = 3, learnedCount = 120, studyDays = 7)
        nonVipUpgradeCard(onClick = {})
    }
}
