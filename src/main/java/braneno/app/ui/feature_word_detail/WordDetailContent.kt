/*
 * Compose building blocks for a word detail screen and a word lookup dialog: headed sections for
 * derivatives, examples, mnemonic and notes, past exam sentences, roots, root families, synonyms
 * and definitions, plus review buttons and a centre action animation. Most sections derive their
 * text and icon colours from one base colour through WordDetailStyles.buildColorScheme and pass
 * their titles through WordDetailStyles.translateLabel. Sentences and phrases go through
 * RichClickableText, which tags each token that isWordClickable accepts and hands taps to
 * ClickableWordHandler, so word taps reach the caller's word callbacks. State kept here is local
 * UI state: expand switches, note drafts, measured card heights, the carousel page and animation
 * values. Data changes leave only through callbacks such as onCollectChange and onSaveNotes.
 */
package braneno.app.ui.feature_word_detail

import app.model.WordRootFamily
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.app.ui.feature_study.sub_study.activeExamLabel
import braneno.fu.app.domain.model.ExamType
import resources.Resources
import theme.AppColors
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.draw.scale
import app.model.WordDerivative
import app.resources.DrawableResourceFactory
import braneno.fu.app.ui.feature_word_detail.centerOverlayAnimationLambda
import app.resources.DrawableSupplier
import app.resources.MiscDrawableResourceFactory
import braneno.fu.app.generated.resources.book_bookmark_rounded
import braneno.fu.app.generated.resources.ic_glyph_cross
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import kotlin.text.take
import app.model.MnemonicData
import braneno.catalog.app.data.local.db.clipRoundedCornersWith
import braneno.catalog.app.data.local.db.spacer
import braneno.app.ui.common.AppBottomSlideDialog
import braneno.app.ui.common.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshotFlow
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_exam
import braneno.app.ui.feature_word_detail.WordDetailStyles.bodyTextSize
import braneno.app.ui.feature_word_detail.WordDetailStyles.headingTextSize
import braneno.app.ui.feature_word_detail.WordDetailStyles.hintColor
import braneno.app.ui.feature_word_detail.WordDetailStyles.mutedColor
import theme.AppTheme
import braneno.app.ui.common.clickableDefaultShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import theme.Dimens
import theme.ThemeColors
import androidx.compose.foundation.layout.wrapContentWidth
import app.model.WordRootInfo
import kotlin.math.min
import braneno.fu.app.domain.model.WordSynonym
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.widthIn
import braneno.fu.app.domain.model.ExamSpecificDefinition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.Brush

/**
 * A small dialog that shows a word with its meaning, phonetic and example, plus two text actions.
 * One action toggles the collected state through onCollectChange; the other calls
 * onNavigateToDetail and then closes the dialog. The collected look is isCollected OR a local flag
 * set on tap, so the label reacts before the caller's state does.
 */
