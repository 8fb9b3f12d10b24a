/*
 * Draws the chrome around grouped root-word lists: a narrow letter index and a heading for each
 * group. The sidebar narrows a fixed A–Z plus "#" sequence to the letters the caller marks as
 * available, highlights the one equal to selectedLetter, and reports taps through onLetterClick.
 * The header draws a bare "#" for the catch-all group. Otherwise it draws the root, an optional
 * meaning, a "查看全部" button when onRootClick is non-null, and an optional variant line. Both read
 * colors from MaterialTheme through ThemeColors on each composition and hold no state beyond
 * remembered click lambdas and interaction sources.
 */
@file:JvmName("RootWordGroupChromeKt")

package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ThemeColors
import braneno.catalog.app.data.local.db.spacer

/**
 * Letters always appear in the fixed A–Z-then-"#" order, whatever order the set has. Set entries
 * outside that sequence are never shown, and an empty set gives an empty column. A null or
 * unavailable selectedLetter highlights nothing.
 */
@Composable
fun RootWordAlphabetSidebar(
    availableLetters: Set<String>,
    selectedLetter: String?,
    onLetterClick: (String) -> Unit,
    modifier: Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val searchBarColors = ThemeColors.searchBarColors(colorScheme)
    // Only letters that actually have entries are shown
    val letters = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#").map { it.toString() }.filter { it in availableLetters }
    Column(
        modifier = modifier.padding(end = 4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        for (letter in letters) {
            val isSelected = letter == selectedLetter
            // Each letter is a 16dp circle, and the accent background is added only when selected.
            // For other letters, then() receives the empty Modifier. The click lambda is
            // remembered per letter and callback, so it is rebuilt only when one of them changes.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .then(
                        if (isSelected) Modifier.background(ThemeColors.accentColor(colorScheme)) else Modifier
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, radius = 10.dp),
                        onClick = remember(letter, onLetterClick) { { onLetterClick(letter) } },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A selected letter uses selectedIcon in SemiBold, and the others use the accent
                // color at 45% alpha. lineHeight equals the 9sp font size to keep the glyph
                // compact inside the 16dp circle.
                Text(
                    letter,
                    color = if (isSelected) searchBarColors.selectedIcon else ThemeColors.accentColor(colorScheme).copy(alpha = 0.45f),
                    fontSize = 9.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 9.sp,
                    style = LocalTextStyle.current,
                )
            }
        }
    }
}

@Composable
fun RootWordGroupHeader(
    root: String,
    rootMeaning: String,
    meaningSuffix: String,
    variant: String,
    onRootClick: ((String) -> Unit)?,
    modifier: Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    val searchBarColors = ThemeColors.searchBarColors(colorScheme)
    // The "#" group gets a plain heading and returns early, skipping the meaning, the button and
    // the variant line. The caller's modifier goes on this Text instead of the Column.
    if (root == "#") {
        Text(
            "#",
            color = searchBarColors.titleColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = modifier,
        )
        return
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets this inner Row take the width left over, which pushes the optional
            // button to the end of the outer Row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(root, color = ThemeColors.accentColor(colorScheme), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                // The divider bar and the meaning text appear together when either part is
                // non-blank, so a suffix alone still gets the divider.
                if (rootMeaning.isNotBlank() || meaningSuffix.isNotBlank()) {
                    Box(
                        modifier = Modifier
                            .width(1.5.dp)
                            .height(14.dp)
                            .background(ThemeColors.accentColor(colorScheme).copy(alpha = 0.3f)),
                    )
                    Text(
                        text = buildString {
                            append(rootMeaning)
                            // The space is added only between two non-blank parts. For example,
                            // "carry" and "(v.)" give "carry (v.)", and a blank rootMeaning gives
                            // just "(v.)". A blank but non-empty part is still appended as is.
                            if (rootMeaning.isNotBlank() && meaningSuffix.isNotBlank()) append(" ")
                            append(meaningSuffix)
                        },
                        color = searchBarColors.titleColor.copy(alpha = 0.85f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 18.sp,
                    )
                }
            }
            if (onRootClick != null) {
                // Zero content padding keeps the button text flush with the row instead of adding
                // the button's default insets.
                TextButton(
                    onClick = remember(root, onRootClick) { { onRootClick(root) } },
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                ) {
                    Text(
                        "查看全部",
                        color = ThemeColors.accentColor(colorScheme),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        // The variant line, with its fixed label prefix, is shown only for a non-blank variant,
        // after spacer(2f, Modifier).
        if (variant.isNotBlank()) {
            spacer(2f, Modifier)
            Text(
                "变体：$variant",
                color = searchBarColors.secondaryText,
                fontSize = 12.sp,
                lineHeight = 16.sp,
            )
        }
    }
}
