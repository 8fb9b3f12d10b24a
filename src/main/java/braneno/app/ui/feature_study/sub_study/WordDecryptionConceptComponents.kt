/*
 * Renders the word-parts concept section: SectionConcepts places one ConceptCard for each entry of
 * StudyContent.wordParts inside a sectionCard numbered "03" with the silentBlue to etymologyBlue
 * gradient. Each card takes its text and colours from its ConceptItem, and color1 appears both at
 * the start of the border gradient and on the example line.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.catalog.app.data.local.db.clipRoundedCorners
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.fu.app.ui.feature_study.sub_study.StudyContent
import braneno.catalog.app.data.local.db.spacer

@Composable
fun ConceptCard(item: ConceptItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clipRoundedCornersWith(12f)
            .border(
                width = 1.dp,
                brush = Brush.linearGradient(listOf(
                    item.color1.copy(alpha = 0.4f),
                    item.color2.copy(alpha = 0.4f)
                )),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                clipRoundedCorners(6f, Modifier)
                    .background(item.tagBg)
                    .padding(horizontal = 8.dp, vertical = 3.dp)
            ) {
                // The tag shows term, followed by termEn set between the two escaped characters.
                Text(
                    "${item.term}\uff08${item.termEn}\uff09",
                    fontSize = 12.sp,
                    color = item.tagText,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The description colour is fixed and does not come from the item.
        Text(item.desc, fontSize = 13.sp, color = Color(0xFF3D4B58))
        spacer(6f, Modifier)
        // The example line takes the escaped prefix and color1, which ties it to the border's
        // first gradient colour.
        Text(
            "\u4f8b\uff1a${item.example}",
            fontSize = 13.sp,
            color = item.color1,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Italic
        )
    }
}

@Composable
fun SectionConcepts() {
    sectionCard(
        number = "03",
        title = "\u8bcd\u6839\u3001\u8bcd\u7f00\u3001\u524d\u7f00\u3001\u540e\u7f00",
        gradientStart = silentBlue,
        gradientEnd = etymologyBlue,
    ) {
        StudyContent.wordParts.forEachIndexed { index, item ->
            ConceptCard(item)
            // Spacers go only between cards: with three items, indices 0 and 1 each add one and
            // index 2, the lastIndex, does not; an empty list draws nothing.
            if (index < StudyContent.wordParts.lastIndex) Spacer(Modifier.height(10.dp))
        }
    }
}
