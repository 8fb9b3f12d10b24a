/*
 * Renders the word-decryption study page as one scrolling column of fifteen numbered lesson cards,
 * with a top bar, a scroll progress bar and a chapter bar. wordDecryptionRoute owns the
 * ScrollState, derives the progress fraction from it and hands the same state to
 * WordDecryptionContent. That content wraps each lesson in a Box whose modifier writes a centring
 * scroll offset into a shared snapshot map keyed by section index. The map drives both the
 * highlighted chip, via a derived index, and chip taps, which animate to the stored offset once
 * the section has been measured. Each lesson goes through sectionCard, and each non-empty body
 * turns one StudyContent list into a card per element.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.app.ui.common.StudyDictionaryTopBar
import braneno.fu.app.ui.feature_study.sub_study.StudyContent
import theme.textPrimary
import kotlinx.coroutines.launch
import theme.pageBackground
import braneno.ads.app.platform.rememberPageSharer

/**
 * Header gradient start for section 01, paired with brandTeal.
 */
val brandGreen = Color(0xFF03AFB9)

val brandTeal = Color(0xFF027B83)

/**
 * Root gradient pair, shared by the RootTeachingCard banner and the headers of sections 07 and 08.
 */
val rootGradientStart = Color(0xFF7C5CBF)

val rootGradientEnd = Color(0xFF5A3D99)

val silentBlue = Color(0xFFEA8C3D)

val etymologyBlue = Color(0xFFB8620A)

/**
 * With palatalGreen, the tag background and text colour for the prefix rows in RootTeachingCard.
 */
val grimmAmber = Color(0xFFE0F7FA)

val palatalGreen = Color(0xFF006064)

/**
 * With prefixTeal, the tag background and text colour for each part in PracticeWordCard.
 */
val practicePurple = Color(0xFFEDE7F6)

val prefixTeal = Color(0xFF4527A0)

/**
 * With vowelGold, the tag background and text colour for the suffix rows in RootTeachingCard.
 */
val prefixPink = Color(0xFFFFF3E0)

val vowelGold = Color(0xFFE65100)

/**
 * Draws one prefix-assimilation group as a card: a teal gradient header holding the prefix and its
 * rule, then one row per example. Each example is destructured into three components (original,
 * result, description), so the element type must provide component1 to component3. A hairline
 * divider is drawn only between rows. With three examples, dividers follow idx 0 and 1 but not idx
 * 2 (lastIndex). An empty list gives a header with no rows and no dividers.
 */
@Composable
fun AssimGroupCard(group: AssimGroup) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF8F9FA)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFF00838F),
                            Color(0xFF006064)
                        )
                    )
                )
                .padding(horizontal = 14.dp, vertical = 9.dp),
        ) {
            Text(
                text = group.prefix,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = group.rule,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 11.sp,
            )
        }
        group.examples.forEachIndexed { idx, (orig, result, desc) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0xFFE0F7FA))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                ) {
                    // The original form sits in a small tinted tag, so it reads apart from the
                    // result beside it.
                    Text(orig, color = Color(0xFF006064), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                }
                Spacer(Modifier.width(8.dp))
                // A fixed 110dp width keeps every result in the same column across rows, and the
                // description takes whatever width remains.
                Text(
                    text = result,
                    modifier = Modifier.width(110.dp),
                    color = Color(0xFF0F1C2A),
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = desc,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF6B7785),
                    fontSize = 12.sp,
                )
            }
            if (idx < group.examples.lastIndex) HorizontalDivider(
                Modifier.padding(
                    horizontal = 14.dp
                ), 0.5.dp, Color(0xFFEEEEEE)
            )
        }
    }
}

/**
 * One derivation line: a coloured tag for left, an arrow, the italic middle text, and right pushed
 * to the end edge. The tag colours come from the caller, so prefix and suffix lists can share this
 * row with different palettes.
 */
