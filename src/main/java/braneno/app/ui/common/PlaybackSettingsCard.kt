/*
 * Lays out one row of four tooltip icon buttons: auto-play toggle, font, font size and background
 * colour. The card holds no state and only forwards each click to its callback. The caller must
 * therefore pass the auto-play icon, the auto-play flag and the font size label already matching
 * the current settings. All four buttons share one icon size and are tinted with the caller's
 * content colour.
 */
package braneno.app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import resources.MainDrawables
import resources.MoreDrawables

@Composable
fun ColumnScope.PlaybackSettingsCard(
    onAutoPlayClick: () -> Unit,
    autoPlayIcon: DrawableResource,
    autoPlayEnabled: Boolean,
    contentColor: Color,
    onFontClick: () -> Unit,
    onFontSizeClick: () -> Unit,
    fontSize: String,
    onBackgroundClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Despite its name, this size is used by all four buttons, so changing it resizes the
        // whole row.
        val autoPlayIconSize = 20.dp
        // 自动播放开关
        TooltipIconButton(
            onClick = onAutoPlayClick,
            painter = painterResource(autoPlayIcon),
            contentDescription = if (autoPlayEnabled) "关闭自动播放" else "开启自动播放",
            tooltipText = if (autoPlayEnabled) "关闭自动播放" else "开启自动播放",
            iconSize = autoPlayIconSize,
            tint = contentColor
        )

        // The auto-play text names the action a tap will take, so with autoPlayEnabled true it
        // offers to turn auto-play off. This button's text is fixed, while the font size button
        // below shows the caller's fontSize string as its tooltip.
        TooltipIconButton(
            onClick = onFontClick,
            painter = painterResource(MoreDrawables.fontIcon.value),
            contentDescription = "字体",
            tooltipText = "切换字体",
            iconSize = autoPlayIconSize,
            tint = contentColor
        )

        // 字号调整
        TooltipIconButton(
            onClick = onFontSizeClick,
            painter = painterResource(MainDrawables.fontSizeIcon.value),
            contentDescription = "字号",
            tooltipText = fontSize,
            iconSize = autoPlayIconSize,
            tint = contentColor
        )

        // 背景色切换
        TooltipIconButton(
            onClick = onBackgroundClick,
            painter = painterResource(MainDrawables.backgroundIcon.value),
            contentDescription = "背景",
            tooltipText = "切换背景色",
            iconSize = autoPlayIconSize,
            tint = contentColor
        )
    }
}
