/*
 * Shows a centred placeholder for a dictionary list with nothing to show. It draws a bold title
 * above a smaller, lighter message, both coloured through the theme's primary and secondary
 * text-colour helpers on the current Material colour scheme.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.primaryTextColor
import theme.secondaryTextColor

@Composable
fun EmptyDictionaryState(
    title: String,
    message: String
) {
    // Full width with centred alignment centres each text block horizontally. The message sets no
    // textAlign, so its wrapped lines stay start-aligned inside its own block. The large vertical
    // padding sets the block well apart from surrounding content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 72.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.primaryTextColor(),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = message,
            color = MaterialTheme.colorScheme.secondaryTextColor(),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}
