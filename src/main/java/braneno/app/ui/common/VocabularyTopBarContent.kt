/*
 * Wraps PlaybackSettingsCard in a shadowed, rounded card, built as content for an
 * AnimatedVisibility slot. Only highlighted is read here, to pick the card background. All other
 * fields pass straight through to PlaybackSettingsCard.
 */
package braneno.app.ui.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource

class VocabularyTopBarContent(
    val highlighted: Boolean,
    val onClick: () -> Unit,
    val resource: DrawableResource,
    val selected: Boolean,
    val tint: Color,
    val onAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val title: String,
    val onDelete: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The shadow and the card use the same 8.dp corner shape, so the shadow outline follows
        // the card's rounded corners.
        Card(
            modifier = Modifier.shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(8.dp),
            ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = if (highlighted) {
                    // Highlighted cards take this fixed ARGB color, given as a Long.
                    Color(4280957514L)
                } else {
                    // Cards that are not highlighted stay white.
                    Color.White
                },
            ),
            content = {
                PlaybackSettingsCard(onClick, resource, selected, tint, onAction, onSecondaryAction, title, onDelete)
            },
        )
    }
}
