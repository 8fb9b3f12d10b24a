/*
 * Small clickable top-bar pieces: a 36 dp circular box that centers whatever icon it is given, and
 * a pill-shaped chip that shows a flame next to a count.
 */
package braneno.app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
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

/** A round top-bar button holding one icon. */
@Composable
fun CircleIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // clip comes before clickable, so the press ripple is drawn inside the circle.
    Box(modifier.size(36.dp).clip(CircleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) { content() }
}

/** A flame with a count (the streak badge), dimmed while not active. */
@Composable
fun CounterChip(count: Int, active: Boolean, contentColor: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // An inactive chip keeps the given color at 40% alpha; the flame and the number share this
    // tint, so they dim together.
    val tint = if (active) contentColor else contentColor.copy(alpha = 0.4f)
    // RoundedCornerShape(50) is 50 percent of the size, which gives fully round ends; padding
    // after clickable keeps the padding inside the touch area.
    Row(
        modifier.clip(RoundedCornerShape(50)).clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no content description, accessibility services announce only the count text.
        Icon(Icons.Filled.LocalFireDepartment, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
        Text(count.toString(), color = tint, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}