@Composable
fun ExampleDerivationRow(
    left: String,
    middle: String,
    right: String,
    tagBg: Color,
    tagTxt: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFF8F9FA))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .background(tagBg)
                .padding(horizontal = 8.dp, vertical = 3.dp),
        ) {
            Text(left, color = tagTxt, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
        Text("  →  ", color = Color(0xFFBDBDBD), fontSize = 14.sp)
        Text(
            text = middle,
            color = Color(0xFF0F1C2A),
            fontSize = 14.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.SemiBold,
        )
        // The weighted spacer absorbs the free width, which keeps right flush to the row's end
        // however short middle is.
        Spacer(Modifier.weight(1f))
        Text(right, color = Color(0xFF6B7785), fontSize = 12.sp)
    }
}

/**
 * Draws one sound-change rule as a card. colorA and colorB form the header gradient, and colorA
 * also tints each example's arrow, so the whole card follows the caller's palette. The header sets
 * the change text beside its description, and every example row shows from, an arrow, to and
 * meaning. Dividers appear only between examples, as in AssimGroupCard.
 */
@Composable
fun PhoneticRuleCard(rule: PhoneticRule, colorA: Color, colorB: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF8F9FA)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.linearGradient(listOf(colorA, colorB)))
                .padding(horizontal = 14.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                rule.change,
                color = Color.White,
                fontSize = 18.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.SemiBold
            )
            // Weight 1 gives the description all the width the change text leaves, so long
            // descriptions wrap instead of pushing the change off the row.
            Text(
                rule.desc,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 10.dp),
                color = Color.White.copy(alpha = 0.85f),
                fontSize = 11.sp
            )
        }
        rule.examples.forEachIndexed { idx, ex ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weights 1.8 : 1.2 : 1 split the width left after the arrow and the 8dp
                // spacer. With 400dp left, from gets 180dp, to gets 120dp and meaning gets 100dp.
                Text(
                    text = ex.from,
                    modifier = Modifier.weight(1.8f),
                    color = Color(0xFF6B7785),
                    fontSize = 13.sp,
                    fontStyle = FontStyle.Italic,
                )
                Text("→", color = colorA, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = ex.to,
                    modifier = Modifier.weight(1.2f),
                    color = Color(0xFF0F1C2A),
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    ex.meaning,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF9E9E9E),
                    fontSize = 12.sp
                )
            }
            if (idx < rule.examples.lastIndex) {
                HorizontalDivider(
                    Modifier.padding(horizontal = 14.dp),
                    0.5.dp,
                    Color(0xFFEEEEEE)
                )
            }
        }
    }
}

/**
 * Shows how a practice word breaks down. The word comes first, then one row per part pair (prefix,
 * meaning), then a divider and the conclusion marked with a check.
 */
