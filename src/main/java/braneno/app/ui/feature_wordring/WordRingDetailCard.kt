/*
 * Renders the floating detail card for one word-ring entry: the title word with a play button and
 * a width toggle, the phonetic, a part-of-speech tag, up to four definitions, root chips and the
 * summary explanation. The caller owns the width setting: the card reads widthMode to choose its
 * width fraction and reports only the next mode through onWidthModeChange. Pronunciation runs on a
 * local flag: the wave button sets it, and a LaunchedEffect keyed on that flag hands it to
 * playWordOnce. Taps on the card body go to onOpenDetail, and pointer input goes through a
 * DragGestureHandler built from onDrag. RootChip draws each root part, and the file-level
 * accentColor tints the controls, bullets and summary panel.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.pattern_04
import braneno.ads.app.platform.rememberWordSpeaker
import braneno.catalog.app.data.local.db.roundedBorder
import braneno.catalog.app.data.local.db.spacerSp
import braneno.catalog.app.data.local.db.spacer
import braneno.app.ui.common.AudioWavePlaybackButton

/**
 * Of summary, only its explanation is read; everything else shown comes from entry.
 */
@Composable
internal fun WordRingDetailCard(
    entry: WordRingEntry,
    summary: WordRingRootSummary,
    widthMode: Int,
    onWidthModeChange: (Int) -> Unit,
    onOpenDetail: () -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
) {
    val playSpeaker = rememberWordSpeaker()
    // Because remember has no key, the flag survives a change of entry; the effect below is
    // therefore also keyed on the word.
    val playbackActive = remember { mutableStateOf(false) }

    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // The palette follows the part of speech, and only its background is used here, for the tag
    // behind the part-of-speech label.
    val palette = WordRingColors.paletteFor(entry.pos)

    // Mode 0 is the middle width and mode 1 the narrowest; mode 2 and any other value, such as -1
    // or 5, give the widest fraction of 0.88.
    val widthFraction = when (widthMode) {
        0 -> 0.72f
        1 -> 0.52f
        else -> 0.88f
    }

    // Keying on onDrag gives a new callback a new handler, and because that same object is the
    // pointerInput key, the gesture block restarts along with it.
    val dragHandler = remember(onDrag) { DragGestureHandler(onDrag) }
    // A dedicated interaction source with indication = null below, so tapping the card opens the
    // detail without a ripple.
    val tapInteraction = remember { MutableInteractionSource() }
    // Keyed on both the flag and the word, so switching words while the indicator is on speaks the
    // new word. Once spoken, the flag is cleared so the wave button returns to idle.
    LaunchedEffect(playbackActive.value, entry.word) {
        playWordOnce(playSpeaker, entry, playbackActive)
    }
    Box(
        modifier = Modifier
            .wrapContentWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The size, shadow and gradient are built first and handed to roundedBorder. The padding
        // then insets the content by 20dp, and since clickable and pointerInput come after the
        // padding, they cover the area inside it.
        Column(
            modifier = roundedBorder(
                rounded = 28f,
                size = Modifier
                    .fillMaxWidth(widthFraction)
                    .shadow(
                        elevation = 20.dp,
                        shape = RoundedCornerShape(28.dp),
                        ambientColor = Color(0x1A000000),
                        spotColor = Color(0x20000000),
                    )
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color.White, Color(0xFFF6FAFF))
                        ),
                        shape = RoundedCornerShape(28.dp),
                    ),
                width = 1.5.dp,
                color = Color(0xFFE8F0FA)
            )
                .padding(20.dp)
                .clickable(
                    interactionSource = tapInteraction,
                    indication = null,
                    onClick = onOpenDetail
                )
                .pointerInput(dragHandler, dragHandler),
        ) {
            // The title's end padding keeps the text clear of the two controls aligned to the end
            // of this Box: the 32dp width button and the wave button, which is offset 40dp from
            // the end.
            val titleReserve = 76.dp
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The base title size resets to 30sp whenever the word changes; nothing here
                // writes a new value into it.
                val titleFontSize = remember(entry.word) { mutableStateOf(30.sp) }
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = titleReserve)
                ) {
                    // Shrinks the title when it does not fit on one line.
                    val layoutResult = textMeasurer.measure(
                        text = entry.word,
                        style = TextStyle(
                            fontSize = titleFontSize.value,
                            fontWeight = FontWeight.Bold,
                        ),
                        constraints = Constraints(maxWidth = with(density) { maxWidth.roundToPx() }),
                    )
                    // For example, if the word wraps to two lines at 30sp within the reserved
                    // width, it is drawn at 24sp. The 24sp text is not measured again and may
                    // still wrap.
                    val fontType = if (layoutResult.multiParagraph.lineCount > 1) 24.sp else titleFontSize.value
                    // The larger top padding pairs with the full-size title. A shrunk title gets
                    // 10dp, so its shorter line sits slightly higher.
                    val paddingTop = if (fontType == titleFontSize.value) 14.dp else 10.dp

                    Text(
                        text = entry.word,
                        modifier = Modifier.padding(top = paddingTop),
                        color = Color(0xFF363A59),
                        fontSize = fontType,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Clicking sets the shared flag, which restarts the LaunchedEffect above; the same
                // flag drives the button's playing state.
                AudioWavePlaybackButton(
                    playbackActive.value,
                    { playbackActive.value = true },
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 40.dp),
                    22.dp,
                    32.dp,
                    accentColor,
                    accentColor,
                )

                val expandInteraction = remember { MutableInteractionSource() }
                // The width toggle walks the modes 0 → 1 → 2 → 0, which gives widths of 0.72, then
                // 0.52, then 0.88, and then 0.72 again.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(32.dp)
                        .shadow(
                            elevation = 3.dp,
                            shape = CircleShape,
                            ambientColor = Color.Transparent,
                            spotColor = accentColor.copy(alpha = 0.3f),
                        )
                        .background(accentColor.copy(alpha = 0.1f), CircleShape)
                        .border(1.dp, accentColor.copy(alpha = 0.35f), CircleShape)
                        .clickable(interactionSource = expandInteraction, indication = null) {
                            // An unexpected mode such as 7 is shown at 0.88 width, and the next
                            // tap sends 0, returning to the normal cycle.
                            onWidthModeChange(
                                when (widthMode) { 0 -> 1; 1 -> 2; else -> 0 }
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.pattern_04),
                        contentDescription = "调整宽度",
                        modifier = Modifier.size(18.dp),
                        tint = accentColor
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A phonetic that is empty or contains only whitespace shows the fixed placeholder
                // instead.
                Text(
                    text = if (entry.phonetic.isBlank()) "暂无音标" else entry.phonetic,
                    color = Color(0xFF6B77BD),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            spacer(14f, Modifier)

            Box(
                modifier = Modifier
                    .background(
                        color = palette.background.copy(alpha = 0.92f),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // This when is an expression, so it must cover every WordRingPartOfSpeech value.
                // Adding a constant to that type means adding a label here, or this call will not
                // compile.
                Text(
                    text = when (entry.pos) {
                        WordRingPartOfSpeech.NOUN -> "n. 名词"
                        WordRingPartOfSpeech.VERB -> "v. 动词"
                        WordRingPartOfSpeech.ADJECTIVE -> "adj. 形容词"
                        WordRingPartOfSpeech.ADVERB -> "adv. 副词"
                        WordRingPartOfSpeech.OTHER -> "其他"
                    },
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            Spacer(Modifier.height(14.dp))
            Text(
                text = "释义",
                color = Color(0xFFAAB4C0),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp
            )
            Spacer(Modifier.height(8.dp))

            // At most the first four definitions are listed, so an entry with six shows four. An
            // empty list leaves only the heading above.
            entry.definitions.take(4).forEach { definition ->
                Row(
                    modifier = Modifier.padding(bottom = 6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "•",
                        modifier = Modifier.padding(end = 6.dp),
                        color = accentColor,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        text = definition,
                        color = Color(0xFF2D3A49),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 22.sp,
                    )
                }
            }

            // Adds the 12dp gap above the heading and yields its font size.
            val rootHeadingSize = spacerSp(12f, Modifier, 10)
            Text(
                text = "词根拆解",
                color = Color(0xFFAAB4C0),
                fontSize = rootHeadingSize,
                fontWeight = FontWeight.SemiBold,
            )

            spacer(8f, Modifier)

            // The root chips wrap onto new lines with 6dp gaps in both directions. An empty
            // rootAnalysis leaves the row with no height, but the spacers around it remain.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                entry.rootAnalysis.forEach { component ->
                    RootChip(part = component)
                }
            }
            Spacer(Modifier.height(16.dp))

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = accentColor.copy(alpha = 0.08f)
            ) {
                // A null explanation becomes an empty string, so the tinted panel is still drawn
                // with its 16dp padding.
                Text(
                    text = summary.explanation.orEmpty(),
                    modifier = Modifier.padding(16.dp),
                    color = Color(0xFF303859),
                    fontSize = 16.sp,
                    lineHeight = 24.sp
                )
            }
        }
    }
}

/**
 * Draws one root part as a bordered chip, with the part in teal above its meaning in smaller text.
 */
@Composable
private fun RootChip(part: WordRingRootPart) {
    Column(
        modifier = roundedBorder(
            rounded = 10f,
            size = Modifier.background(
                color = Color(0xFFF2F6FB),
                shape = RoundedCornerShape(10.dp)
            ),
            width = 1.dp,
            color = Color(0xFFDDE5F0)
        )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = part.part,
            color = Color(0xFF028A92),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The meaning is held to one line and ellipsized, so a long gloss cannot make the chip
        // taller; the part text above has no such limit.
        Text(
            text = part.meaning,
            color = Color(0xFF6B77BD),
            fontSize = 10.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * This private top-level color is shared within this file by the wave button, the width toggle,
 * the definition bullets and the summary panel, each of which uses it at its own alpha.
 */
private val accentColor = Color(0xFF03AFB9)
private val accentDarkColor = Color(0xFF027B83)

private const val defaultIndex = 0