@Composable
fun WordLookupDialog(
    wordName: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color = AppColors.iconDefault,
    onDismiss: () -> Unit,
    phonetic: String?,
    example: String?,
    isCollected: Boolean,
    onCollectChange: (Boolean) -> Unit,
    onNavigateToDetail: () -> Unit
) {
    // Colours derive from textColor: primary for the word, meaning and example, and tertiary for
    // the phonetic and the inactive action labels.
    val colorScheme = WordDetailStyles.buildColorScheme(textColor)
    // Shows the collected state right after a tap, before the caller's state catches up.
    var justCollected by remember(wordName, example) { mutableStateOf(false) }

    // The effect is keyed on justCollected as well as on the word, so every change of the flag
    // restarts it. Once the flag turns true, it is cleared 1500 ms later. If the caller never sets
    // isCollected, the label falls back to the uncollected colour after that delay.
    LaunchedEffect(justCollected, wordName, example) {
        if (justCollected) {
            delay(1500)
            justCollected = false
        }
    }

    // Example: with isCollected false, a tap sets justCollected true and calls
    // onCollectChange(true), and the label shows collected at once. With isCollected true, a tap
    // sets justCollected false and calls onCollectChange(false), and the label keeps the collected
    // colour until the caller passes isCollected false.
    val collected = isCollected || justCollected

    // usePlatformDefaultWidth = false makes the card take its width from its content and padding
    // instead of the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        ElevatedCard(
            modifier = Modifier.clip(RoundedCornerShape(16.dp)),
            colors = CardDefaults.elevatedCardColors(
                containerColor = backgroundColor
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 4.dp
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = 12.dp,
                    end = 32.dp,
                    bottom = 12.dp
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = wordName,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = englishFont
                    ),
                    color = colorScheme.primary,
                    fontWeight = FontWeight.ExtraBold
                )

                // 中文释义和例句
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {

                    // A blank meaning drops both the text and the spacer after it, so the phonetic
                    // moves up to the inner column's own 2dp spacing.
                    if (meaning.isNotBlank()) {
                        Text(
                            text = meaning,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontFamily = chineseFont
                            ),
                            color = colorScheme.primary,
                            lineHeight = MaterialTheme.typography.bodyLarge.fontSize * 1.5f
                        )

                        // A Spacer with 2dp padding on every side measures 4dp tall, and that adds
                        // to the column's 2dp spacing.
                        Spacer(modifier = Modifier.padding(2.dp))
                    }

                    // A null or blank phonetic renders nothing. trim('/') removes every leading
                    // and trailing slash, so "//abc/" also ends up as "/abc/". The line height
                    // follows titleLarge rather than the bodyMedium style used for the text.
                    if (!phonetic.isNullOrBlank()) {
                        Text(
                            // A phonetic that already has its slashes keeps one pair.
                            text = "/${phonetic.trim('/')}/",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontFamily = englishFont
                            ),
                            color = colorScheme.tertiary,
                            lineHeight = MaterialTheme.typography.titleLarge.fontSize * 1.5f
                        )
                    }

                    if (!example.isNullOrBlank()) {
                        Text(
                            text = example,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontFamily = englishFont
                            ),
                            color = colorScheme.primary
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = WordDetailStyles.translateLabel("收藏"),
                        color = if (collected) colorScheme.primary else colorScheme.tertiary,
                        fontFamily = chineseFont,
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {
                            // Both lines read the same collected value captured at tap time, so
                            // the local flag and the callback always get the same new state.
                            justCollected = !collected
                            onCollectChange(!collected)
                        }
                    )

                    Text(
                        text = WordDetailStyles.translateLabel("詳情"),
                        color = colorScheme.tertiary,
                        fontFamily = chineseFont,
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {
                            // Navigation is requested before onDismiss, so the caller receives the
                            // detail request while the dialog is still in composition.
                            onNavigateToDetail()
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Turns a past exam example's type names into one string joined with " / ". Entries equal to
 * "OTHER" are dropped, and repeated raw names are removed before mapping, so two different raw
 * names that map to the same label would both appear. A name that matches an ExamType entry name
 * is shown through activeExamLabel; any other string is shown as it is.
 */
fun formatExamTypes(example: WordPastExamExample): String {
    val labels = example.examTypes
        .filter { it != "OTHER" }
        .distinct()
        .joinToString(" / ") { type -> ExamType.entries.firstOrNull { it.name == type }?.let(::activeExamLabel) ?: type }

    // Combines the labels with the source. Labels "A / B" and source "S" give "A / B · S". Empty
    // labels give just the source, a blank source gives just the labels, and both blank give an
    // empty string.
    return when {
        labels.isBlank() -> example.source
        example.source.isBlank() -> labels
        else -> "$labels · ${example.source}"
    }
}

/**
 * A 38dp circular icon button that shrinks to 90% while pressed and returns to full size on
 * release, firing onClick only for a completed tap.
 */
@Composable
fun ActionButton(
    iconResId: DrawableResource,
    backgroundColor: Color,
    tint: Color,
    onClick: () -> Unit
) {
    // Remembered without keys, so the scale animation state survives recomposition of the button.
    val iconScale = remember { Animatable(1f) }

    // The graphics layer sits before clip and background, so the scale applies to the drawn circle
    // and the icon together without changing the 38dp layout size.
    Box(
        modifier = Modifier
            .size(38.dp)
            .graphicsLayer {
                scaleX = iconScale.value
                scaleY = iconScale.value
            }
            .clip(CircleShape)
            .background(backgroundColor)
            .pointerInput(Unit) {
                // onPress animates the scale down, then suspends in tryAwaitRelease until the
                // pointer lifts or the gesture is cancelled; either way the scale returns to 1.
                // onTap runs only when the press ends as a tap, not when it is cancelled.
                detectTapGestures(
                    onPress = {
                        iconScale.animateTo(0.9f)
                        tryAwaitRelease()
                        iconScale.animateTo(1f)
                    },
                    onTap = {
                        onClick()
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so the icon has no spoken label of its own.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = tint
        )
    }
}

/**
 * An ActionButton with a small label underneath. The label text goes through translateLabel and is
 * drawn in textColor at alpha 0.88.
 */
@Composable
fun ActionButtonWithLabel(
    iconResId: DrawableResource,
    label: String,
    backgroundColor: Color,
    tint: Color,
    fontFamily: FontFamily,
    textColor: Color,
    onClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        ActionButton(
            iconResId = iconResId,
            backgroundColor = backgroundColor,
            tint = tint,
            onClick = onClick
        )
        
        // offset(y = -2dp) draws the label 2dp higher without changing the column's measured size,
        // which tightens the gap to the button.
        Text(
            text = WordDetailStyles.translateLabel(label),
            color = textColor.copy(alpha = 0.88f),
            fontFamily = fontFamily,
            fontSize = 10.sp,
            modifier = Modifier
                .offset(y = (-2).dp)
                .padding(vertical = 1.dp),
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * A collocation phrase with its meaning beneath. Words in the phrase can be tapped through
 * RichClickableText. onNextWordColor is the base text colour, onRecentLearnedColor becomes the
 * highlight colour, and onHighlightColor becomes the accent colour.
 */
@Composable
internal fun CollocationItem(
    phrase: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    onHighlightColor: Color,
    onNextWordColor: Color,
    onRecentLearnedColor: Color,
    onPhraseWordClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RichClickableText(
            text = phrase,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont,
            color = onNextWordColor,
            lineHeight = 18.sp,
            accentColor = onHighlightColor,
            highlightColor = onRecentLearnedColor,
            accentFontFamily = chineseFont,
            onWordClick = onPhraseWordClick,
            isWordClickable = isWordClickable
        )
        // The meaning is plain Text, so taps on it do nothing.
        Text(
            text = meaning,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            color = WordDetailStyles.mutedColor
        )
    }
}

// accentColor, secondaryColor and onExtra are accepted but not used by this layout.
@Composable
internal fun BottomActionButtons(
    chineseFont: FontFamily,
    backgroundColor: Color,
    accentColor: Color = AppColors.accent,
    secondaryColor: Color,
    labelColor: Color,
    onDontKnow: () -> Unit,
    onVague: () -> Unit,
    onKnow: () -> Unit,
    onExtra: () -> Unit,
    modifier: Modifier
) {
    // Three review buttons, labelled 不认识, 模糊 and 认识, sit in one evenly spaced row, each wired to
    // its own callback. copy(alpha = 1f) makes the row background opaque whatever alpha the
    // caller's colour had, so content behind does not show through.
    val actionSurface = backgroundColor.copy(alpha = 1f)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background is drawn before the padding, so it spans the full width including the
        // 42dp side insets.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(actionSurface)
                .padding(horizontal = 42.dp)
                .padding(top = 4.dp, bottom = 1.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first icon comes from the generated resources. The other two come from
            // DrawableSupplier instances whose result is cast to DrawableResource, and each cast
            // throws at runtime if the supplier returns another type.
            ActionButtonWithLabel(
                iconResId = Res.drawable.ic_glyph_cross,
                label = "不认识",
                backgroundColor = AppColors.dontKnowButton,
                tint = Color.White,
                fontFamily = chineseFont,
                textColor = labelColor,
                onClick = onDontKnow
            )
            ActionButtonWithLabel(
                iconResId = DrawableSupplier(22).invoke() as DrawableResource,
                label = "模糊",
                backgroundColor = AppColors.vagueButton,
                tint = Color(0xFF5A5A00),
                fontFamily = chineseFont,
                textColor = labelColor,
                onClick = onVague
            )
            ActionButtonWithLabel(
                iconResId = DrawableSupplier(1).invoke() as DrawableResource,
                label = "认识",
                backgroundColor = AppColors.knowButton,
                tint = Color.White,
                fontFamily = chineseFont,
                textColor = labelColor,
                onClick = onKnow
            )
        }
    }
}

/**
 * One derivative row. The word keeps its natural width, and the meaning, weighted 1f, takes the
 * rest of the row and wraps inside it. colorB is the base text colour, colorA the accent and
 * colorC the highlight passed to RichClickableText.
 */
@Composable
fun DerivativeItem(
    word: String, meaning: String,
    englishFont: FontFamily, chineseFont: FontFamily,
    colorA: Color, colorB: Color, colorC: Color,
    onClick: (String) -> Unit, isWordClickable: (String) -> Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RichClickableText(
            text = word,
            fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont, color = colorB, lineHeight = 18.sp,
            accentColor = colorA, highlightColor = colorC, accentFontFamily = chineseFont,
            onWordClick = onClick, isWordClickable = isWordClickable
        )
        // This fixed 14dp gap keeps the meaning apart from the word, however long the word is.
        Spacer(Modifier.width(14.dp))
        Text(
            text = meaning, modifier = Modifier.weight(1f),
            color = WordDetailStyles.mutedColor, fontSize = 13.sp,
            fontWeight = FontWeight.Normal, fontFamily = chineseFont, lineHeight = 17.sp

        )
    }
}

/**
 * Lists a word's derivatives in a rounded card under a header, with a switch that limits the list
 * to three entries when there are more than three. The header label and switch text use the scheme
 * built from colorB. The card background is colorA, and the dividers use colorC.
 */
@Composable
fun DerivativesSection(
    derivatives: List<WordDerivative>, englishFont: FontFamily, chineseFont: FontFamily,
    colorA: Color, colorB: Color, colorC: Color, colorD: Color = AppColors.highlight,
    colorE: Color, modifier: Modifier, onClick: (String) -> Unit, isWordClickable: (String) -> Boolean
) {

    val scheme = WordDetailStyles.buildColorScheme(colorB)
    // Starts true, so the list opens limited. It is not keyed on derivatives, so the chosen mode
    // carries over when the list changes. Example: with 5 derivatives, switch on shows 3 and
    // switch off shows 5; with 2 derivatives, both modes show 2 and no switch appears.
    var showExpand by remember { mutableStateOf(true) }
    // While the switch is on only the first three entries are listed
    val show = if (showExpand) minOf(3, derivatives.size) else derivatives.size
    Column(modifier = modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(DrawableResourceFactory(9).invoke() as DrawableResource, "派生", chineseFont, colorB, Color.Transparent, Color.Transparent, Modifier)

            // The switch is offered only when hiding is possible, that is, with four or more
            // entries.
            if (derivatives.size > 3) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text names the current mode: "前3条" while the list is limited and "全部"
                    // while every entry is shown.
                    Text(
                        text = if (showExpand) "前3条" else "全部", color = scheme.secondary,
                        fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = chineseFont
                    )
                    Switch(
                        checked = showExpand, onCheckedChange = { showExpand = it },
                        modifier = Modifier.scale(0.65f),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = AppColors.toggleAccent.copy(alpha = 0.5f),
                            checkedTrackColor = AppColors.toggleAccent.copy(alpha = 0.2f),
                            uncheckedThumbColor = Color(0xFFEADDAF),
                            uncheckedTrackColor = Color(0xFFFFFAEF)
                        )
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        // An empty list keeps the header but draws no card.
        if (derivatives.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .background(colorA).padding(12.dp),
                Arrangement.spacedBy(8.dp), Alignment.Start
            ) {
                // DerivativeItem gets colorD as its accent, colorB as its base and colorA as its
                // highlight; colorA is also this card's background.
                derivatives.take(show).forEachIndexed { index, derivative ->
                    DerivativeItem(
                        derivative.word, derivative.meaning,
                        englishFont, chineseFont, colorD, colorB, colorA, onClick, isWordClickable
                    )
                    // Dividers go only between rows. With show = 3, they follow rows 0 and 1.
                    if (index < show - 1) {
                        Spacer(
                            Modifier.fillMaxWidth().height(1.dp)
                                .background(colorC.copy(alpha = 0.15f))
                        )
                    }
                }
            }
        }
    }
}

/**
 * A card with an English sentence of tappable words over its translation. Taps anywhere else on
 * the card, or on the translation, call onClick. The card reports its height in pixels through
 * onPositioned, whose default is a remembered no-op that stays the same instance across
 * recompositions.
 */
@Composable
fun ExampleCard(
    modifier: Modifier,
    english: String,
    chinese: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    englishColor: Color,
    chineseColor: Color,
    textColor: Color = AppColors.bodyText,
    minHeight: Dp = 0.dp,
    onPositioned: (Int) -> Unit = remember { { _ -> } },
    onClick: () -> Unit,
    onWordClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean
) {
    val shape = RoundedCornerShape(16.dp)

    // A minHeight above 0 sets a floor; otherwise the card wraps its content. The shadow is drawn
    // before the clip with clip = false, so it shows outside the rounded shape.
    // onGloballyPositioned comes before the padding, so the reported height includes the 13dp top
    // and bottom padding. With indication set to null, the card shows no ripple.
    Column(
        modifier = modifier
            .then(
                if (minHeight > 0.dp) Modifier.heightIn(min = minHeight) else Modifier.wrapContentHeight()
            )
            .shadow(
                elevation = 1.dp,
                shape = shape,
                clip = false
            )
            .clip(shape)
            .background(backgroundColor)
            .onGloballyPositioned { onPositioned(it.size.height) }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Taps on single words go to onWordClick; other taps fall back to the card's onClick.
        RichClickableText(
            text = english,
            fontSize = 14.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = englishFont,
            color = englishColor,
            lineHeight = 22.sp,
            modifier = Modifier.fillMaxWidth(),
            accentColor = textColor,
            highlightColor = backgroundColor,
            accentFontFamily = chineseFont,
            onNoWordClick = onClick,
            onWordClick = onWordClick,
            isWordClickable = isWordClickable
        )

        // The translation has its own clickable, with the same onClick and no ripple, and it is
        // drawn in mutedColor.
        Text(
            text = chinese,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            color = mutedColor,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            lineHeight = 20.sp
        )

        // chineseColor is read here but not applied to the translation text
        chineseColor.hashCode()
    }
}

/**
 * Two side-by-side cards of equal height: the mnemonic on the left and a preview of the user's
 * note on the right. Tapping anywhere on the note card opens a bottom sheet to edit the note, and
 * the edit is saved through onSaveNotes. The equal height comes from measuring both cards and
 * fixing each one to the larger measurement.
 */
@Composable
fun MnemonicsAndNotesSection(
    mnemonic: MnemonicData?,
    notes: String?,
    onSaveNotes: (String) -> Unit,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    accentColor: Color,
    textColor: Color,
    borderColor: Color = AppColors.border,
    noteEditorColor: Color,
    modifier: Modifier = Modifier
) {
    // cs supplies the editor's text and placeholder colours, built from accentColor.
    val cs = WordDetailStyles.buildColorScheme(accentColor)
    // Keyed on the mnemonic text and on notes, so new content resets both measurements to 0 and
    // the cards are measured again.
    var noteHeightPx by remember(mnemonic?.text, notes) { mutableStateOf(0) }
    var editNoteHeightPx by remember(mnemonic?.text, notes) { mutableStateOf(0) }
    // 两张卡取较高的那张高度
    val cardHeightPx = maxOf(noteHeightPx, editNoteHeightPx)
    val density = LocalDensity.current

    // A local copy of the saved note, reset to notes whenever the caller passes a different value.
    // The preview reads this copy, so a save shows at once.
    val notesInput = remember(notes) { mutableStateOf(notes ?: "") }
    // Not keyed on anything, so an open sheet stays open when notes or the mnemonic change.
    val editNoteSheetVisible = remember { mutableStateOf(false) }


    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // 左：助记（与笔记等高）
        Column(
            modifier = Modifier
                .weight(1f)
                .then(
                    if (cardHeightPx > 0) Modifier.height(with(density) { cardHeightPx.toDp() })
                    else Modifier.heightIn(min = 110.dp)
                )
                .clipRoundedCornersWith(12f)
                .background(backgroundColor)
                .onGloballyPositioned { coords ->
                    noteHeightPx = coords.size.height
                }
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(
                iconResId = MiscDrawableResourceFactory(28).invoke() as DrawableResource,
                title = "助记",
                chineseFont = chineseFont,
                baseColor = accentColor
            )
            spacer(6f, Modifier)
            // A null mnemonic shows the placeholder "暂无助记" instead.
            Text(
                text = mnemonic?.text ?: "暂无助记",
                color = WordDetailStyles.mutedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont, // 使用正文字体
                lineHeight = 20.sp,
            )
        }

        // 右：笔记卡片，点击打开编辑面板
        Column(
            modifier = Modifier
                .weight(1f)
                .then(
                    if (cardHeightPx > 0) Modifier.height(with(density) { cardHeightPx.toDp() })
                    else Modifier.heightIn(min = 110.dp)
                )
                .clipRoundedCornersWith(12f)
                .background(backgroundColor)
                .onGloballyPositioned { coords ->
                    editNoteHeightPx = coords.size.height
                }
                .clickable(RoundedCornerShape(0.dp)) { editNoteSheetVisible.value = true }
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(
                iconResId = DrawableSupplier(11).invoke() as DrawableResource,
                title = "笔记",
                chineseFont = chineseFont,
                baseColor = accentColor
            )
            Spacer(modifier = Modifier.height(6.dp))

            // 预览：超过 68 字则截断并加 "..."，末尾附字数
            val noteText =
                if (notesInput.value.isBlank()) "点击添加笔记..."
                else {
                    // Example: a 100-character note shows its first 68 characters, then "..." and
                    // " (100字)"; a 20-character note shows in full with " (20字)". The count is of
                    // the whole note, not of the preview.
                    val preview =
                        if (notesInput.value.length > 68) notesInput.value.take(68) + "..."
                        else notesInput.value
                    "$preview (${notesInput.value.length}字)"
                }
            // maxLines = 3 with an ellipsis can shorten the preview further, so in a narrow card
            // the character count at the end may be cut off.
            Text(
                text = noteText,
                color = WordDetailStyles.mutedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontStyle = if (notesInput.value.isBlank()) FontStyle.Italic else FontStyle.Normal,
                fontFamily = chineseFont,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )

        }
        // The sheet is composed only while editNoteSheetVisible is true, which happens after a tap
        // on the note card.
        if (editNoteSheetVisible.value) {
            // Created when the sheet enters composition and dropped when it leaves. Each opening
            // therefore starts from the current note, and closing without saving discards the
            // draft.
            val editingNote = remember { mutableStateOf(notesInput.value) }
            AppBottomSlideDialog(
                onDismiss = { editNoteSheetVisible.value = false },
                backgroundColor = backgroundColor.copy(alpha = 1f),
                scrimColor = AppColors.scrim.copy(alpha = 0.4f),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                dragHandleWidth = 40.dp,
                dragHandlePadding = 0.dp,
                dragHandleHeight = 4.dp,
                collapsedHeight = 96.dp,
                bottomPadding = 28.dp
            ) {
                Text(
                    text = "编辑笔记",
                    color = noteEditorColor,
                    fontSize = 20.sp,
                    fontFamily = chineseFont,
                )
                // Edits stay in editingNote until saved, and NoteTextField cuts input to 500
                // characters.
                NoteTextField(
                    value = editingNote.value,
                    onValueChange = { editingNote.value = it },
                    placeholder = "编辑笔记...",
                    fontFamily = chineseFont,
                    textColor = cs.primary,
                    cursorColor = accentColor,
                    placeholderColor = cs.subtle,
                    maxLength = 500
                )
                Text(
                    text = "保存",
                    color = accentColor,
                    fontFamily = chineseFont,
                    modifier = Modifier
                        .background(borderColor)
                        .clickable(RoundedCornerShape(0.dp)) {
                            // The text is trimmed before the heights are reset and the callback
                            // runs, so the preview, the new measurement and onSaveNotes all see
                            // the same text.
                            notesInput.value = editingNote.value.trim()
                            // The preview text changed, so both cards are measured again.
                            noteHeightPx = 0
                            editNoteHeightPx = 0
                            // Sends the trimmed draft. A blank draft is allowed and makes the card
                            // show the placeholder again.
                            onSaveNotes(notesInput.value)
                            // The sheet closes last, so the draft state is dropped only after the
                            // value has been sent.
                            editNoteSheetVisible.value = false
                        }
                )
            }
        }


    }
}

/**
 * A borderless text field with a placeholder and a length cap. Input longer than maxLength,
 * whether typed or pasted, is cut to its first maxLength characters before it reaches
 * onValueChange.
 */
@Composable
private fun NoteTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    fontFamily: FontFamily,
    textColor: Color,
    cursorColor: Color,
    placeholderColor: Color,
    maxLength: Int
) {
    BasicTextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
        textStyle = TextStyle(color = textColor, fontSize = 15.sp, fontFamily = fontFamily, lineHeight = 22.sp),
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { inner ->
            Box {
                // The placeholder is drawn under the inner text field in the same Box and only
                // while value is empty, so it disappears with the first character.
                if (value.isEmpty()) Text(placeholder, color = placeholderColor, fontSize = 15.sp, fontFamily = fontFamily)
                inner()
            }
        }
    )
}