@Composable
fun PracticeWordCard(card: PracticeWord) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF8F9FA))
            .padding(14.dp)
    ) {
        Text(
            card.word,
            color = Color(0xFF0F1C2A),
            fontSize = 17.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(8.dp))
        card.parts.forEach { (prefix, meaning) ->
            Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                // A fixed 90dp tag width lines up all the meanings in one column whatever the
                // length of the prefix.
                Box(
                    modifier = Modifier
                        .width(90.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(practicePurple)
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    Text(prefix, color = prefixTeal, fontSize = 12.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.SemiBold)
                }
                Spacer(Modifier.width(8.dp))
                Text(meaning, color = Color(0xFF6B7785), fontSize = 12.sp)
            }
        }
        Spacer(Modifier.height(8.dp))
        HorizontalDivider(color = Color(0xFFEEEEEE))
        Spacer(Modifier.height(8.dp))
        Text("✓ ${card.conclusion}", color = Color(0xFF2E7D32), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Emits several siblings straight into the caller's layout rather than one container: the gradient
 * root banner, then the prefix rows, the suffix rows and the derivation card. How they stack
 * therefore depends on the caller. searchComposable wraps each call in its own Column. The prefix
 * and suffix example triples are passed in order as left, middle and right to
 * ExampleDerivationRow, and the two lists use different tag palettes.
 */
@Composable
fun RootTeachingCard(entry: RootEntry) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                Brush.linearGradient(
                    listOf(
                        rootGradientStart,
                        rootGradientEnd
                    )
                )
            )
            .padding(16.dp),
    ) {
        Column(modifier = Modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label, the italic root and its bracketed meaning share a row, centred
                // vertically against the larger 22sp root text.
                Text("词根：", color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
                Text(
                    text = entry.root,
                    color = Color.White,
                    fontSize = 22.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "（${entry.meaning}）",
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 14.sp
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(entry.origin, color = Color.White.copy(alpha = 0.65f), fontSize = 12.sp, fontStyle = FontStyle.Italic)
        }
    }
    Spacer(Modifier.height(12.dp))

    SubTitle("常见前缀搭配：")
    Spacer(Modifier.height(8.dp))
    entry.prefixExamples.forEach { (root, prefix, word) ->
        ExampleDerivationRow(root, prefix, word, grimmAmber, palatalGreen)
        Spacer(Modifier.height(6.dp))
    }
    Spacer(Modifier.height(8.dp))

    SubTitle("常见后缀搭配：")
    Spacer(Modifier.height(8.dp))
    entry.suffixExamples.forEach { (root, suffix, word) ->
        ExampleDerivationRow(root, suffix, word, prefixPink, vowelGold)
        Spacer(Modifier.height(6.dp))
    }
    Spacer(Modifier.height(12.dp))

    SubTitle("含义演变过程：")
    Spacer(Modifier.height(8.dp))
    // The derivation's steps, result and meaning are passed straight to FormulaExampleCard.
    val d = entry.derivation
    FormulaExampleCard(d.steps, d.result, d.meaning)
}

/**
 * Each Section* composable only fixes the header number label, title, gradient and optional
 * subtitle for sectionCard and picks its body lambda. The number label is display text. Where the
 * card appears is set by its Box index in WordDecryptionContent, which for each one is the label
 * minus one.
 */
@Composable
fun SectionEtymology() {
    sectionCard(
        number = "01",
        title = "什么是词源学？",
        gradientStart = brandGreen,
        gradientEnd = brandTeal,
        body = emptyStateComposable,
    )
}

@Composable
fun SectionGrimmLaw() {
    // No subtitle is passed in SectionEtymology or here in the other cards without one, so their
    // header shows the title alone.
    sectionCard(
        number = "10",
        title = "格林定律",
        gradientStart = Color(0xFF1565C0),
        gradientEnd = Color(0xFF0D47A1),
        subtitle = "日耳曼语辅音系统性推移",
        body = rootListComposable,
    )
}

@Composable
fun SectionPalatalization() {
    sectionCard(
        number = "14",
        title = "c / g 软化（Palatalization）",
        gradientStart = Color(0xFF2E7D32),
        gradientEnd = Color(0xFF1B5E20),
        body = chipComposable,
    )
}

@Composable
fun SectionPracticeGuide() {
    sectionCard(
        number = "15",
        title = "实战：如何拆解一个生词",
        gradientStart = Color(0xFF03AFB9),
        gradientEnd = Color(0xFF5A3D99),
        body = progressComposable,
    )
}

@Composable
fun SectionPrefixAssimilation() {
    sectionCard(
        number = "11",
        title = "前缀同化",
        gradientStart = Color(0xFF00838F),
        gradientEnd = Color(0xFF006064),
        subtitle = "prefix assimilation",
        body = filterComposable,
    )
}

@Composable
fun SectionPrefixGuide() {
    sectionCard(
        number = "05",
        title = "前缀分类详解",
        gradientStart = Color(0xFFC62828),
        gradientEnd = Color(0xFFB71C1C),
        subtitle = "7大类，掌握 30+ 高频前缀",
        body = toolbarComposable,
    )
}

@Composable
fun SectionRootClassification() {
    sectionCard(
        number = "07",
        title = "词根语义分类",
        gradientStart = rootGradientStart,
        gradientEnd = rootGradientEnd,
        subtitle = "5大类，快速建立词根记忆网络",
        body = tabComposable,
    )
}

@Composable
fun SectionRootHandbook() {
    sectionCard(
        number = "08",
        title = "高频词根手册",
        gradientStart = rootGradientStart,
        gradientEnd = rootGradientEnd,
        subtitle = "5 个词根，理解 50+ 个单词",
        body = searchComposable,
    )
}

@Composable
fun SectionSilentLetters() {
    sectionCard(
        number = "12",
        title = "字母脱落（Silent Letters）",
        gradientStart = Color(0xFF6A1B9A),
        gradientEnd = Color(0xFF4A148C),
        subtitle = "曾经发音，现在沉默",
        body = settingsComposable,
    )
}

@Composable
fun SectionSoundChangeIntro() {
    sectionCard(
        number = "09",
        title = "为什么单词会「变形」？",
        gradientStart = Color(0xFF26C6DA),
        gradientEnd = Color(0xFF00838F),
        body = soundChangeIntroComposable,
    )
}

@Composable
fun SectionSuffixGuide() {
    sectionCard(
        number = "06",
        title = "后缀分类详解",
        gradientStart = Color(0xFF1565C0),
        gradientEnd = Color(0xFF0D47A1),
        subtitle = "后缀决定词性，是构词最关键的规则",
        body = footerComposable,
    )
}

@Composable
fun SectionVowelChange() {
    sectionCard(
        number = "13",
        title = "元音音变",
        gradientStart = Color(0xFFE65100),
        gradientEnd = Color(0xFFBF360C),
        body = vowelChangeComposable,
    )
}

@Composable
fun SilentGroupCard(group: SilentGroup) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF8F9FA)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFF6A1B9A),
                            Color(0xFF4A148C)
                        )
                    )
                )
                .padding(horizontal = 14.dp, vertical = 9.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = group.pattern,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White.copy(alpha = 0.2f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                ) {
                    Text(group.silent, color = Color.White, fontSize = 11.sp)
                }
            }
            Text(group.reason, color = Color.White.copy(alpha = 0.75f), fontSize = 11.sp)
        }
        group.words.chunked(2).forEach { rowWords ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                rowWords.forEach { (spelling, silentPart) ->
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = spelling,
                            modifier = Modifier.width(72.dp),
                            color = Color(0xFF4A148C),
                            fontSize = 13.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(silentPart, color = Color(0xFF6B7785), fontSize = 12.sp)
                    }
                }
                if (rowWords.size == 1) Spacer(Modifier.weight(1f))
            }
            HorizontalDivider(Modifier.padding(horizontal = 14.dp), 0.5.dp, Color(0xFFEEEEEE))
        }
    }
}

