/*
 * Draws a study-screen top bar: a gradient header holding a back button, an index/total counter
 * and a row of action icons, plus a drop-down menu opened from the bar. The header's opacity
 * follows `progress`, and icon and text tints switch depending on whether the supplied color is
 * judged dark. A local `isMenuOpen` flag drives both the more/close icon and the animated
 * visibility of the menu content. The header and the menu are both handed to `Layout` with
 * `SpaceBetweenMeasurePolicy`, which decides where each is placed.
 */
package braneno.app.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import org.jetbrains.compose.resources.painterResource
import app.resources.Resources2
import app.resources.SerializerLists
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_back
import braneno.fu.app.generated.resources.ic_close
import braneno.fu.app.generated.resources.starredIcon
import braneno.fu.app.generated.resources.unstarredIcon
import org.jetbrains.compose.resources.DrawableResource
import theme.AppColors
import theme.ThemeColors

/**
 * Every callback runs only from a click here, and `index` and `total` are shown exactly as passed,
 * with no range check.
 */
@Composable
fun VocabularyTopBar(index: Int, total: Int, color: Color, progress: Float, onBackClick: () -> Unit, onUndoClick: () -> Unit, onStarClick: () -> Unit, isStarred: Boolean, onMakeEasyClick: () -> Unit, isMastered: Boolean, altIcon: Boolean, onTitleClick: () -> Unit, onActionClick: () -> Unit, onItemClick: () -> Unit, title: String, onDelete: () -> Unit, showPrevious: Boolean, showMarkToggle: Boolean, fontFamily: FontFamily, modifier: Modifier) {
    val colorScheme = MaterialTheme.colorScheme
    // `Color.Unspecified` falls back to the theme's default tint, so the gradient always has a
    // concrete base color.
    val effectiveColor = if (color == Color.Unspecified) ThemeColors.defaultTint(colorScheme) else color
    // Only red and green are tested, so blue is ignored: (0.2, 0.3, 0.9) counts as dark. An
    // unspecified color is never treated as dark.
    val isActiveDarkThemeColor = color != Color.Unspecified && color.red < 0.3f && color.green < 0.35f
    val topBarIconColor = if (isActiveDarkThemeColor) ThemeColors.darkTint(colorScheme) else ThemeColors.lightTint(colorScheme)
    val topBarTextColor = if (isActiveDarkThemeColor) ThemeColors.darkTint(colorScheme) else ThemeColors.lightTint(colorScheme)
    // In the dark case the secondary text is the dark tint at 80% alpha. Otherwise it uses the
    // separate muted tint.
    val topBarSubTextColor = if (isActiveDarkThemeColor) ThemeColors.darkTint(colorScheme).copy(alpha = 0.8f) else ThemeColors.mutedTint(colorScheme)
    // The gradient base is simply the effective color, with nothing else applied.
    val inactiveColor = effectiveColor

    val rawStatusBarHeight = rememberStatusBarHeight()
    // Heights under 40.dp, zero included, are raised to 44.dp: 24.dp becomes 44.dp, while 48.dp
    // stays 48.dp.
    val statusBarHeight = if (rawStatusBarHeight < 40.dp) 44.dp else rawStatusBarHeight
    val contentHeight = 38.dp
    // A 44.dp status bar gives a 76.dp header, and the 38.dp content row is bottom-aligned inside
    // it.
    val totalHeight = 32.dp + statusBarHeight

    // A lerp from 0 to 1 returns `progress` unchanged and unclamped, so 0.5 gives 0.5.
    val bgAlpha = lerp(0f, 1f, progress)

    // At 1 or above, all three stops are opaque. Below that, a progress of 0.5 gives stop alphas
    // of 0.5, 0.475 and 0.35 from top to bottom.
    val gradientBg = inactiveColor.copy(alpha = if (bgAlpha >= 1f) 1f else bgAlpha)
    val gradientLight = inactiveColor.copy(alpha = if (bgAlpha >= 1f) 1f else 0.95f * bgAlpha)
    val gradientExtraLight = inactiveColor.copy(alpha = if (bgAlpha >= 1f) 1f else bgAlpha * 0.7f)

    // No `endY` is given, so the stops at 0%, 70% and 100% spread over the full height of the
    // header they back.
    val gradientBrush = Brush.verticalGradient(
        colorStops = arrayOf(
            0.0f to gradientBg,
            0.7f to gradientLight,
            1.0f to gradientExtraLight
        ),
        startY = 0f,
        tileMode = TileMode.Clamp
    )

    // The menu flag is remembered per composition, so it resets to closed whenever this bar leaves
    // composition.
    var isMenuOpen by remember { mutableStateOf(false) }

    val starIconRes = if (isStarred) Res.drawable.starredIcon else Res.drawable.unstarredIcon
    // The resource values are cast to `DrawableResource`, so each must hold one, or the cast
    // throws.
    val masteryIconRes = (if (isMastered) Resources2.masteredIcon.value else Resources2.notMasteredIcon.value) as DrawableResource
    val moreIconRes = if (isMenuOpen) Res.drawable.ic_close else Resources2.moreIcon.value as DrawableResource
    // `altIcon` chooses the list icon here and is also passed to the menu as its selected state.
    val listIcon = (if (altIcon) SerializerLists.listIconAlt.value else SerializerLists.listIconDefault.value) as DrawableResource

    // Bar and drop-down menu are placed by a custom measure policy
    Layout(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(totalHeight)
                    .background(gradientBrush),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(contentHeight)
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The back button is always shown, whatever the visibility flags are.
                    TooltipIconButton(onClick = onBackClick, painter = painterResource(Res.drawable.ic_back), contentDescription = "返回", tooltipText = "返回", tint = topBarIconColor)
                    Spacer(modifier = Modifier.width(10.dp))
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // For example, index 3 and total 20 display as "3/20". Only the index uses
                        // the main text color.
                        Text(text = "$index", color = topBarTextColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = (-0.2).sp)
                        Text(text = "/", modifier = Modifier.padding(bottom = 0.5.dp), color = topBarSubTextColor, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
                        Text(text = "$total", color = topBarSubTextColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = (-0.1).sp)
                    }
                    // The weighted spacer takes the leftover width, which pushes the action icons
                    // to the trailing edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The undo button exists only while `showPrevious` is true, so the icons
                        // after it shift left when it is hidden.
                        if (showPrevious) {
                            TooltipIconButton(onClick = onUndoClick, painter = painterResource(SerializerLists.undoIcon.value as DrawableResource), contentDescription = "返回上一词", tooltipText = "返回上一词", tint = topBarIconColor)
                        }
                        // A starred word is tinted with the favorite color rather than the bar's
                        // icon color.
                        TooltipIconButton(onClick = onStarClick, painter = painterResource(starIconRes), contentDescription = if (isStarred) "取消收藏" else "收藏", tooltipText = if (isStarred) "取消收藏" else "收藏", tint = if (isStarred) AppColors.favorite else topBarIconColor)
                        if (showMarkToggle) {
                            // The mastery toggle is shown only when `showMarkToggle` is true, and
                            // it is tinted with the mastered color while `isMastered` is true.
                            TooltipIconButton(onClick = onMakeEasyClick, painter = painterResource(masteryIconRes), contentDescription = if (isMastered) "标记为未掌握" else "标记为已掌握", tooltipText = if (isMastered) "标记为未掌握" else "标记为已掌握", tint = if (isMastered) AppColors.mastered else topBarIconColor)
                        }
                        // This button only flips the local flag and reports nothing to the caller.
                        // The same flag swaps its icon to close and changes its description.
                        TooltipIconButton(onClick = { isMenuOpen = !isMenuOpen }, painter = painterResource(moreIconRes), contentDescription = if (isMenuOpen) "关闭菜单" else "更多选项", tooltipText = if (isMenuOpen) "关闭菜单" else "更多选项", tint = topBarIconColor)
                    }
                }
            }
            Box(modifier = Modifier.wrapContentSize().zIndex(10f), contentAlignment = Alignment.TopEnd) {
                // The menu fades and expands over 150 ms and collapses the same way. The
                // surrounding `zIndex(10f)` draws it above the header.
                AnimatedVisibility(visible = isMenuOpen, enter = fadeIn(tween(150)) + expandVertically(tween(150)), exit = fadeOut(tween(150)) + shrinkVertically(tween(150))) {
                    // Nothing here closes the menu after an action, because only the toggle button
                    // flips `isMenuOpen`. The returned content is invoked with the
                    // `AnimatedVisibility` scope as receiver.
                    VocabularyTopBarContent(highlighted = isActiveDarkThemeColor, onClick = onTitleClick, resource = listIcon, selected = altIcon, tint = topBarIconColor, onAction = onActionClick, onSecondaryAction = onItemClick, title = title, onDelete = onDelete)(this)
                }
            }
        },
        modifier = modifier.fillMaxWidth(),
        measurePolicy = remember { SpaceBetweenMeasurePolicy }
    )
}
