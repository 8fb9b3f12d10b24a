/*
 * Provides three pieces of screen chrome for a vocabulary list: a pill-shaped start-study button,
 * a centered status pane, and a top bar with back, search and export actions. Each reads its
 * colors from the app palette through appColors() and hands user actions back to the caller
 * through callbacks, keeping no state of its own. The enabled, loading, searching and batch flags
 * all come from the caller, so changing what is shown means recomposing with new arguments.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_back
import braneno.fu.app.generated.resources.ic_close
import braneno.fu.app.generated.resources.ic_export
import braneno.fu.app.generated.resources.ic_search
import braneno.fu.app.generated.resources.ic_study
import theme.accentColor
import theme.appColors
import braneno.app.ui.common.TooltipIconButton
import braneno.app.ui.common.clickable

/**
 * The enabled flag drives every visual difference. The gradient drops to 0.4 alpha, the icon and
 * label drop to 0.62 alpha, and the shadow elevation falls from 8dp to 0dp. The click handler
 * stays attached either way.
 */
@Composable
fun VocabularyListStartStudyButton(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean
) {
    val colorScheme = MaterialTheme.colorScheme
    // Both gradient stops get the same alpha, so a disabled button keeps its top-to-bottom color
    // change but shows it at 40% opacity.
    val brush = Brush.verticalGradient(
        0f to colorScheme.appColors().buttonGradientStart.copy(alpha = if (enabled) 1f else 0.4f),
        1f to colorScheme.appColors().buttonGradientEnd.copy(alpha = if (enabled) 1f else 0.4f)
    )
    // A 999dp radius is far more than half of the 42dp height, so Compose reduces the corners to
    // fit and the ends become full semicircles of 21dp radius, giving a pill.
    val shape = RoundedCornerShape(999.dp)
    // Clicks are swallowed while the button is disabled
    val onClickAction = remember(enabled, onClick) { { if (enabled) onClick() } }
    // Order matters here. The shadow comes first with clip = false so the following clip does not
    // cut it away, and the clip then bounds the background drawing to the pill shape.
    Box(
        modifier = modifier
            .width(170.dp)
            .height(42.dp)
            .shadow(
                elevation = if (enabled) 8.dp else 0.dp,
                shape = shape,
                clip = false,
                ambientColor = Color(0xFF58B82E).copy(alpha = 0.2f),
                spotColor = Color(0xFF58B82E).copy(alpha = 0.28f)
            )
            .clip(shape)
            .background(brush, shape)
            .clickable(shape, onClickAction),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null because the label next to the icon already names the
            // action.
            Icon(
                painter = painterResource(Res.drawable.ic_study),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color.White.copy(alpha = if (enabled) 1f else 0.62f)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "开始学习",
                color = Color.White.copy(alpha = if (enabled) 1f else 0.62f),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Shows title and description centered on the surface color. A spinner appears above them only
 * while loading, and a button appears below only when actionLabel and onAction are both non-null;
 * passing just one of them shows no button.
 */
@Composable
fun VocabularyListStatusPane(
    title: String,
    description: String,
    modifier: Modifier,
    loading: Boolean = false,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null
) {
    val colors = MaterialTheme.colorScheme.appColors()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.surface),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (loading) {
                CircularProgressIndicator(
                    color = MaterialTheme.colorScheme.accentColor(),
                    strokeWidth = 3.dp
                )
            }
            Text(
                text = title,
                color = colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = description,
                color = colors.textSecondary,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            if (actionLabel != null && onAction != null) {
                Button(onClick = onAction) {
                    Text(actionLabel)
                }
            }
        }
    }
}

/**
 * In batch mode the title is replaced by a fixed label and the search and export buttons are
 * removed, leaving only back. The search button swaps its icon and texts on searching, but it
 * calls onSearch in both states, so the caller must flip searching itself.
 */
@Composable
fun VocabularyListTopBar(
    title: String,
    isBatchMode: Boolean,
    onBack: () -> Unit,
    onExport: () -> Unit,
    searching: Boolean,
    onSearch: () -> Unit
) {
    val colors = MaterialTheme.colorScheme.appColors()
    val windowInsetsTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // Keep a minimum top inset when the reported status bar is too small
    val statusBarPadding = if (windowInsetsTop < 40.dp) 44.dp else windowInsetsTop
    // The two children are the bar column and an empty wrap-content Box raised to zIndex 10.
    // Because remember has no keys, the same measure policy instance is reused on every
    // recomposition.
    Layout(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp + statusBarPadding)
                    .background(colors.surface),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The column has Arrangement.Bottom, so this 38dp row sits at the bottom and the
                // status-bar padding fills the space above it. For example, a 24dp inset becomes
                // 44dp, making the column 32 + 44 = 76dp tall.
                Row(
                    modifier = Modifier.fillMaxWidth().height(38.dp).padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This left group and the right group below both take weight(1f), so they
                    // share the leftover width equally. The title therefore stays centered no
                    // matter how many icons the right side holds.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        TooltipIconButton(
                            onClick = onBack,
                            painter = painterResource(Res.drawable.ic_back),
                            tooltipText = "返回",
                            contentDescription = "返回",
                            tint = colors.textPrimary
                        )
                    }
                    Text(
                        text = if (isBatchMode) "批量标记" else title,
                        color = colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    // The icons are pushed to the end with 8dp between them. In batch mode this
                    // row is empty but still takes its weighted share, which keeps the title
                    // centered.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                        verticalAlignment = Alignment.Top
                    ) {
                        if (!isBatchMode) {
                            TooltipIconButton(
                                onClick = onSearch,
                                painter = painterResource(if (searching) Res.drawable.ic_close else Res.drawable.ic_search),
                                tooltipText = if (searching) "关闭搜索" else "搜索",
                                contentDescription = if (searching) "关闭搜索" else "搜索",
                                tint = colors.textPrimary
                            )
                            TooltipIconButton(
                                onClick = onExport,
                                painter = painterResource(Res.drawable.ic_export),
                                tooltipText = "导出",
                                contentDescription = "导出词表",
                                tint = colors.textPrimary
                            )
                        }
                    }
                }
            }
            Box(modifier = Modifier.wrapContentSize().zIndex(10f))
        },
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = remember { TwoSlotMeasurePolicy }
    )
}