/**
 * One past exam sentence card: the sentence with tappable words, its translation, and an italic
 * source line from formatExamTypes. Unlike ExampleCard, it has no card-level click, and it passes
 * accentColor as the highlight colour and backgroundColor as the accent colour.
 */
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
            accentColor = backgroundColor,
            accentFontFamily = chineseFont,
            onWordClick = onWordClick,
            isWordClickable = hasDefinition,
        )
        Text(
            text = example.translation,
            color = WordDetailStyles.mutedColor,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            lineHeight = 20.sp,
        )
        // run only scopes typesRaw. A blank result still renders an empty Text, which keeps the
        // column's 7dp spacing.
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

/**
 * A horizontal carousel of past exam sentence cards, with a "全部 >" link that calls onMoreClick and
 * a row of page dots. WordDetailItemsBuilder produces the carousel items, and the dots follow the
 * item with the most visible width.
 */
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
    onWordClick: (String) -> Unit,
    scrollResetKey: Any?,
    isWordClickable: (String) -> Boolean,
    onMoreClick: () -> Unit,
) {
    // An entry is dropped only when both its sentence and its translation are blank; one non-blank
    // field is enough to keep it.
    val validExams = exams.filter { !(it.sentence.isBlank() && it.translation.isBlank()) }
    val wdCS = WordDetailStyles.buildColorScheme(accentColor)

    val listState = rememberLazyListState()

    // Runs on first composition and again each time scrollResetKey changes, so a new key moves the
    // carousel back to its first item.
    LaunchedEffect(scrollResetKey) {
        listState.scrollToItem(0)
    }
    val currentPage = remember { mutableIntStateOf(0) }

    // snapshotFlow recomputes whenever layoutInfo changes and emits only when the computed index
    // changes. Among partly visible items, the one with the widest on-screen part wins. Example:
    // with a viewport ending at 1000, item 0 at offset -600 with size 800 shows 200px, and item 1
    // at offset 210 with size 800 shows 790px, so the page is 1. Ties go to the earlier item, and
    // no visible items gives 0.
    LaunchedEffect(listState) {
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            // The viewport is treated as running from 0 to viewportEndOffset, and each item's
            // extent is clamped into that range before its width is measured.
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
                    val right = (item.offset + item.size).coerceAtMost(viewportWidth)
                    (right - left).coerceAtLeast(0)
                }?.index ?: 0
        }.collect { currentPage.intValue = it }
    }

    // A MutableState handed to WordDetailItemsBuilder. It is not a key of the remember below,
    // because the same state object is reused across recompositions.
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

        if (validExams.isNotEmpty()) {
            // 横向轮播
            val itemsFn = remember(
                validExams, textColor, density, englishFont,
                accentColor, primaryColor, chineseFont, onWordClick, isWordClickable,
            ) {
                // The builder is rebuilt whenever any of the remember keys changes, which replaces
                // the LazyRow content lambda, while listState and headerScrollOffset carry over.
                WordDetailItemsBuilder(
                    validExams, textColor, density, headerScrollOffset, englishFont, accentColor, primaryColor,
                    chineseFont, onWordClick, isWordClickable,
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
            spacer(10f, Modifier)
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One dot per valid exam. The dot whose index matches currentPage is 6dp at alpha
                // 0.45; the others are 5dp at alpha 0.15.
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
                    // Gaps go only between dots, with none after the last one.
                    if (index < validExams.size - 1) {
                        androidx.compose.foundation.layout.Spacer(Modifier.width(5.dp))
                    }
                }
            }
        }
    }
}

