/*
 * Builds the Compose cards of a vocabulary overview screen: a current-book card with a progress
 * bar and book-switch actions, a learning-plan card with daily targets, a completion estimate and
 * a progress ring, a 2x2 stats grid, and fixed-height tiles for basic words and favorites. Each
 * card takes plain counts and callbacks from its caller and reports taps only through its lambdas.
 * No card keeps state of its own. Cards that show progress work out a 0..1 fraction themselves
 * with the same guarded division. Colors come from small composable getters that read ThemeColors
 * against MaterialTheme.colorScheme, so cards follow the current theme on recomposition, and
 * shapes come from two lazily resolved shared values.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.painterResource
import app.resources.DrawableSupplier
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.Subtraction_Add
import braneno.fu.app.generated.resources.heart
import braneno.fu.app.generated.resources.ic_export
import braneno.fu.app.generated.resources.ic_study
import braneno.fu.app.generated.resources.ic_switch_root
import org.jetbrains.compose.resources.DrawableResource
import theme.Dimens
import theme.ThemeColors
import planning.estimateLearningPlan
import androidx.compose.foundation.Canvas
import braneno.app.ui.common.StudyDefaultsSupplier
import braneno.app.ui.common.clickable
import braneno.app.ui.common.premiumCardStyle

/**
 * Outer shape of most cards here, used for both the click area and the card style. It is resolved
 * once on first access and then cached. The cast throws ClassCastException if the supplier yields
 * any other kind of shape.
 */
val cardShape: RoundedCornerShape by lazy { StudyDefaultsSupplier(18)() as RoundedCornerShape }

/**
 * Smaller shape for inner buttons and icon tiles, and also the outer shape of FavoriteCard. It is
 * lazily resolved and cast in the same way as cardShape.
 */
val innerShape: RoundedCornerShape by lazy { StudyDefaultsSupplier(19)() as RoundedCornerShape }

/**
 * Label-over-value tile, used twice in the bottom row of StatsGrid. Its click lambda is empty, so
 * a tap triggers no action from this card.
 */