/**
 * Lays out the page's scrolling body and keeps the chapter bar in step with the scroll. The
 * sectionPositions map, keyed 0 to 14, is filled only as sections are laid out. Both the active
 * chip and chip taps read it, so a chapter can be highlighted or reached only after its Box has
 * reported a position.
 */
@Composable
fun WordDecryptionContent(scrollState: ScrollState) {
    // The scope is tied to this composition, so a scroll animation still running when the page
    // leaves is cancelled with it.
    val scope = rememberCoroutineScope()
    // Remembered across recompositions. Each value is the scroll offset that brings that section's
    // centre to the viewport's centre, rewritten whenever the section is laid out again.
    val sectionPositions = remember { mutableStateMapOf<Int, Float>() }
    // Starts at 0 until the scrolling column reports its viewport's size. Until then the stored
    // offsets use no centring correction.
    val containerHeight = remember { mutableStateOf(0f) }
    // derivedStateOf recomputes when the scroll value, the scroll range or the map changes. It
    // only recomposes readers when the resulting index differs, so scrolling within one section
    // does not redraw the chapter bar.
    val activeIndex by remember {
        derivedStateOf {
            // Last section whose tracked scroll position has been reached
            val scrollY = scrollState.value.toFloat()
            // Picks the key with the largest stored offset that is not past the current scroll.
            // Before any section is measured, or while every offset is still ahead of the scroll,
            // the map yields no match and index 0 is used. An offset past the end of the scroll
            // range counts as reached at the bottom, so the last, short sections become current.
            sectionPositions.entries
                .filter { it.value.coerceAtMost(scrollState.maxValue.toFloat()) <= scrollY }
                .maxByOrNull { it.value }
                ?.key ?: 0
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            // Measured before the scroll, so the height is the viewport's, not the whole page's.
            .onGloballyPositioned { containerHeight.value = it.size.height.toFloat() }
            .verticalScroll(scrollState)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(12.dp))
        HeroBanner()
        Spacer(Modifier.height(12.dp))
        // Chip index i maps to the Box given index i below, so the chip order must match the order
        // of the tracked sections.
        ChapterNavBar(
            onChipClick = { i ->
                val y = sectionPositions[i] ?: return@ChapterNavBar
                scope.launch {
                    // A negative offset occurs when a section near the top is centred above the
                    // page start. It is clamped to 0, so the animation targets the top. Starting a
                    // new animateScrollTo cancels one still running, so rapid taps end at the last
                    // chapter tapped.
                    scrollState.animateScrollTo(
                        y.toInt().coerceAtLeast(0)
                    )
                }
            },
            currentChapter = activeIndex,
        )
        Spacer(Modifier.height(16.dp))
        // Each index is unique and consecutive from 0. A duplicate index would make two sections
        // overwrite one entry, and a gap would leave its chip without a target.
        Box(positionTrackedModifier(sectionPositions, containerHeight, 0)) { SectionEtymology() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 1)) { SectionOrigins() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 2)) { SectionConcepts() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 3)) { SectionFormula() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 4)) { SectionPrefixGuide() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 5)) { SectionSuffixGuide() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 6)) { SectionRootClassification() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 7)) { SectionRootHandbook() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 8)) { SectionSoundChangeIntro() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 9)) { SectionGrimmLaw() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 10)) { SectionPrefixAssimilation() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 11)) { SectionSilentLetters() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 12)) { SectionVowelChange() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 13)) { SectionPalatalization() }
        Spacer(Modifier.height(16.dp))
        Box(positionTrackedModifier(sectionPositions, containerHeight, 14)) { SectionPracticeGuide() }
        // The larger bottom spacer leaves extra room below the last card before the scroll range
        // ends.
        Spacer(Modifier.height(40.dp))
    }
}