/**
 * A prompt card for active recall: a pill-shaped title, two lines of guidance and a full-width
 * button that calls onAction. Colours come from ThemeColors applied to the current MaterialTheme
 * colorScheme. The pill tint is chipTint at alpha 0.92, drawn at alpha 0.5.
 */
@Composable
internal fun RecallAnswerCard(
    fontFamily: FontFamily,
    backgroundColor: Color,
    textColor: Color,
    accentColor: Color,
    onAction: () -> Unit,
    modifier: Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val dividerColor =
        ThemeColors.chipTint(colorScheme).copy(alpha = 0.92f)
    val titleColor =
        ThemeColors.primaryText(colorScheme)
    val bodyColor =
        ThemeColors.secondaryText(colorScheme)
    val actionColor =
        ThemeColors.brand(colorScheme)
    val actionTextColor =
        ThemeColors.onBrand(colorScheme)
    // Falls back to the theme highlight when no accent color is given
    val resultColor =
        if (accentColor != Color.Unspecified) accentColor else ThemeColors.highlight(colorScheme)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .padding(horizontal = 18.dp, vertical = 22.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 999dp corner radius is larger than half the pill's height, so both ends render as full
        // semicircles.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(dividerColor.copy(alpha = 0.5f))
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(
                text = "主动回忆",
                color = titleColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily,
            )
        }

        Text(
            text = "先想一想，再看答案",
            color = titleColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )

        Text(
            text = "想好了再点开，会更容易记住。",
            color = bodyColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
        )

        // Height and corner radius come from Dimens, and the container colour is the theme's brand
        // colour.
        Button(
            onClick = onAction,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.buttonHeight),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = actionColor,
            ),
        ) {
            Text(
                text = "查看答案",
                color = actionTextColor,
                fontFamily = fontFamily,
            )
        }

    }
}

