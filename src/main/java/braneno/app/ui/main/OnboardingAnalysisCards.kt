/*
 * Builds the cream-coloured onboarding analysis cards in Compose. Each bullet is a single Text
 * made of two styled spans: a coloured title, then a dimmer description. The compact insight card
 * stacks three such bullets read from string resources. The feature card shows a coloured heading
 * followed by whatever content the caller supplies. Both cards use the same container colour, 18dp
 * corners, 5dp elevation, 12dp padding and 10dp spacing, so they match when placed side by side.
 */
package braneno.app.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import theme.textSecondary
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.app.R

/**
 * The title and description share one Text and one 15sp lineHeight, so the two lines are spaced as
 * a single block rather than as two separate composables.
 */
@Composable
internal fun AnalysisBulletLine(
    title: String,
    desc: String,
    color: Color
) {
    Text(
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            ) { append(title) }
            // The leading newline puts the description on its own line. If desc is empty, the
            // newline is still appended and leaves an empty second line. Alpha 0.88 fades the
            // theme's secondary text colour slightly.
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colorScheme.textSecondary.copy(alpha = 0.88f),
                    fontSize = 11.sp
                )
            ) { append("\n" + desc) }
        },
        lineHeight = 15.sp
    )
}

/**
 * The one color parameter tints all three bullet titles. The modifier has no default, so the
 * caller must always decide the card's size and placement.
 */
@Composable
internal fun AnalysisCompactInsightCard(
    color: Color,
    modifier: Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF9F3DF)),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // CenterVertically only has a visible effect when the modifier makes the card taller than
        // its three bullets. In that case the bullets are centred as a group and keep their 10dp
        // gaps.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically)
        ) {
            AnalysisBulletLine(
                title = stringResource(id = R.string.onboarding_analysis_bullet_a_title),
                desc = stringResource(id = R.string.onboarding_analysis_bullet_a_desc),
                color = color
            )
            AnalysisBulletLine(
                title = stringResource(id = R.string.onboarding_analysis_bullet_b_title),
                desc = stringResource(id = R.string.onboarding_analysis_bullet_b_desc),
                color = color
            )
            AnalysisBulletLine(
                title = stringResource(id = R.string.onboarding_analysis_bullet_c_title),
                desc = stringResource(id = R.string.onboarding_analysis_bullet_c_desc),
                color = color
            )
        }
    }
}

/**
 * The avatar parameter sets the heading's text colour, and accent is passed as the card's
 * Modifier. The container styling matches AnalysisCompactInsightCard.
 */
@Composable
internal fun AnalysisFeatureCard(
    title: String,
    avatar: Color,
    accent: Modifier,
    content: ColumnScope.() -> Unit
) {
    Card(
        modifier = accent,
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF9F3DF)),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // The heading is emitted before content(), so it always comes first. The caller's children
        // run in the same ColumnScope and get the same 10dp spacing.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            content = {
                Text(
                    text = title,
                    color = avatar,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 14.sp
                )
                content()
            }
        )
    }
}
