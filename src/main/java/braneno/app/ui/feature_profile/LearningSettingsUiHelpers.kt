/*
 * Provides the building blocks of a learning-settings screen: section cards that wrap content,
 * rows showing a title and value, square step buttons and pill-shaped count chips. Each composable
 * reads MaterialTheme.colorScheme once and takes every color from ThemeColors, so all of them
 * follow the current theme. Selection, enabled flags and click handlers all come from the caller's
 * parameters.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.ThemeColors
import braneno.catalog.app.data.local.db.roundedBackground
import braneno.catalog.app.data.local.db.spacer
import braneno.app.ui.common.clickable

/**
 * Lays out a title, a value and an optional subtitle in a left column, with an optional trailing
 * slot at the right end, all inside a rounded container-colored background.
 */
@Composable
internal fun SettingsRow(
    title: String,
    value: String,
    subtitle: String? = null,
    highlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    val colorScheme = MaterialTheme.colorScheme

    val baseModifier = roundedBackground(
        rounded = 14f,
        size = Modifier.fillMaxWidth(),
        color = ThemeColors.containerColor(colorScheme),
    )

    // With a null onClick, no click handling is attached at all, so the row is display-only rather
    // than shown as disabled.
    val finalModifier = if (onClick != null) {
        baseModifier.clickable(onClick = onClick)
    } else {
        baseModifier
    }

    // Highlighted rows get 2dp vertical padding instead of 6dp, while horizontal padding stays at
    // 12dp.
    Row(
        modifier = finalModifier
            .padding(
                horizontal = 12.dp,
                vertical = if (highlighted) 2.dp else 6.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 1f weight gives the text column all the width left over after the trailing content,
        // so long text cannot push the trailing slot off the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = ThemeColors.titleColor(colorScheme),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
            )

            spacer(1f, Modifier)

            Text(
                text = value,
                color = ThemeColors.valueColor(colorScheme),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // A null, empty or whitespace-only subtitle skips both the text and its spacer, so no
            // gap is left under the value.
            if (!subtitle.isNullOrBlank()) {
                spacer(2f, Modifier)
                Text(
                    text = subtitle,
                    color = ThemeColors.mutedColor(colorScheme),
                    fontSize = 11.sp,
                    lineHeight = 14.sp,
                )
            }
        }

        // The 5dp gap is added only when trailing content exists, so rows without it keep the full
        // width for text.
        if (trailing != null) {
            Spacer(Modifier.width(5.dp))
            trailing()
        }
    }
}

/**
 * Wraps caller content in a rounded card with 14dp horizontal and 12dp vertical inner padding,
 * plus an optional heading.
 */
@Composable
internal fun SettingsSectionCard(
    title: String?,
    content: @Composable () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme

    Column(
        modifier = roundedBackground(
            rounded = 20f,
            size = Modifier.fillMaxWidth(),
            color = ThemeColors.cardBackground(colorScheme),
        ).padding(
            horizontal = 14.dp,
            vertical = 12.dp,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or blank title drops both the heading and its 4dp gap, so the content starts
        // right at the top padding.
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                color = ThemeColors.titleColor(colorScheme),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
        }

        content()
    }
}

/**
 * Draws a fixed 38dp square button whose background and label tint both depend on selected.
 */
@Composable
internal fun SmallStepButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)

    // Clicks are passed on only while the button is selected.
    val onStepClick = remember(selected, onClick) {
        { if (selected) onClick() }
    }

    // onStepClick is remembered with selected and onClick as keys, so it is rebuilt whenever
    // either changes and always checks the current selection rather than the one from an earlier
    // composition.
    Box(
        modifier = Modifier
            .size(38.dp)
            .clip(shape)
            .background(
                color = if (selected) {
                    // The selected fill is the accent at 12% alpha, a faint tint behind a label
                    // drawn in the full accent.
                    ThemeColors.selectedAccent(colorScheme).copy(alpha = 0.12f)
                } else {
                    ThemeColors.containerColor(colorScheme)
                },
            )
            .clickable(shape, onStepClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = if (selected) {
                ThemeColors.selectedAccent(colorScheme)
            } else {
                ThemeColors.mutedColor(colorScheme)
            },
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Draws a pill-shaped chip labelled with the count followed by a fixed suffix; the caller decides
 * whether it is selected and whether it can be tapped.
 */
@Composable
internal fun ThresholdChip(
    count: Int,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    // A 999dp radius exceeds half the height of any chip, and Compose clamps corner size to half
    // the shorter side, so a 30dp-tall chip gets fully rounded 15dp ends.
    val shape = RoundedCornerShape(999.dp)

    // Padding comes after clickable, so the whole padded pill responds to taps; with enabled
    // false, taps are ignored, but the chip looks the same because its colors do not depend on
    // enabled.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(
                color = if (selected) {
                    ThemeColors.selectedAccent(colorScheme)
                } else {
                    ThemeColors.containerColor(colorScheme)
                },
                shape = shape,
            )
            .clickable(
                enabled = enabled,
                onClick = onClick,
            )
            .padding(
                horizontal = 13.dp,
                vertical = 7.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Selected chips pair the accent fill with the selected text color, while unselected chips
        // use the normal value color.
        Text(
            text = "$count \u6b21",
            color = if (selected) {
                ThemeColors.selectedText(colorScheme)
            } else {
                ThemeColors.valueColor(colorScheme)
            },
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