/**
 * Renders text in which each whitespace-separated token accepted by isWordClickable carries a
 * "clickableWord" annotation holding the token without punctuation. Taps go to
 * ClickableWordHandler, which receives the annotated text, both callbacks and the selectedRange
 * state. The token whose range equals selectedRange is drawn in the brand colour.
 */
@Composable
internal fun RichClickableText(
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily,
    color: Color,
    lineHeight: TextUnit,
    modifier: Modifier = Modifier,
    accentColor: Color,
    highlightColor: Color,
    accentFontFamily: FontFamily,
    onNoWordClick: () -> Unit = {},
    onWordClick: (String) -> Unit,
    isWordClickable: (String) -> Boolean,
) {
    val clickableColor =
        ThemeColors.brand(MaterialTheme.colorScheme)
    // Keyed on text, so a new text clears any selected token.
    val selectedRange = remember(text) { mutableStateOf<IntRange?>(null) }
    val annotated = buildAnnotatedString {
        // \S+ splits on whitespace only, so "word," is a single token that includes the comma.
        val words = Regex("\\S+").findAll(text)
        var lastIndex = 0

        words.forEach { matchResult ->
            val word = matchResult.value
            // Punctuation is stripped before checking whether the word is clickable
            val cleanWord = word.replace(Regex("[.,!?;:\"-]"), "")

            // Whitespace between tokens is appended unchanged, which keeps the original spacing
            // and line breaks.
            if (lastIndex < matchResult.range.first) {
                append(text.subSequence(lastIndex, matchResult.range.first))
            }

            // The annotation carries cleanWord, but the span covers the raw token, so a tap on a
            // trailing comma still reports the word. Example: "well-known." is checked and
            // reported as "wellknown", while "don't" keeps its apostrophe.
            if (isWordClickable(cleanWord)) {
                pushStringAnnotation(tag = "clickableWord", annotation = cleanWord)
                // Selection is matched by character range, not by word, so when a word repeats
                // only one occurrence lights up.
                val isSelected = selectedRange.value == matchResult.range
                if (isSelected) {
                    // A Normal weight is raised to Medium for the selected token; any other
                    // weight, including null, is kept.
                    pushStyle(
                        SpanStyle(
                            color = clickableColor,
                            fontWeight = if (fontWeight == FontWeight.Normal) FontWeight.Medium else fontWeight,
                        ),
                    )
                }
                append(matchResult.value)
                // The pops close in reverse order, the style first if it was pushed and then the
                // annotation, so the annotation always spans the whole token.
                if (isSelected) {
                    pop()
                }
                pop()
            } else {
                append(matchResult.value)
            }

            // range.last is inclusive, so lastIndex points just past the token.
            lastIndex = matchResult.range.last + 1
        }

        // Trailing whitespace after the last token is appended here. Text that is empty or only
        // whitespace produces no tokens and comes out as the text itself.
        if (lastIndex < text.length) {
            append(text.subSequence(lastIndex, text.length))
        }
    }

    val style = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
    )

    // annotated is rebuilt on every recomposition, but AnnotatedString compares by content, so the
    // handler is recreated only when the text, its styles, the callbacks or the state object
    // change.
    val onClick = remember(annotated, selectedRange, onWordClick, onNoWordClick) {
        ClickableWordHandler(annotated, onWordClick, onNoWordClick, selectedRange)
    }

    // ClickableText reports the character offset of the tap, and that offset is forwarded to the
    // handler unchanged.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style,
        onClick = { offset: Int -> onClick.invoke(offset) },
    )
}

