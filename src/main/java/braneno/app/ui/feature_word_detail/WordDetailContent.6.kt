package braneno.app.ui.feature_word_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.Res
import resources.ic_exam
import theme.AppTheme
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.app.ui.common.clickableDefaultShape
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer

@Composable
fun PastExamListCard(
    example: WordPastExamExample,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    textColor: Color,
    accentColor: Color,
    onWordClick: (String) -> Unit,
    hasDefinition: (String) -> Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.dp, RoundedCornerShape(16.dp), clip = false)
            .clipRoundedCornersWith(16f)
            .background(backgroundColor)
            .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        RichClickableText(
            text = example.sentence,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = englishFont,
            color = textColor,
            lineHeight = 22.sp,
            highlightColor = accentColor,
            backgroundColor = backgroundColor,
            chineseFont = chineseFont,
            onWordClick = onWordClick,
            hasDefinition = hasDefinition,
        )
        Text(
            text = example.translation,
            color = WordDetailStyles.mutedColor,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            lineHeight = 20.sp,
        )
        // The exam-type line sits in its own block so its formatted text stays local to this card.
        run {
            val typesRaw = formatExamTypes(example)
            Text(
                typesRaw,
                color = WordDetailStyles.mutedColor.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont,
                fontStyle = androidx.compose.ui.text.font.FontStyle.Italic,
            )
        }
    }
}

@Composable
fun PastExamsSection(
    exams: List<WordPastExamExample>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    textColor: Color,
    accentColor: Color,
    cardBackground: Color,
    primaryColor: Color = AppTheme.AppColors.primary,
    subtleColor: Color = AppTheme.AppColors.subtle,
    modifier: Modifier = Modifier,
    onExamClick: (WordPastExamExample) -> Unit,
    scrollResetKey: Any?,
    onExamLongClick: (WordPastExamExample) -> Unit = {},
    onMoreClick: () -> Unit,
) {
    // An exam is dropped only when both its sentence and its translation are blank; a card with
    // just one of them still shows. The dots and the carousel both count this filtered list.
    val validExams = exams.filter { !(it.sentence.isBlank() && it.translation.isBlank()) }
    val wdCS = WordDetailStyles.buildColorScheme(accentColor)

    val listState = rememberLazyListState()

    // Scrolling back to the first card whenever the key changes, so a new set of exams doesn't
    // open at the previous scroll position.
    LaunchedEffect(scrollResetKey) {
        listState.scrollToItem(0)
    }
    val currentPage = remember { mutableIntStateOf(0) }

    // The current page is the visible item with the widest on-screen span, not the first visible
    // one, so a card scrolled mostly off the left edge doesn't keep its dot lit. Example: viewport
    // 360, item 0 at offset -200 size 300 shows 100px, item 1 at offset 110 size 300 shows 250px,
    // so page 1 wins.
    LaunchedEffect(listState) {
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val viewportWidth = layoutInfo.viewportEndOffset
            layoutInfo.visibleItemsInfo
                .filter { item ->
                    val left = item.offset
                    val right = item.offset + item.size
                    // item must be at least partially visible
                    left < viewportWidth && right > 0
                }
                .maxByOrNull { item ->
                    val left = item.offset.coerceAtLeast(0)
                    // Clamping both ends to the viewport measures only the visible part; an item
                    // partly past either edge counts just its on-screen width.
                    val right = (item.offset + item.size).coerceAtMost(viewportWidth)
                    (right - left).coerceAtLeast(0)
                }?.index ?: 0
        }.collect { currentPage.intValue = it }
    }

    val headerScrollOffset = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标题行："历年真题" 左 + "全部"二级按钮 右
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SectionHeader(Res.drawable.ic_exam, "历年真题", chineseFont, accentColor)
            Text(
                "全部 >",
                modifier = Modifier.clickableDefaultShape(onMoreClick),
                color = wdCS.secondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont,
            )
        }

        Spacer(Modifier.height(6.dp))

        // With no valid exams only the header is drawn; the "全部" button still works.
        if (validExams.isNotEmpty()) {
            // 横向轮播
            val itemsFn = remember(
                validExams, textColor, density, englishFont,
                accentColor, primaryColor, chineseFont, onExamClick, onExamLongClick,
            ) {
                WordDetailPastExamsCarouselItems(
                    validExams = validExams,
                    textColor = textColor,
                    density = density,
                    headerScrollOffset = headerScrollOffset,
                    englishFont = englishFont,
                    accentColor = accentColor,
                    primaryColor = primaryColor,
                    chineseFont = chineseFont,
                    onExamClick = onExamClick,
                    onExamLongClick = onExamLongClick,
                )
            }

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content = itemsFn,
            )

            // 页面指示点
            spacer(10f)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One dot per valid exam, matching the carousel items one to one, so currentPage
                // indexes straight into this range; with no visible item it falls back to 0.
                repeat(validExams.size) { index ->
                    val isActive = index == currentPage.intValue
                    Box(
                        Modifier
                            .size(if (isActive) 6.dp else 5.dp)
                            .clip(CircleShape)
                            .background(
                                if (isActive) accentColor.copy(alpha = 0.45f)
                                else accentColor.copy(alpha = 0.15f)
                            )
                    )
                    // Gaps go only between dots, so n dots get n - 1 spacers and the row stays
                    // centred.
                    if (index < validExams.size - 1) {
                        androidx.compose.foundation.layout.Spacer(Modifier.width(5.dp))
                    }
                }
            }
        }
    }
}
