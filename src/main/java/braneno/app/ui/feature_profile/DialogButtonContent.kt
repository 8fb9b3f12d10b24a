/*
 * Supplies the inner content of a dialog button as a composable function object, picking a layout
 * by the integer kind and choosing each label by the saving flag. Kinds 0 to 4 render a single
 * Text. Any other kind fills the slot with a rounded box in the primary colour, holding a white
 * label followed by a next icon. The RowScope it receives is never used, so the object only has to
 * match the (RowScope) -> Unit shape of a content slot.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import resources.DrawableResources
import theme.Dimens
import theme.TextColors

/**
 * Implementing the function type keeps kind and saving as fields instead of captured lambda
 * values. Both are fixed per instance, so a changed saving state needs a new instance.
 */
class DialogButtonContent(
    val kind: Int,
    val saving: Boolean,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Kinds 0, 3 and 4 show the same pair of labels. Kind 2 drops the trailing dots, and only
        // kind 1 sets a 12 sp semibold style.
        when (kind) {
            0 -> Text(if (saving) "保存中..." else "保存")

            1 -> Text(
                text = if (saving) "已投" else "投票",
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )

            2 -> Text(if (saving) "保存中" else "保存")

            3 -> Text(if (saving) "保存中..." else "保存")

            4 -> Text(if (saving) "保存中..." else "保存")

            else -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            Dimens.buttonCornerRadius,
                        ),
                    )
                    .background(TextColors.primary),
                contentAlignment = Alignment.Center,
            ) {
                // The enclosing box centres this row, so the label, the 6 dp gap and the 16 dp
                // icon stay centred together inside the clipped background.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When saving is true this branch swaps to a different prompt, not a progress
                    // label. The white colour contrasts with the primary background behind it.
                    Text(
                        text = if (saving) "选择词书" else "下一步",
                        color = Color(
                            0xFFFFFFFF
                        ),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Because contentDescription is null, the icon is treated as decorative, and
                    // the text before it describes the button.
                    Icon(
                        painter = painterResource(
                            DrawableResources.nextIcon.value
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp),
                        tint = Color(
                            0xFFFFFFFF
                        ),
                    )
                }
            }
        }
    }

}
