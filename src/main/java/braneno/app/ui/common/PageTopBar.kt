/*
 * Builds page top bars in Compose: one with a back arrow and a title, and one with a title and
 * right-side icon buttons. Both bars get their height from rememberStatusBarHeight, which caches
 * the first nonzero top inset in IconSizeDefaults. They raise that height to 44dp when it is below
 * 40dp, add the 32dp content height, and pin a 38dp content row to the bottom. Icon buttons are
 * drawn with CompactCircleButton. A right-side action whose description is 「免广告」 is drawn with
 * AdFreeCountdownBadge instead, which shows a count tag or, for VIP, an animated crown.
 */
package braneno.app.ui.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.painterResource
import resources.Resources
import theme.AppColors
import theme.ThemeColors

// =============================================================================
// 统一常量
// =============================================================================
private val contentHeight = 32.dp      // 标题栏内容区高度
/**
 * The 8dp start padding plus this 32dp button makes 40dp, which fits inside the 48dp the back bar
 * keeps clear on each side of its title.
 */
private val buttonSize = 32.dp         // 圆形按钮尺寸
/**
 * A 24dp icon inside the 32dp button leaves 4dp on each side.
 */
private val iconSize = 24.dp           // 图标尺寸
private val titleFontSize = 16.sp      // 页面标题字号

// 首次测得大于 0 的状态栏高度后缓存，之后直接返回缓存值
@Composable
fun rememberStatusBarHeight(): Dp {
    val density = LocalDensity.current
    // Once a height is cached it is returned right away and insets are no longer read, so later
    // inset changes do not alter the result.
    if (IconSizeDefaults.sizeInitialized) return IconSizeDefaults.iconSize

    val statusBarHeight = with(density) {
        WindowInsets.statusBars.getTop(density)
    }
    val displayCutoutHeight = with(density) {
        WindowInsets.displayCutout.getTop(density)
    }
    // Takes the larger of the status bar top and the display cutout top in pixels, then converts
    // it to Dp; for example, 72px and 96px at density 3 give 96px, which is 32dp.
    val actualHeight = with(density) {
        maxOf(statusBarHeight, displayCutoutHeight).toDp()
    }

    // A zero height means no inset is reported yet. Nothing is cached then, the stored value is
    // returned as it is, and the next call measures again.
    if (actualHeight > 0.dp && !IconSizeDefaults.sizeInitialized) {
        IconSizeDefaults.iconSize = actualHeight
        IconSizeDefaults.sizeInitialized = true
    }

    return IconSizeDefaults.iconSize
}

// =============================================================================
// 紧凑型圆形按钮（32dp）
// =============================================================================
@Composable
fun CompactCircleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Size is applied after the caller's modifier and clip comes before clickable, so the touch
    // area and the bounded ripple stay within the 32dp circle; the interaction source is
    // remembered so it survives recomposition.
    Box(
        modifier = modifier
            .size(buttonSize)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

// =============================================================================
// 带返回按钮的标题栏（PageTopBarWithBack）：左侧返回箭头 + 标题
//
// ── 可配置项 ──────────────────────────────────────────────────
//   title          标题文字
//   onBackClick    返回按钮回调
//   modifier       最外层修饰符
//   titleColor     字体色
//   actionColor    返回按钮色
//   containerColor 背景色（当前未使用）
//   onActionClick  额外操作（当前未使用）
//   isCentered     标题居中（默认 true）
//
// ── 渲染层次 ──────────────────────────────────────────────────
//   Column  高度 = 状态栏高度（小于 40dp 时按 44dp）+ contentHeight，内容底部对齐
//   └─ Box  高度 38dp
//      ├─ CompactCircleButton  返回按钮，左侧留 8dp
//      ├─ Box  水平内边距 48dp，放标题（isCentered 时居中，否则左对齐）
//      └─ Box  右侧留 8dp，右侧操作区
// =============================================================================
@Composable
fun PageTopBarWithBack(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleColor: Color,
    actionColor: Color = AppColors.TopBar,      // 按钮（elements）色，可单独设置
    containerColor: Color = AppColors.TopBar,
    onActionClick: () -> Unit = {},
    isCentered: Boolean = true,
) {
    // Heights under 40dp become 44dp: a 24dp inset gives a 44 + 32 = 76dp bar, while a 48dp inset
    // is kept and gives an 80dp bar.
    val statusBarHeight = rememberStatusBarHeight().let { if (it < 40.dp) 44.dp else it }

    // Arrangement.Bottom pins the 38dp row to the bottom, so in a 76dp column the row starts 38dp
    // down, reaching 6dp above the 32dp content band into the status area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(statusBarHeight + contentHeight),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)  // 内容行高度
        ) {
            // Padding is applied before the button's own size, so the 32dp circle spans 8dp to
            // 40dp from the left edge while the whole slot is 40dp wide.
            CompactCircleButton(
                onClick = onBackClick,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 8.dp)
            ) {
                Icon(
                    painter = painterResource(Resources.back),
                    contentDescription = null,
                    tint = actionColor,
                    modifier = Modifier.size(iconSize)
                )
            }

            // CompactCircleButton 固定尺寸 32×32dp，两侧各预留 48dp 给按钮区
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp),
                contentAlignment = if (isCentered) Alignment.Center else Alignment.CenterStart
            ) {
                // Because the Text fills the padded width, textAlign does the horizontal
                // placement; on a 360dp-wide bar the title gets 360 − 96 = 264dp, and longer
                // titles are cut to one line with an ellipsis.
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = if (isCentered) TextAlign.Center else TextAlign.Start,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // 右侧操作区（目前为空）
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
            }
        }
    }
}

