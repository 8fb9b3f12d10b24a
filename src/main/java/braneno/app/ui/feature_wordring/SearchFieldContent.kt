/*
 * Draws the decoration around a search text field: a rounded, full-width, 42dp-high row with a
 * search icon, the caller's inner text field filling the middle, and an optional clear button. The
 * caller owns the query and passes the editable field in as innerTextField, so this function only
 * arranges it and reports clearing through onQueryChange.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.icon_close
import braneno.fu.app.generated.resources.icon_search
import theme.SearchBarColors
import braneno.catalog.app.data.local.db.clipRoundedCornersWith

@Composable
internal fun SearchFieldContent(
    colors: SearchBarColors,
    query: String,
    onQueryChange: (String) -> Unit,
    innerTextField: @Composable () -> Unit,
) {
    Row(
        modifier = clipRoundedCornersWith(Modifier.fillMaxWidth().height(42.dp), 50f)
            .background(colors.mainBackground)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(Res.drawable.icon_search),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colors.iconTint,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The weighted box takes all the width left after the icon and spacer, which keeps the
        // clear button pinned to the end.
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder is shown only for a truly empty query. It is drawn first, so the
            // text field emitted after it sits on top in the same box.
            if (query.isEmpty()) {
                Text(text = "搜索词根、含义或解释...", color = colors.placeholder, fontSize = 14.sp)
            }
            innerTextField()
        }
        // This uses isNotBlank, unlike the placeholder check, so a query of only spaces shows
        // neither the placeholder nor the clear button.
        if (query.isNotBlank()) {
            IconButton(onClick = { onQueryChange("") }, modifier = Modifier.size(28.dp)) {
                Icon(
                    painter = painterResource(Res.drawable.icon_close),
                    contentDescription = "清空搜索",
                    tint = colors.iconTint,
                )
            }
        }
    }
}
