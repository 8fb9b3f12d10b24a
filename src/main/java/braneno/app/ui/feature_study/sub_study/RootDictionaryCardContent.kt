/*
 * Lists a root's examples as rows, each with the prefix in a rounded, coloured tag and its meaning
 * beside it. The caller supplies the tag colours and the colour scheme; only the secondary text
 * colour is read from that scheme, for the meanings.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.secondaryTextColor

@Composable
fun RootDictionaryCardContent(
    state: RootSemanticDetail,
    colorScheme: ColorScheme,
    backgroundColor: Color,
    textColor: Color
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each element of state.examples is destructured into its first two components, prefix
        // then meaning. An empty list renders an empty column.
        state.examples.forEach { (prefix, meaning) ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 106 dp slot makes every meaning start at the same x position whatever
                // the prefix length, so the meanings line up as a column.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.width(106.dp)
                ) {
                    // This inner box wraps its content, so the tag hugs the prefix text instead of
                    // filling the slot. A prefix too long for the slot wraps inside it.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(backgroundColor)
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        Text(
                            text = prefix,
                            color = textColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontStyle = FontStyle.Italic
                        )
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                // Weight 1f gives the meaning all the width left after the slot and the 10 dp gap,
                // so a long meaning wraps instead of running past the row.
                Text(
                    text = meaning,
                    color = colorScheme.secondaryTextColor(),
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