/**
 * A root and affix card: one MeaningItem row per root entry, then a divider and the explanation
 * text when there is one. Entries blank in both root and meaning are skipped.
 */
@Composable
fun RootAnalysisSection(
    list: List<WordRootInfo>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    color: Color,
    dividerColor: Color,
    modifier: Modifier,
) {
    // Shadows the parameter with a copy at alpha 0.96, so everything below uses the translucent
    // version.
    val backgroundColor = backgroundColor.copy(alpha = 0.96f)
    val accentColors = WordDetailStyles.buildColorScheme(color)
    val roots = list.filter { it.root.isNotBlank() || it.meaning.isNotBlank() }
    // The explanation shown is the last non-blank one in the list.
    val explanation = list.lastOrNull { !it.explanation.isNullOrBlank() }?.explanation
        ?: ""

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(
            DrawableResourceFactory(23).invoke() as DrawableResource,
            "词根词缀",
            chineseFont,
            color
        )
        spacer(6f, Modifier)
        Column(
            modifier = Modifier.fillMaxWidth()
                .clipRoundedCornersWith(12f)
                .background(backgroundColor)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This checks the unfiltered list. A list made only of blank entries still gives an
            // empty inner column, while an empty list leaves the card with only its padding.
            if (list.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both the root and its meaning are drawn with the scheme's primary colour.
                    roots.forEach { item ->
                        MeaningItem(
                            item.root,
                            item.meaning,
                            englishFont,
                            chineseFont,
                            accentColors.primary,
                            accentColors.primary
                        )
                    }
                }
                // The divider and the explanation row appear only when the explanation is
                // non-blank.
                if (!explanation.isNullOrBlank()) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(dividerColor.copy(alpha = 0.28f))
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        Icon(
                            painter = painterResource(DrawableResourceFactory(19).invoke() as DrawableResource),
                            modifier = Modifier.size(16.dp),
                            tint = accentColors.primary,
                            contentDescription = null
                        )


                        Text(
                            text = explanation,
                            color = accentColors.primary,
                            fontSize = WordDetailStyles.bodyTextSize,
                            fontWeight = WordDetailStyles.regularFontWeight,
                            modifier = Modifier.weight(1f),
                            fontFamily = chineseFont,
                            lineHeight = WordDetailStyles.bodyLineHeight
                        )
                    }
                }


            }

        }
    }
}


/**
 * A word with its meaning stacked and centred beneath it; a tap anywhere on the padded column
 * reports the word to onClick.
 */
