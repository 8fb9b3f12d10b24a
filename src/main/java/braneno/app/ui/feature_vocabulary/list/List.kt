/*
 * Draws the paging row a list shows while more items load: a small spinner and a caption, both in
 * the theme's hint colour, centred together in a full-width row with vertical padding.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.themeColors

/** A list's paging row: a small spinner beside the given text, centred. */
@Composable
fun LoadingMoreRow(text: String) {
    // One hint colour from the current Material colour scheme is shared by the spinner and the
    // caption.
    val hint = themeColors(MaterialTheme.colorScheme).hintText
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 14dp with a 2dp stroke keeps the spinner small beside the 12sp caption; spacedBy in the
        // row puts 8dp between them and centres the pair.
        CircularProgressIndicator(modifier = Modifier.size(14.dp), color = hint, strokeWidth = 2.dp)
        Text(text = text, color = hint, fontSize = 12.sp)
    }
}