/**
 * Builds a modifier that records, on every layout pass, the scroll offset at which this section's
 * centre meets the viewport's centre. The offset is the top inside the column, minus half the
 * viewport height, plus half the section height. With a viewport of 800, a top of 2000 and a
 * height of 400, the stored value is 2000 - 400 + 200 = 1800. At scroll 1800 the viewport spans
 * 1800 to 2600, whose centre of 2200 is the section's centre.
 */
fun positionTrackedModifier(
    sectionPositions: SnapshotStateMap<Int, Float>,
    containerHeight: MutableState<Float>,
    index: Int,
): Modifier {
    return Modifier.onGloballyPositioned { coords ->
        val globalTop = coords.positionInParent().y
        // containerHeight is read as a plain value inside the callback. A section measured while
        // it is still 0 stores its raw centre until its next layout pass.
        sectionPositions[index] = globalTop - (containerHeight.value / 2f) + (coords.size.height / 2f)
    }
}

/**
 * Entry composable for the page. It stacks the top bar, a 3dp progress bar and the scrolling
 * content in one column, and creates the single ScrollState that both the bar and
 * WordDecryptionContent read.
 */
@Composable
fun wordDecryptionRoute(onBack: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    // The share action passes this page's path to the sharer returned by rememberPageSharer.
    val sharer = rememberPageSharer()
    val scrollState = rememberScrollState()
    val currentIndex by remember {
        derivedStateOf {
            // The progress fraction is scroll value over scroll range. At value 600 of a 2400
            // range it is 0.25, so the bar fills a quarter of the width. When the content fits
            // without scrolling the range is 0, and the guard returns 0f instead of dividing by
            // zero.
            if (scrollState.maxValue > 0) scrollState.value.toFloat() / scrollState.maxValue else 0f
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorScheme.pageBackground,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StudyDictionaryTopBar(
            title = "构词解密",
            onBack = onBack,
            backgroundColor = colorScheme.pageBackground,
            contentColor = colorScheme.textPrimary(),
            iconTint = colorScheme.textPrimary(),
            showShare = true,
            onShare = { sharer("/word-decryption") },
        )
        // Scroll progress bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(Color(0xFF03AFB9).copy(alpha = 0.12f)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(currentIndex.coerceIn(0f, 1f))
                    .height(3.dp)
                    .background(
                        Brush.linearGradient(listOf(Color(0xFF03AFB9), Color(0xFF5A3D99)))
                    ),
            )
        }
        WordDecryptionContent(scrollState)
    }
}