@Composable
fun RootFamilyMember(
    word: String,
    meaning: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    val accentColor = WordDetailStyles.buildColorScheme(color)

    // The click lambda is remembered per word and onClick, so recompositions with the same inputs
    // pass the same instance.
    Column(
        modifier = modifier.wrapContentWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable(
                RoundedCornerShape(0.dp),
                remember(word, onClick) { { onClick(word) } }
            ),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = word,
            color = accentColor.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont,
            textAlign = TextAlign.Center
        )
        Text(
            text = meaning,
            color = WordDetailStyles.mutedColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = chineseFont,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A root family card: a header with "轮盘 >" and "词根树 >" links, a chip listing the roots, and a
 * horizontally scrolling row of family words built by WordDetailLazyRowContent. With no words,
 * only the header is drawn.
 */
@Composable
fun RootFamilySection(
    words: List<WordRootFamily>,
    roots: List<String>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    color: Color,
    subtleColor: Color,
    accentColor: Color = AppColors.accent,
    extraColor: Color,
    modifier: Modifier,
    onWordClick: (String) -> Unit,
    onWheelClick: () -> Unit,
    onTreeClick: () -> Unit
) {
    val scheme = WordDetailStyles.buildColorScheme(color)
    // Both links use ThemeColors.linkColor from the theme, not the color parameter.
    val navigationColor = ThemeColors.linkColor(MaterialTheme.colorScheme)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(
                iconResId = DrawableResourceFactory(18).invoke() as DrawableResource,
                title = "词根家族",
                chineseFont = chineseFont,
                baseColor = color,
            )
            if (words.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "轮盘 >",
                        modifier = Modifier.clickableDefaultShape(onClick = onWheelClick),
                        color = navigationColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont
                    )
                    Text(
                        text = "词根树 >",
                        modifier = Modifier.clickableDefaultShape(onClick = onTreeClick),
                        color = navigationColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        if (words.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipRoundedCornersWith(12f)
                    .background(color = backgroundColor)
                    .padding(all = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Example: roots ["spect", "spic"] give "Root: spect, spic". With no roots, the
                // chip text is empty, but its tinted background and padding are still drawn.
                Text(
                    text = if (roots.isNotEmpty()) "Root: ${roots.joinToString(", ") }" else "",
                    modifier = Modifier
                        .background(
                            color = accentColor.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = scheme.secondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = englishFont
                )
                // Word taps in the row are forwarded through WordDetailLazyRowContent's
                // onWordClick.
                LazyRow(
                    contentPadding = PaddingValues(end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = WordDetailLazyRowContent(
                        words = words,
                        primaryFont = englishFont,
                        secondaryFont = chineseFont,
                        color = color,
                        onWordClick = onWordClick
                    )
                )
            }
        }
    }
}

// ============================================================================
// Shared Components
// ============================================================================

@Composable
fun SectionHeader(
    iconResId: DrawableResource,
    title: String,
    chineseFont: FontFamily,
    baseColor: Color,
    tint: Color = AppColors.sectionTint,
    accent: Color = tint,
    modifier: Modifier = Modifier,
) {
    // The icon and title pair used by most sections in this document. Both colours come from
    // baseColor's scheme, tertiary for the icon and secondary for the title, and the title goes
    // through translateLabel.
    val scheme = WordDetailStyles.buildColorScheme(baseColor)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = scheme.tertiary,
        )
        Text(
            text = WordDetailStyles.translateLabel(title),
            color = scheme.secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = chineseFont,
            letterSpacing = 0.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * A synonym card with the same first-three switch as DerivativesSection: the switch appears with
 * more than three entries, and while it is on only three are listed. Each SynonymItem gets
 * accentColor as its backgroundColor and dividerColor as its baseColor.
 */
@Composable
fun SynonymAnalysisSection(
    synonyms: List<WordSynonym>,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    cardBgColor: Color,
    accentColor: Color,
    dividerColor: Color,
    primaryTextColor: Color = AppColors.textPrimary,
    secondaryTextColor: Color,
    onSynonymClick: (String) -> Unit,
    modifier: Modifier
) {
    val colors = WordDetailStyles.buildColorScheme(accentColor)
    // Not keyed on synonyms, so the chosen mode is kept when the list changes.
    var showFirstThree by remember { mutableStateOf(true) }
    // When the switch is on, only the first three synonyms are listed
    val displayCount = if (showFirstThree) min(3, synonyms.size) else synonyms.size

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标题行（带右侧开关）
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SectionHeader(DrawableResourceFactory(0).invoke() as DrawableResource, "近义词", chineseFont, accentColor)

            // 右侧开关（仅当条目较多时显示）
            if (synonyms.size > 3) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (showFirstThree) "前3条" else "全部",
                        color = colors.secondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = chineseFont
                    )
                    val switchColor = AppColors.switchAccent
                    Switch(
                        checked = showFirstThree,
                        onCheckedChange = { showFirstThree = it },
                        modifier = Modifier.scale(0.65f), // 缩小开关尺寸
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = switchColor.copy(alpha = 0.5f),
                            checkedTrackColor = switchColor.copy(alpha = 0.2f),
                            uncheckedThumbColor = Color(0xFFEADDAF),
                            uncheckedTrackColor = Color(0xFFFFFAEF)
                        )
                    )
                }
            }
        }

        spacer(6f, Modifier)

        // An empty list leaves the header and the spacer with no card.
        if (synonyms.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipRoundedCornersWith(12f)
                    .background(cardBgColor)
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The item's "区别" line is filled from synonym.usage.
                synonyms.take(displayCount).forEachIndexed { index, synonym ->
                    SynonymItem(
                        word = synonym.word,
                        focus = synonym.focus,
                        difference = synonym.usage,
                        example = synonym.example,
                        englishFont = englishFont,
                        chineseFont = chineseFont,
                        backgroundColor = accentColor,
                        baseColor = dividerColor,
                        onClick = onSynonymClick
                    )
                    // 添加分隔线（最后一条除外）
                    if (index < displayCount - 1) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(dividerColor.copy(alpha = 0.15f))
                        )
                    }
                }
            }
        }
    }
}

// A synonym with its focus, difference and example texts; tapping the word reports it to onClick.
@Composable
fun SynonymItem(
    word: String,
    focus: String,
    difference: String,
    example: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    baseColor: Color,
    onClick: (String) -> Unit
) {
    // The word colour comes from the scheme of backgroundColor, which SynonymAnalysisSection
    // supplies from its accent colour.
    val scheme = WordDetailStyles.buildColorScheme(backgroundColor)

    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // One remembered interaction source with no indication, so taps on the word show no
        // ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Text(
            text = word,
            modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) { onClick(word) },
            color = scheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishFont
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "侧重",
                color = hintColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont
            )
            Text(
                text = focus,
                modifier = Modifier.weight(1f),
                color = mutedColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont,
                lineHeight = 18.sp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "区别",
                color = hintColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont
            )
            Text(
                text = difference,
                modifier = Modifier.weight(1f),
                color = mutedColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont,
                lineHeight = 18.sp
            )
        }
        // The example row is tinted with backgroundColor at alpha 0.03 behind rounded 6dp corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor.copy(alpha = 0.03f), RoundedCornerShape(6.dp))
                .padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "例",
                color = hintColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = chineseFont
            )
            Text(
                text = example,
                modifier = Modifier.weight(1f),
                color = mutedColor,
                fontSize = 12.sp,
                fontStyle = FontStyle.Italic,
                fontFamily = englishFont,
                lineHeight = 16.sp
            )
        }
        baseColor.hashCode()
    }
}

