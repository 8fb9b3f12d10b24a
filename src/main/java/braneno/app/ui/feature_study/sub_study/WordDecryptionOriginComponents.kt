/*
 * Draws the origins section of the study screen. SectionOrigins gives sectionCard the number "02",
 * a title and the root gradient colours, and its body emits one OriginRow for each entry of
 * StudyContent.languageOrigins, in list order. Each OriginRow shows a round gradient badge holding
 * the item's percent, followed by a text column with the item's name, description and example.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.fu.app.ui.feature_study.sub_study.StudyContent

@Composable
fun OriginRow(item: OriginItem) {
    // Clipping comes before background, so the grey fill is cut to the 12f rounded corners.
    // Padding comes last, so it insets the content inside that fill.
    Row(
        modifier = Modifier.fillMaxWidth().clipRoundedCornersWith(12f).background(Color(0xFFF8F9FA)).padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically // Center children vertically
    ) {
        // Circular gradient badge
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(listOf(item.color1, item.color2))
                ),
            contentAlignment = Alignment.Center
        ) {
            // The percent text is centred in a fixed 48dp circle clipped to CircleShape, so longer
            // text stays within that circle and never grows the badge.
            Text(
                text = item.percent,
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }

        // The badge and this gap take a fixed 60dp on the left. The column weighted 1f takes the
        // rest of the row's width, so long text wraps there instead of pushing the badge aside.
        Spacer(modifier = Modifier.width(12.dp))

        // Name, description and example
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color(0xFF0F1C2A)
            )
            Text(
                text = item.desc,
                fontSize = 12.sp,
                color = Color(0xFF6B7785)
            )
            // The example gets a fixed prefix and is tinted with item.color1, the first stop of
            // the badge gradient.
            Text(
                text = "例：${item.example}",
                fontSize = 12.sp,
                color = item.color1,
                fontStyle = FontStyle.Italic
            )
        }
    }
}

@Composable
fun SectionOrigins() {
    // An empty languageOrigins leaves the card body with no rows, because the body only loops over
    // that list.
    sectionCard(
        "02", "英语词汇的主要来源",
        rootGradientStart,
        rootGradientEnd,
        body = {
            StudyContent.languageOrigins.forEach { OriginRow(it) }
        }
    )

}
