/*
 * Draws a horizontally scrolling row of chapter chips from the fixed title list, highlights the
 * chip whose index equals currentChapter, and reports taps through onChipClick. A thin progress
 * bar below fills in proportion to the current chapter. A tap does not change the highlight by
 * itself; only a new currentChapter from the caller does, and that also restarts the scroll
 * effect. The scroll target and the bar width both come from the same ratio, currentChapter /
 * (size - 1), so the first chapter maps to 0 and the last to full.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import braneno.catalog.app.data.local.db.clipRoundedCorners
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer

// ─── 词根词缀配色 ─────────────────────────────────────────────────────────────

private val AffixBlue   = Color(0xFF03AFB9)
/**
 * The two ends of the gradient used by the selected chip and the progress fill; unselected chips
 * use faded alpha copies of the same pair.
 */
private val AffixPurple = Color(0xFF5A3D99)

// ─── 章节目录标题 ─────────────────────────────────────────────────────────────

private val chapterTitles = listOf(
    "词源学",
    "词汇来源",
    "词根词缀",
    "构词公式",
    "前缀分类",
    "后缀分类",
    "词根分类",
    "词根手册",
    "音变简介",
    "格林定律",
    "前缀同化",
    "字母脱落",
    "元音音变",
    "c/g软化",
    "实战拆词",
)

// ─── 目录导航栏 ───────────────────────────────────────────────────────────────

/**
 * 目录胶囊导航栏：每个胶囊显示章节简称，支持点击跳转。
 * 当前章节高亮显示；目录随之自动滚动。
 * 导航栏下方附薄型进度条，反映整体阅读进度。
 *
 * @param currentChapter 0-based 当前章节下标
 * @param onChipClick    点击回调，参数为被点击章节的下标（0-based）
 */
@Composable
fun ChapterNavBar(
    currentChapter: Int,
    onChipClick: (Int) -> Unit,
) {
    val scrollState = rememberScrollState()
    val scope       = rememberCoroutineScope()

    // 当前章节变化时滚动目录
    LaunchedEffect(currentChapter) {
        // The size > 1 guard prevents division by zero. Multiplying before the integer division
        // keeps precision: with maxValue 600 and chapter 7 of 15, the target is 600 * 7 / 14 =
        // 300, the middle of the scroll range.
        val target = if (chapterTitles.size > 1) {
            scrollState.maxValue * currentChapter / (chapterTitles.size - 1)
        } else {
            0
        }
        // The animation runs in the remembered composition scope rather than directly in the
        // effect's own coroutine.
        scope.launch { scrollState.animateScrollTo(target) }
    }

    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The list index is the 0-based chapter number, so the title order here must match the
            // caller's chapter numbering for both the highlight and the tap callback.
            chapterTitles.forEachIndexed { index, title ->
                val selected = (currentChapter == index)
                Box(
                    modifier = Modifier
                        .clipRoundedCornersWith(20f)
                        .background(
                            brush = if (selected) {
                                // The selected chip gets the full-strength gradient and no border.
                                // Unselected chips get a 10% alpha gradient plus a 25% alpha
                                // outline, with the border shape's 20dp corners matching the 20f
                                // clip.
                                Brush.linearGradient(listOf(AffixBlue, AffixPurple))
                            } else {
                                Brush.linearGradient(
                                    listOf(AffixBlue.copy(alpha = 0.1f), AffixPurple.copy(alpha = 0.1f))
                                )
                            },
                        )
                        .then(
                            if (!selected) Modifier.border(1.dp, AffixBlue.copy(alpha = 0.25f), RoundedCornerShape(20.dp))
                            else Modifier
                        )
                        .clickable { onChipClick(index) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The text is white on the solid selected gradient and AffixBlue on the pale
                    // unselected background.
                    Text(
                        text = title,
                        color = if (selected) Color.White else AffixBlue,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }

        spacer(6f, Modifier)

        // ── 进度条（当前章节 / 总章节）──
        Box(
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .clipRoundedCornersWith(1f)
                .background(AffixBlue.copy(alpha = 0.12f)),
        ) {
            // For example, chapter 7 of 15 gives 7 / 14 = 0.5, a half-filled bar, and chapter 14
            // gives 1.0.
            val fraction = if (chapterTitles.size > 1) {
                currentChapter.toFloat() / (chapterTitles.size - 1)
            } else {
                0f
            }
            // coerceIn keeps the fill width between empty and full when currentChapter falls
            // outside 0..size-1; for example, -1 gives zero width.
            Box(
                Modifier
                    .fillMaxWidth(fraction.coerceIn(0f, 1f))
                    .height(2.dp)
                    .clipRoundedCornersWith(1f)
                    .background(
                        Brush.linearGradient(listOf(AffixBlue, AffixPurple))
                    ),
            )
        }
    }
}