// Definitions grouped by their trimmed part of speech, one row per group.
@Composable
fun WordDefinitionsSection(
    definitions: List<ExamSpecificDefinition>,
    title: String,
    englishFont: FontFamily,
    chineseFont: FontFamily,
    backgroundColor: Color,
    baseColor: Color,
    onClick: (String) -> Unit,
    modifier: Modifier
) {
    // groupBy keeps the groups in order of first appearance, and trimming merges labels that
    // differ only by surrounding spaces. Example: "n.", " n. " and "v." give a group "n." with two
    // definitions, then a group "v." with one.
    val groupedDefinitions = definitions.groupBy { it.partOfSpeech.trim() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clipRoundedCornersWith(18)
            .background(color = backgroundColor)
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        groupedDefinitions.forEach { (partOfSpeech, groupDefinitions) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (partOfSpeech.isNotBlank()) {
                    // The label is a single right-aligned line between 52 and 86dp wide, drawn in
                    // the scheme's primary colour at alpha 0.72, with the scheme rebuilt for each
                    // group. A blank part of speech gets a 52dp spacer instead, so its definitions
                    // line up with the labelled rows.
                    Text(
                        text = partOfSpeech,
                        modifier = Modifier.widthIn(min = 52.dp, max = 86.dp),
                        color = WordDetailStyles.buildColorScheme(baseColor).primary.copy(alpha = 0.72f),
                        fontSize = bodyTextSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = englishFont,
                        textAlign = TextAlign.End,
                        lineHeight = headingTextSize,
                        overflow = TextOverflow.Visible,
                        softWrap = false,
                        maxLines = 1
                    )
                } else {
                    Spacer(modifier = Modifier.width(52.dp))
                }
                FlowRow(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // A definition is marked as current when its id equals title, and a tap
                    // reports that definition's id.
                    groupDefinitions.forEach { definition ->
                        DefinitionItem(definition, definition.id == title, chineseFont, baseColor) { onClick(it.id) }
                    }
                }
            }
        }
    }
}

/**
 * A full-size overlay with a pulsing glow, a gradient ring and a white circle holding the action's
 * icon. Seven Animatables drive it, and centerOverlayAnimationLambda receives them together with
 * onFinish.
 */
@Composable
fun WordDetailCenterActionOverlay(
    action: WordDetailCenterActionAnimation,
    modifier: Modifier,
    onFinish: () -> Unit
) {
    // Each Animatable is keyed on action, so a new action restarts all of them from these start
    // values.
    val alpha = remember(action) { Animatable(0f) }
    val scale = remember(action) { Animatable(0.72f) }
    val ringScale = remember(action) { Animatable(0.82f) }
    val ringAlpha = remember(action) { Animatable(0.72f) }
    val sweep = remember(action) { Animatable(0f) }
    val iconY = remember(action) { Animatable(22f) }
    val iconRotation = remember(action) { Animatable(0f) }
    // Because this when is an expression, it must cover every value of
    // WordDetailCenterActionAnimation, so any new value needs its own style here.
    val style = when (action) {
        WordDetailCenterActionAnimation.STAR -> CenterActionStyle(
            icon = DrawableResourceFactory(5).invoke() as DrawableResource,
            tint = AppTheme.AppColors.starColor,
            ringTint = Color(0xFFFFE082),
            glowTint = Color(0xFFFFF3B0),
            iconRotation = -12f
        )

        WordDetailCenterActionAnimation.COFFEE -> CenterActionStyle(
            icon = Res.drawable.book_bookmark_rounded,
            tint = AppTheme.AppColors.coffeeColor,
            ringTint = AppTheme.AppColors.coffeeColor.copy(alpha = 0.15f),
            glowTint = AppTheme.AppColors.coffeeColor.copy(alpha = 0.25f),
            iconRotation = 6f
        )
    }
    // Keyed on action, so a change cancels the running sequence and starts a new one. Whether
    // onFinish still runs for the cancelled sequence depends on centerOverlayAnimationLambda.
    LaunchedEffect(action) {
        centerOverlayAnimationLambda(alpha, scale, ringScale, ringAlpha, sweep, iconY, iconRotation, onFinish)
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The outer 112dp glow. Its opacity is the clamped sweep times alpha times ringAlpha, and
        // it grows from 86% to full size as sweep goes from 0 to 1. Example: sweep 0.5, alpha 1
        // and ringAlpha 0.72 give an opacity of 0.36 and a scale of 0.93.
        Box(
            modifier = Modifier
                .graphicsLayer {
                    val progress = overlayProgress(sweep.value)
                    this.alpha = progress * alpha.value * ringAlpha.value
                    scaleX = 0.86f + progress * 0.14f
                    scaleY = 0.86f + progress * 0.14f
                }
                .size(112.dp)
                .clip(CircleShape)
                .background(style.glowTint.copy(alpha = 0.18f))
        )
        // The middle 96dp ring fades with alpha, scales with ringScale and is lifted by iconY in
        // dp, so at the start value of 22 it sits 22dp above the centre.
        Box(
            modifier = Modifier
                .graphicsLayer {
                    this.alpha = alpha.value
                    scaleX = ringScale.value
                    scaleY = ringScale.value
                    // toPx inside graphicsLayer uses the layer's density, so the lift stays the
                    // same in dp across screen densities.
                    translationY = -iconY.value.dp.toPx()
                }
                .size(96.dp)
                .clip(CircleShape)
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            style.ringTint.copy(alpha = 0.30f),
                            style.ringTint.copy(alpha = 0.16f),
                            Color.Transparent
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            // The inner 62dp circle. Rotation and scale apply to the circle and the icon together,
            // and as a child of the ring it also takes on the ring's lift, fade and scale.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        rotationZ = iconRotation.value
                        scaleX = scale.value
                        scaleY = scale.value
                    }
                    .size(62.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.78f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(style.icon),
                    contentDescription = null,
                    tint = style.tint,
                    modifier = Modifier.size(34.dp)
                )
            }
        }
    }
}

// Icon and tints of one centre action animation.
private class CenterActionStyle(
    val icon: DrawableResource,
    val tint: Color,
    val ringTint: Color,
    val glowTint: Color,
    val iconRotation: Float
)

// The glow's share of the sweep, held within 0..1.
private fun overlayProgress(sweep: Float): Float = sweep.coerceIn(0f, 1f)