/** A numbered lesson card: a gradient header with the number, title and subtitle, then its body. */
@Composable
fun sectionCard(
    number: String,
    title: String,
    gradientStart: Color,
    gradientEnd: Color,
    subtitle: String? = null,
    body: @Composable () -> Unit,
) {
    // The white card is clipped to 16dp corners before the header is drawn, so the header gradient
    // follows the rounded top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.linearGradient(listOf(gradientStart, gradientEnd)))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(number, color = Color.White.copy(alpha = 0.7f), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.width(10.dp))
            Column {
                Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                if (subtitle != null) Text(subtitle, color = Color.White.copy(alpha = 0.8f), fontSize = 11.sp)
            }
        }
        // spacedBy(10dp) spaces the body's direct children. A body that emits several siblings for
        // one item needs to group them to keep that spacing between items only.
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) { body() }
    }
}

// Section bodies drawn from the lesson tables. The text of the etymology, sound change, vowel
// change, palatalization and practice sections is not in the sources, so those bodies are empty.
private val emptyStateComposable: @Composable () -> Unit = {}
private val soundChangeIntroComposable: @Composable () -> Unit = {}
private val vowelChangeComposable: @Composable () -> Unit = {}
private val chipComposable: @Composable () -> Unit = {}
private val progressComposable: @Composable () -> Unit = {}
/**
 * Each non-empty body renders one card per element of its StudyContent list, in list order. An
 * empty list leaves the section showing only its header.
 */
private val rootListComposable: @Composable () -> Unit = {
    StudyContent.soundShifts.forEach { PhoneticRuleCard(it, Color(0xFF1565C0), Color(0xFF0D47A1)) }
}
private val filterComposable: @Composable () -> Unit = { StudyContent.assimilationRules.forEach { AssimGroupCard(it) } }
private val toolbarComposable: @Composable () -> Unit = { StudyContent.prefixCategories.forEach { PrefixCategoryCard(it) } }
private val tabComposable: @Composable () -> Unit = { StudyContent.defaults.forEach { RootGroupCard(it) } }
/**
 * Each RootTeachingCard is wrapped in a Column. Its banner, subtitles and rows then stack as one
 * child of the body, and the 10dp spacing falls between root entries rather than between every
 * row.
 */
private val searchComposable: @Composable () -> Unit = { StudyContent.rootFamilies.forEach { Column { RootTeachingCard(it) } } }
/**
 * Silent-letter groups go to SilentGroupCard, which lays the words out two to a row.
 */
private val settingsComposable: @Composable () -> Unit = { StudyContent.silentLetterPatterns.forEach { SilentGroupCard(it) } }
private val footerComposable: @Composable () -> Unit = { StudyContent.suffixCategories.forEach { SuffixCategoryCard(it) } }
