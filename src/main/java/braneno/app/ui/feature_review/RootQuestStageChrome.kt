/*
 * Provides the shared frame and header for root-quest stages. RootQuestStageCard wraps caller
 * content in a full-width column with 20dp rounded corners, a light translucent blue-grey fill, a
 * faint white 1dp border and 12dp inner padding, spacing children 9dp apart. RootQuestStageHeader
 * puts a bold title and a small pill-shaped meta label on one row, with a smaller subtitle below.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.textPrimary
import theme.textSecondary
import braneno.catalog.app.data.local.db.clipRoundedCorners
import braneno.catalog.app.data.local.db.roundedBorder
import braneno.catalog.app.data.local.db.clipRoundedCornersWith

@Composable
fun RootQuestStageCard(accentColor: Color, content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters: the clip comes before the background so the fill follows the rounded
    // corners, roundedBorder then wraps that chain, and padding comes last so content sits inside
    // the border.
    Column(
        modifier = roundedBorder(20f, Modifier.fillMaxWidth().clipRoundedCornersWith(20.dp).background(Color(0xFFE2ECF6).copy(alpha = 0.96f)), 1.dp, Color.White.copy(alpha = 0.40f))
            .padding(12.dp), verticalArrangement = Arrangement.spacedBy(9.dp), content = content
    )
}

@Composable
fun RootQuestStageHeader(title: String, subtitle: String, meta: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // SpaceBetween pushes the meta pill to the right edge, and Alignment.Top keeps it level
        // with the top of the taller 18sp title.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text(title, color = MaterialTheme.colorScheme.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The background and padding are chained after the clip, so the tint covers the text
            // plus 8dp horizontal and 4dp vertical padding.
            Text(meta, color = MaterialTheme.colorScheme.textSecondary, fontSize = 10.sp, textAlign = TextAlign.End, modifier = clipRoundedCorners(999f, Modifier).background(Color(0xFFCAD8E8).copy(alpha = 0.72f)).padding(horizontal = 8.dp, vertical = 4.dp))
        }
        Text(subtitle, color = MaterialTheme.colorScheme.textSecondary, fontSize = 12.sp, lineHeight = 16.sp)
    }
}
