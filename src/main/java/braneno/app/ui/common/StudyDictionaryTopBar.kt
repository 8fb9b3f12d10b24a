/*
 * Builds a top bar for study pages by turning optional search and share callbacks into a list of
 * actions. It then passes that list, the title and the colours to AppCenteredActionTopBar, which
 * draws the bar.
 */
package braneno.app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_search
import braneno.fu.app.generated.resources.ic_share

/**
 * Reusable TopAppBar for study pages with dictionary-specific search/share.
 * Shows the search/share icons when they are enabled and their callbacks are provided.
 */
@Composable
fun StudyDictionaryTopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    iconTint: Color,
    showSearch: Boolean = false,
    onSearch: (() -> Unit)? = null,
    showShare: Boolean = false,
    onShare: (() -> Unit)? = null
) {
    // The list is rebuilt on every recomposition. painterResource can be called inside it because
    // buildList is inline and runs within this composable. Search is added before share, so that
    // is their order in the bar, and the list is empty when neither is enabled.
    val actions = buildList {
        // An icon appears only when its flag is true and its callback is present. Setting
        // showSearch with a null onSearch shows nothing, and the null check lets onSearch pass as
        // a non-null click handler.
        if (showSearch && onSearch != null) {
            add(
                AppTopBarAction(
                    painter = painterResource(Res.drawable.ic_search),
                    contentDescription = "搜索",
                    tooltipText = "搜索",
                    onClick = onSearch,
                    tint = iconTint
                )
            )
        }

        // This follows the same rule as search: both showShare and onShare are needed for the
        // share icon.
        if (showShare && onShare != null) {
            add(
                AppTopBarAction(
                    painter = painterResource(Res.drawable.ic_share),
                    contentDescription = "分享",
                    tooltipText = "分享",
                    onClick = onShare,
                    tint = iconTint
                )
            )
        }
    }
    
    // contentColor is passed on as the title colour. iconTint goes both into each action and into
    // the bar's own tint.
    AppCenteredActionTopBar(
        title = title,
        onBack = onBack,
        modifier = modifier,
        backgroundColor = backgroundColor,
        titleColor = contentColor,
        tint = iconTint,
        actions = actions
    )
}
