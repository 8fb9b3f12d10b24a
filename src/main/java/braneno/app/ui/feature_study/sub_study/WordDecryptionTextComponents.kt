/*
 * Small styled text pieces for study screens: headings, body paragraphs, a tinted hint box, a
 * check-marked list, question lines and tag-plus-description rows. Each one is stateless and takes
 * only its text. The hint box and the tag row also take their colours, so callers pick those per
 * use while font sizes and the body text colour stay fixed here.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SubTitle(text: String) {
    Text(
        text       = text,
        color      = Color(0xFF0F1C2A),
        fontSize   = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun BodyText(text: String) {
    Text(
        text       = text,
        color      = Color(0xFF3D4B58),
        fontSize   = 14.sp,
        lineHeight = 22.sp,
    )
}

@Composable
fun InfoBox(bodyText: String, containerColor: Color, textColor: Color) {
    // clip comes before background so the fill follows the 10dp rounded corners. padding comes
    // after background so the inset stays inside the tinted area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(containerColor)
            .padding(12.dp),
    ) {
        Text(
            text = buildAnnotatedString {
                // Only the leading symbol and its space are semibold. The body text appended after
                // this block uses the normal weight.
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append("\ud83d\udca1 ")
                }
                append(bodyText)
            },
            color      = textColor,
            fontSize   = 13.sp,
            lineHeight = 20.sp,
        )
    }
}

@Composable
fun BulletList(items: List<String>) {
    // Each item becomes its own Row with 3dp vertical padding, so an empty list emits nothing. The
    // rows are not wrapped in a Column, so how they stack depends on the caller's container.
    items.forEach { item ->
        Row(
            modifier = Modifier.padding(vertical = 3.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text      = "\u2713 ",
                color     = Color(0xFF2E7D32),
                fontSize  = 13.sp,
            )
            Text(
                text       = item,
                color      = Color(0xFF3D4B58),
                fontSize   = 13.sp,
                lineHeight = 20.sp,
            )
        }
    }
}

@Composable
fun QuestionRow(item: String) {
    // This is the same row layout as one BulletList entry, but with a question mark and no
    // lineHeight on the text.
    Row(
        modifier = Modifier.padding(vertical = 3.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = "\u2753 ",
            fontSize = 13.sp,
        )
        Text(
            text = item,
            color = Color(0xFF3D4B58),
            fontSize = 13.sp,
        )
    }
}

@Composable
fun CompareRow(
    tag: String,
    description: String,
    tagBackground: Color,
    tagColor: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The tag box is only as wide as its text, and clip before background rounds its fill at
        // 6dp.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(tagBackground)
                .padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            Text(
                text       = tag,
                color      = tagColor,
                fontSize   = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the description all the width left after the tag and spacer, so long
        // text wraps beside the tag instead of pushing it off the row.
        Text(
            text       = description,
            color      = Color(0xFF3D4B58),
            fontSize   = 13.sp,
            lineHeight = 20.sp,
            modifier   = Modifier.weight(1f),
        )
    }
}