// =============================================================================
// 右侧图标按钮标题栏（PageTopBarWithRight）
//
// ── 可配置项 ──────────────────────────────────────────────────
//   title          标题文字
//   modifier       最外层修饰符
//   titleColor     字体色
//   actions        右侧图标按钮列表（自动横向排列）
//   containerColor 背景色（当前未使用）
//   onBackClick    当前未使用
//   customActions  自定义 Composable 槽位（优先级高于 actions）
//
// ── 渲染层次 ──────────────────────────────────────────────────
//   Column  高度 = 状态栏高度（小于 40dp 时按 44dp）+ contentHeight，内容底部对齐
//   └─ Row  高度 38dp，水平内边距 16dp
//      ├─ Box  weight(1f)，标题单行，超出省略
//      └─ Row  图标按钮，间距 4dp
//               contentDescription 为「免广告」的项显示 AdFreeCountdownBadge，
//               其余为 CompactCircleButton
// =============================================================================
@Composable
fun PageTopBarWithRight(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color,
    actions: List<RightIconData> = emptyList(),
    containerColor: Color = AppColors.TopBar,
    onBackClick: () -> Unit = {},
    customActions: (@Composable () -> Unit)? = null
) {
    val statusBarHeight = rememberStatusBarHeight().let { if (it < 40.dp) 44.dp else it }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(statusBarHeight + contentHeight),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp horizontal padding applies inside the 38dp row, so the title starts 16dp in and
        // the last action ends 16dp from the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp)  // 内容行高度
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title
            Box(
                modifier = Modifier
                    .weight(1f)
            ) {
                // The title box has weight(1f), so it is measured after the actions row and gets
                // only the remaining width; a long title is ellipsized instead of pushing the
                // icons off the bar.
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Custom Actions or Icon Actions
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // invoke() returns Unit, which is never null, so the actions list is drawn only
                // when customActions is null; a given slot replaces the list entirely.
                customActions?.invoke() ?: run {
                    // Items are laid out in list order from left to right, 4dp apart. An item
                    // whose contentDescription is exactly 「免广告」 becomes a non-VIP badge showing 0,
                    // with its tint passed as both container and text color.
                    actions.forEach { action ->
                        if (action.contentDescription == "免广告") {
                            AdFreeCountdownBadge(
                                count = 0,
                                isVip = false,
                                containerColor = action.tint,
                                textColor = action.tint,
                                onClick = action.onClick
                            )
                        } else {
                            CompactCircleButton(
                                onClick = action.onClick,
                            ) {
                                // Every item other than the badge must carry an ImageVector in
                                // icon; any other type makes this cast throw ClassCastException
                                // during composition.
                                Icon(
                                    imageVector = action.icon as androidx.compose.ui.graphics.vector.ImageVector,
                                    contentDescription = action.contentDescription,
                                    tint = action.tint,
                                    modifier = Modifier.size(iconSize)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// =============================================================================
// 免广告倒计时徽章（VIP 时显示带闪烁与缩放动画的皇冠）
// =============================================================================
@Composable
fun AdFreeCountdownBadge(
    count: Int,
    isVip: Boolean,
    containerColor: Color = AppColors.BadgeContainer,
    textColor: Color,
    iconTint: Color = AppColors.VipCrown,
    onClick: () -> Unit
) {
    val dynamicTextColor = textColor

    // Each value is assigned once in one of the two branches below, so the non-VIP path uses fixed
    // 1f values and never creates an animation.
    val crownAlpha: Float
    val crownScale: Float

    if (isVip) {
        // The transition exists only while isVip is true; switching isVip removes it or creates it
        // anew, so the crown animation restarts from its first keyframe.
        val transition = rememberInfiniteTransition(label = "crown_shimmer")
        // This value becomes the alpha of the crown's tint further down.
        crownAlpha = transition.animateFloat(
            initialValue = 1f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 300
                    1f at 0
                    1f at 60
                    1f at 300
                    durationMillis = 300
                    1f at 0
                    0.9f at 60
                    0.8f at 120
                    0.7f at 180
                    0.6f at 240
                    0.5f at 300
                },
                repeatMode = RepeatMode.Restart
            ),
            label = "crown_alpha"
        ).value
        // This value drives scaleX and scaleY of the crown's graphics layer.
        crownScale = transition.animateFloat(
            initialValue = 1f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 300
                    1f at 0
                    1f at 60
                    1f at 300
                },
                repeatMode = RepeatMode.Restart
            ),
            label = "crown_scale"
        ).value
    } else {
        crownAlpha = 1f
        crownScale = 1f
    }

    // The 6dp end padding exists only in the VIP layout, after the crown; in the non-VIP layout
    // the count tag ends flush with the row.
    Row(
        modifier = Modifier
            .clickable(shape = RoundedCornerShape(0.dp), onClick = onClick)
            .height(24.dp)
            .padding(
                end = if (isVip) 6.dp else 0.dp,
                start = 0.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // zIndex 999 draws the ad-free icon above the count tag, which is shifted 3dp left so it
        // sits under the icon's right edge.
        Icon(
            painter = painterResource(Resources.adFree),
            contentDescription = "免广告",
            modifier = Modifier
                .size(22.dp)
                .zIndex(999f),
            tint = Color.Unspecified,
        )
        if (!isVip) {
            // Square left corners and 3dp right corners make the tag look attached to the icon,
            // and the 20dp minimum width keeps a short count from shrinking the tag below that.
            Box(
                modifier = Modifier
                    .height(17.dp)
                    .defaultMinSize(minWidth = 20.dp)
                    .offset(x = (-3).dp)
                    .background(
                        ThemeColors.badgeBackground(MaterialTheme.colorScheme),
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 3.dp,
                            bottomEnd = 3.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .padding(horizontal = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // A lineHeight equal to the font size with Trim.Both removes extra space above and
                // below the digits, so they center in the 17dp tag; a count of 12 displays as
                // "12".
                Text(
                    text = count.toString(),
                    color = dynamicTextColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 11.sp,
                    style = TextStyle(
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.Both
                        )
                    )
                )
            }
        }
        if (isVip) {
            Spacer(modifier = Modifier.width(4.dp))
            // graphicsLayer scales the drawing around the icon's center without changing its 24dp
            // layout size, while the alpha is applied by copying the tint rather than through the
            // layer.
            Icon(
                painter = painterResource(Resources.vipCrown),
                contentDescription = "VIP",
                modifier = Modifier
                    .size(24.dp)
                    .graphicsLayer {
                        scaleX = crownScale
                        scaleY = crownScale
                    },
                tint = iconTint.copy(alpha = crownAlpha),
            )
        }
    }
}
