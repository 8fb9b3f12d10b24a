/*
 * Maps a slot index to a small icon or label, each drawn in the secondary text color from
 * SearchBarColors.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_filter
import theme.SearchBarColors

// Small slot contents shared by the batch action bar, the count row and the search bar.
@Composable
internal fun RootWordBatchSlots(
    slotIndex: Int,
    colors: SearchBarColors,
) {
    // Only 0 and 1 have their own branches, so any other value, including negative ones, falls
    // through to the filter drawable.
    when (slotIndex) {
        0   -> Icon(Icons.Default.Close,         contentDescription = "取消", tint = colors.secondaryText, modifier = Modifier.size(18.dp))
        // Horizontal padding of 14dp gives this text label room inside whatever container hosts
        // it.
        1   -> Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(horizontal = 14.dp)) {
            Text("☰  批量标记", color = colors.secondaryText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
        else -> Icon(painterResource(Res.drawable.ic_filter), contentDescription = "清空搜索", tint = colors.secondaryText, modifier = Modifier.size(16.dp))
    }
}