@Composable
fun CoreWordCard(
    modifier: Modifier,
    label: String,
    value: String,
    valueColor: Color,
    backgroundColor: Color,
) {
    // The label always uses the theme gray; only the value color is chosen by the caller.
    val tokens = getGray()

    // The caller's modifier comes first, which is where StatsGrid's weight lands. Click area and
    // card styling then share cardShape, and padding comes last so the content sits inside the
    // styled background.
    Box(
        modifier = modifier.clickable(cardShape) {}.premiumCardStyle(cardShape, backgroundColor, 0.dp, false).padding(Dimens.spacingLg),
        contentAlignment = Alignment.TopStart,
    ) {
        Column {
            Text(text = label, color = tokens, fontSize = Dimens.textCaption, fontWeight = FontWeight.Medium, letterSpacing = 0.sp)
            Spacer(modifier = Modifier.height(Dimens.spacingXs))
            Text(text = value, color = valueColor, fontSize = Dimens.textHeadline, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Card for the book being studied. The whole card, the small switch icon and the full-width bottom
 * button all call onNavigateToBookSelect, so any of them opens book selection.
 */
@Composable
fun CurrentBookCard(
    bookName: String,
    learned: Int,
    total: Int,
    remaining: Int,
    onNavigateToBookSelect: () -> Unit,
) {
    val colorAccent = getColorAccent()
    val black = getBlack()
    val gray = getGray()
    val grayMuted = getGrayMuted()
    val bgInput = getBgInput()
    // The learned fraction is clamped to 0..1, so a learned count above total fills the bar
    // exactly once. A total of zero or less gives 0 and avoids dividing by zero.
    val learningProgress = if (total > 0) {
        (learned.toFloat() / total.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
    // Percentage with one decimal place, kept as tenths to avoid float formatting
    val progressPercent1 = (learningProgress * 100f * 10f).roundToInt()
    // Splits the tenths into a whole part and one decimal digit. For example, learned 123 of 1000
    // gives 0.123, then 123 tenths; 123 / 10 = 12 and 123 % 10 = 3, shown as 12.3. A full bar
    // gives 1000 tenths, shown as 100.0.
    val percentLabel = "${progressPercent1 / 10}.${abs(progressPercent1 % 10)}"
    // clickable sits before premiumCardStyle and padding, so the whole padded card is the tap area
    // for book selection.
    Box(modifier = Modifier.fillMaxWidth().clickable(cardShape) { onNavigateToBookSelect() }.premiumCardStyle(cardShape, getBgCard(), 6.dp, false).padding(horizontal = Dimens.spacingLg, vertical = 14.dp)) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXs), verticalAlignment = Alignment.CenterVertically) {
                    // The title appends a fixed suffix to bookName. It is followed by an accent
                    // pill with a 12% alpha background.
                    Text(text = "${bookName}核心词汇", color = black, fontSize = Dimens.textTitle, fontWeight = FontWeight.SemiBold)
                    Box(modifier = Modifier.clip(RoundedCornerShape(Dimens.radiusMd)).background(colorAccent.copy(alpha = 0.12f)).padding(horizontal = Dimens.spacingSm, vertical = Dimens.spacingXs)) {
                        Text(text = "正在学习", color = colorAccent, fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
                    }
                }
                // Compact 32.dp icon button that calls the same callback as the card body and the
                // bottom button.
                Box(
                    modifier = Modifier.clickable(innerShape) { onNavigateToBookSelect() }.size(32.dp).clip(innerShape).background(bgInput),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(painter = painterResource(Res.drawable.ic_switch_root), contentDescription = "更换词书", modifier = Modifier.size(18.dp), tint = gray)
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Border color at 60% alpha separates the title row from the progress details.
            HorizontalDivider(color = getBorder().copy(alpha = 0.6f))
            Spacer(modifier = Modifier.height(Dimens.spacingSm))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The percentage is clamped, but the counts on the right are shown exactly as
                // passed. For example, 1100 of 1000 reads 100.0% beside 1100 / 1000.
                Text(text = "学习进度 ${percentLabel}%", color = grayMuted, fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
                Text(text = "$learned / $total", color = gray, fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
            }
            Spacer(modifier = Modifier.height(Dimens.spacingXs))
            // The progress bar is a 6.dp track holding a child whose width is the learningProgress
            // fraction of the track. At 0 the fill has zero width; at 1 it covers the whole track.
            Box(modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(Dimens.radiusMd)).background(bgInput)) {
                Box(modifier = Modifier.fillMaxWidth(learningProgress).fillMaxHeight().clip(RoundedCornerShape(Dimens.radiusMd)).background(colorAccent))
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Full-width 38.dp accent button with innerShape; it is the third target that opens
            // book selection.
            Box(
                modifier = Modifier.fillMaxWidth().height(38.dp).clickable(innerShape) { onNavigateToBookSelect() }.background(colorAccent, innerShape),
                contentAlignment = Alignment.Center,
            ) {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "更换词书", color = getColorOnAccent(), fontSize = Dimens.textBody, fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.width(Dimens.spacingXs))
                    // The remaining monthly count is floored at zero for display, so a negative
                    // value from the caller shows as 0.
                    Text(text = "(本月剩余 ${maxOf(remaining, 0)} 次)", color = getColorOnAccent().copy(alpha = 0.6f), fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/**
 * Extended-words tile with the total on the left and a 38.dp ring of learned / total on the right.
 */
@Composable
fun ExtendedWordCard(
    modifier: Modifier,
    total: Int,
    learned: Int,
    textColor: Color,
    accentColor: Color,
    backgroundColor: Color,
    trackColor: Color,
    onPositioned: (LayoutCoordinates) -> Unit,
    onClick: () -> Unit,
) {
    val subtitle = getGray()

    // Uses the same clamped fraction as the other cards. A total of zero or less yields an empty
    // ring.
    val progressRaw = if (total > 0) {
        (learned.toFloat() / total.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
    // onGloballyPositioned is placed before clickable, styling and padding, so the coordinates it
    // reports cover the tile's full padded bounds.
    Box(modifier = modifier.onGloballyPositioned(onPositioned).clickable(cardShape) { onClick() }.premiumCardStyle(cardShape, backgroundColor, 0.dp, false).padding(Dimens.spacingLg)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text(text = "扩展词", color = subtitle, fontSize = Dimens.textCaption, fontWeight = FontWeight.Medium, letterSpacing = 0.sp)
                Spacer(modifier = Modifier.height(Dimens.spacingXs))
                Text(text = total.toString(), color = textColor, fontSize = Dimens.textHeadline, fontWeight = FontWeight.SemiBold)
            }
            // The ring shows learned progress, while the number beside it is the total count, not
            // the learned count.
            VocabularyProgressRing(progress = progressRaw, size = 38.dp, strokeWidth = 4.dp, trackColor = trackColor, progressColor = accentColor)
        }
    }
}

/**
 * Fixed 112.dp favorites tile that shows how many words are saved.
 */
@Composable
fun FavoriteCard(modifier: Modifier, count: Int, onClick: () -> Unit) {
    val black = getBlack()
    val grayMuted = getGrayMuted()
    val bgInput = getBgInput()
    getBorder()
    getCardAlpha()

    val iconTint = ThemeColors.decorIconTint(MaterialTheme.colorScheme)
    // Uses innerShape rather than cardShape, both for the click area and for premiumCardStyle.
    Box(modifier = modifier.height(112.dp).clickable(innerShape) { onClick() }.premiumCardStyle(innerShape, ThemeColors.bgCard(MaterialTheme.colorScheme), 0.dp, false).padding(horizontal = Dimens.spacingLg, vertical = Dimens.spacingSm)) {
        // The large heart is declared first in the Box, so the Column draws over it. Anchored
        // bottom-end, it sits behind the text as decoration tinted with decorIconTint.
        Icon(painter = painterResource(Res.drawable.heart), contentDescription = null, tint = iconTint, modifier = Modifier.size(52.dp).align(Alignment.BottomEnd))
        // SpaceBetween over fillMaxSize pins the small icon circle to the top and the two text
        // lines to the bottom of the padded area.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
            Box(modifier = Modifier.size(32.dp).clip(CircleShape).background(bgInput), contentAlignment = Alignment.Center) {
                Icon(painter = painterResource(Res.drawable.heart), contentDescription = null, modifier = Modifier.size(Dimens.iconSizeSm), tint = ThemeColors.colorTertiary(MaterialTheme.colorScheme))
            }
            Column {
                Text(text = "我的收藏", color = black, fontSize = Dimens.textBody, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = "已收藏 $count 个单词", color = grayMuted, fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Learning-plan card with daily new and review targets on the left and a core-word progress ring
 * on the right. Below them sit a completion estimate and two equal action buttons.
 */
@Composable
fun LearningPlanCard(
    newWordsToday: Int,
    reviewWordsToday: Int,
    learnedCoreWords: Int,
    totalCoreWords: Int,
    studyDays: Int,
    onAdjustPlan: () -> Unit,
    onRelearn: () -> Unit,
    isRelearning: Boolean,
) {
    val black = getBlack()
    val gray = getGray()
    val border = getBorder()
    val ringTrack = getRingTrack()
    val colorAccent = getColorAccent()
    val colorAccentDim = getColorAccentDim()
    val colorOnAccent = getColorOnAccent()
    // Core-word fraction clamped to 0..1. A totalCoreWords of zero or less gives an empty ring.
    val progress = if (totalCoreWords > 0) {
        (learnedCoreWords.toFloat() / totalCoreWords.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
    // The estimate is requested on every recomposition from total, learned and daily new words.
    // Its result is nullable and is read here only through remainingWords,
    // estimatedCompletionDateLabel and studyDaysNeeded.
    val completionEstimate = estimateLearningPlan(
        totalCoreWords,
        learnedCoreWords,
        newWordsToday,
    )
    // Branch order matters. No book (total ≤ 0) wins even when an estimate exists, null means no
    // estimate could be made, and remainingWords ≤ 0 means finished. Only otherwise are the date
    // label and day count shown; completionEstimate is smart-cast to non-null after the null
    // branch.
    val estimateText = when {
        totalCoreWords <= 0 -> "选择词书后即可显示核心词完成时间"
        completionEstimate == null -> "当前计划暂时无法估算核心词完成时间"
        completionEstimate.remainingWords <= 0 -> "当前核心词已全部完成"
        else -> "预计 ${completionEstimate.estimatedCompletionDateLabel} 完成，还需 ${completionEstimate.studyDaysNeeded} 天"
    }
    Box(modifier = Modifier.fillMaxWidth().clickable(cardShape) {}.premiumCardStyle(cardShape, ThemeColors.bgCard(MaterialTheme.colorScheme), 0.dp, false).padding(Dimens.spacingXl)) {
        Column {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingLg)) {
                    // The first stat uses the accent color pair. The review stat below uses the
                    // secondary pair and the lazily resolved dailyReviewIcon.
                    LabeledStat(Res.drawable.Subtraction_Add, colorAccent, colorAccentDim, "每日新词", newWordsToday.toString())
                    LabeledStat(
                        dailyReviewIcon,
                        ThemeColors.colorSecondary(MaterialTheme.colorScheme),
                        ThemeColors.colorSecondaryDim(MaterialTheme.colorScheme),
                        "每日复习",
                        reviewWordsToday.toString(),
                    )
                }
                // The Box centers the text column over the 88.dp ring, so the study-day count
                // appears inside a ring that shows core-word progress, not days.
                Box(contentAlignment = Alignment.Center) {
                    VocabularyProgressRing(progress = progress, size = 88.dp, strokeWidth = 6.dp, trackColor = ringTrack, progressColor = colorAccent)
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = "${studyDays} 天", color = black, fontSize = Dimens.textDisplay, fontStyle = FontStyle.Italic, fontWeight = FontWeight.SemiBold)
                        Text(text = "已学", color = gray, fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            Spacer(modifier = Modifier.height(Dimens.spacingLg))
            Text(text = estimateText, color = black, fontSize = Dimens.textBody, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
            Spacer(modifier = Modifier.height(Dimens.spacingXl))
            // Both buttons take weight 1f, so they split the row width evenly after the spacingSm
            // gap.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm), verticalAlignment = Alignment.Top) {
                Box(
                    modifier = Modifier.weight(1f).clickable(innerShape) { onAdjustPlan() }.background(colorAccent, innerShape).padding(vertical = Dimens.spacingMd),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "调整计划", color = colorOnAccent, fontSize = Dimens.textBody, fontWeight = FontWeight.SemiBold)
                }
                // While isRelearning is true, taps are ignored and the label switches to the
                // in-progress text. onRelearn cannot fire again until the caller clears the flag.
                Box(
                    modifier = Modifier.weight(1f).clickable(innerShape) { if (!isRelearning) onRelearn() }.background(border, innerShape).padding(vertical = Dimens.spacingMd),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = if (isRelearning) "重新学习中..." else "重新学习", color = gray, fontSize = Dimens.textBody, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/**
 * Basic-words tile, 112.dp tall like FavoriteCard, with the icon and ring at the top and the title
 * and counts at the bottom.
 */
@Composable
fun SimpleWordsCard(
    modifier: Modifier,
    learned: Int,
    total: Int,
    onPositioned: (LayoutCoordinates) -> Unit,
    onClick: () -> Unit,
) {
    val black = getBlack()
    val gray = getGray()
    val ringTrack = getRingTrack()
    val colorAccent = getColorAccent()
    val colorAccentDim = getColorAccentDim()
    getCardAlpha()
    val progress = if (total > 0) {
        (learned.toFloat() / total.toFloat()).coerceIn(0f, 1f)
    } else {
        0f
    }
    // As in ExtendedWordCard, onGloballyPositioned comes before clickable and padding, so the
    // reported coordinates span the whole tile.
    Box(modifier = modifier.height(112.dp).onGloballyPositioned(onPositioned).clickable(cardShape) { onClick() }.premiumCardStyle(cardShape, ThemeColors.bgCard(MaterialTheme.colorScheme), 0.dp, false).padding(horizontal = Dimens.spacingLg, vertical = Dimens.spacingSm)) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Box(modifier = Modifier.size(32.dp).clip(CircleShape).background(colorAccentDim), contentAlignment = Alignment.Center) {
                    Icon(painter = painterResource(Res.drawable.ic_study), contentDescription = null, modifier = Modifier.size(Dimens.iconSizeSm), tint = colorAccent)
                }
                // The ring uses the tertiary theme color, while the icon circle uses the accent
                // pair.
                VocabularyProgressRing(progress = progress, size = 38.dp, strokeWidth = 4.dp, trackColor = ringTrack, progressColor = ThemeColors.colorTertiary(MaterialTheme.colorScheme))
            }
            Column {
                Text(text = "基础词", color = black, fontSize = Dimens.textBody, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(2.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "$learned / $total", color = gray, fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
                    // This small row has its own clickable but calls the same onClick as the whole
                    // tile.
                    Row(
                        modifier = Modifier.clickable(RoundedCornerShape(Dimens.radiusSm)) { onClick() },
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painter = painterResource(Res.drawable.ic_export), contentDescription = null, modifier = Modifier.size(14.dp), tint = colorAccent)
                        Text(text = "导出", color = colorAccent, fontSize = Dimens.textCaption, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

/**
 * Total-words tile with a fixed caption. The value arrives already formatted as text, and the
 * click lambda is empty.
 */
@Composable
fun StatCard(
    modifier: Modifier,
    value: String,
    valueColor: Color,
    backgroundColor: Color,
) {
    val gray = getGray()

    Box(modifier = modifier.clickable(cardShape) {}.premiumCardStyle(cardShape, backgroundColor, 0.dp, false).padding(Dimens.spacingLg)) {
        Column {
            Text(text = "总词量", color = gray, fontSize = Dimens.textCaption, fontWeight = FontWeight.Medium, letterSpacing = 0.sp)
            Spacer(modifier = Modifier.height(Dimens.spacingXs))
            Text(text = value, color = valueColor, fontSize = Dimens.textHeadline, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Lays out a 2x2 grid: total and extended words on top, mastered and pending-review core counts
 * below. Each cell has weight 1f with spacingSm gaps. Only the extended tile gets an action and
 * reports its position, forwarded from onExtendedPositioned and onExtendedClick.
 */
@Composable
fun StatsGrid(
    total: Int,
    mastered: Int,
    pendingReview: Int,
    extendedTotal: Int,
    extendedLearned: Int,
    onExtendedPositioned: (LayoutCoordinates) -> Unit,
    onExtendedClick: () -> Unit,
) {
    val black = getBlack()
    val colorAccent = getColorAccent()
    val ringTrack = getRingTrack()
    getCardAlpha()
    // All three background values resolve to the same bgCard color; totalBackground is also passed
    // to ExtendedWordCard.
    val totalBackground = ThemeColors.bgCard(MaterialTheme.colorScheme)
    val masteredBackground = ThemeColors.bgCard(MaterialTheme.colorScheme)
    val pendingBackground = ThemeColors.bgCard(MaterialTheme.colorScheme)
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.spacingSm)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm)) {
            StatCard(modifier = Modifier.weight(1f), value = total.toString(), valueColor = black, backgroundColor = totalBackground)
            // Accent color serves as both the value text color and the ring color of the extended
            // tile.
            ExtendedWordCard(
                modifier = Modifier.weight(1f),
                total = extendedTotal,
                learned = extendedLearned,
                textColor = colorAccent,
                accentColor = colorAccent,
                backgroundColor = totalBackground,
                trackColor = ringTrack,
                onPositioned = onExtendedPositioned,
                onClick = onExtendedClick,
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm)) {
            CoreWordCard(
                modifier = Modifier.weight(1f),
                label = "核心已掌握",
                value = mastered.toString(),
                valueColor = ThemeColors.colorSecondary(MaterialTheme.colorScheme),
                backgroundColor = masteredBackground,
            )
            CoreWordCard(
                modifier = Modifier.weight(1f),
                label = "核心待复习",
                value = pendingReview.toString(),
                valueColor = ThemeColors.colorTertiary(MaterialTheme.colorScheme),
                backgroundColor = pendingBackground,
            )
        }
    }
}

/**
 * Each color getter reads MaterialTheme.colorScheme, so it must be called from composition. Only
 * getBgCard is private to this file.
 */
@Composable
private fun getBgCard(): Color = ThemeColors.bgCard(MaterialTheme.colorScheme)

@Composable
fun getBgInput(): Color = ThemeColors.bgInput(MaterialTheme.colorScheme)

@Composable
fun getBlack(): Color = ThemeColors.black(MaterialTheme.colorScheme)

@Composable
fun getBorder(): Color = ThemeColors.border(MaterialTheme.colorScheme)

/**
 * Returns whatever ThemeColors.cardAlpha gives; no return type is declared.
 */
@Composable
fun getCardAlpha() = ThemeColors.cardAlpha(MaterialTheme.colorScheme)

@Composable
fun getColorAccent(): Color = ThemeColors.colorAccent(MaterialTheme.colorScheme)

@Composable
fun getColorAccentDim(): Color = ThemeColors.colorAccentDim(MaterialTheme.colorScheme)

@Composable
fun getColorOnAccent(): Color = ThemeColors.colorOnAccent(MaterialTheme.colorScheme)

@Composable
fun getGray(): Color = ThemeColors.gray(MaterialTheme.colorScheme)

@Composable
fun getGrayMuted(): Color = ThemeColors.grayMuted(MaterialTheme.colorScheme)

/**
 * Track color is the border color at 55% alpha. Every ring drawn by the cards here uses it,
 * ExtendedWordCard through StatsGrid.
 */
@Composable
fun getRingTrack(): Color = ThemeColors.border(MaterialTheme.colorScheme).copy(alpha = 0.55f)

/** Icon of the daily review goal (restart_alt). */
private val dailyReviewIcon: DrawableResource by lazy { DrawableSupplier(27).invoke() as DrawableResource }

/** A track circle with the progress arc over it, drawn by [ProgressRingPainter]. */
@Composable
fun VocabularyProgressRing(progress: Float, size: Dp, strokeWidth: Dp, trackColor: Color, progressColor: Color) {
    // The Canvas is a square of the given size. The painter receives the stroke width, both colors
    // and the progress value, which every caller in this file clamps to 0..1 first.
    Canvas(modifier = Modifier.size(size), onDraw = ProgressRingPainter(strokeWidth, trackColor, progress, progressColor))
}

/** An icon on a tinted circle beside a caption and its value. */
@Composable
fun LabeledStat(icon: DrawableResource, color: Color, dimColor: Color, label: String, value: String) {
    // A 32.dp tinted circle holds the icon, followed by the caption in gray over the value in
    // black at title size.
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(32.dp).clip(CircleShape).background(dimColor), contentAlignment = Alignment.Center) {
            Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(Dimens.iconSizeSm), tint = color)
        }
        Column {
            Text(text = label, color = getGray(), fontSize = Dimens.textCaption, fontWeight = FontWeight.Medium)
            Text(text = value, color = getBlack(), fontSize = Dimens.textTitle, fontWeight = FontWeight.SemiBold)
        }
    }
}
