/*
 * Draws one of four fixed pieces of onboarding text, picked by an integer set at construction, as
 * a composable function object. Because index is a val, each instance always draws the same
 * branch: a header column, a loading line, an empty-list line or a skip label. Colors come from
 * the theme objects, and the skip label also uses the current Material color scheme.
 */
package braneno.app.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.TextColors
import theme.ThemeColors
import braneno.catalog.app.data.local.db.clipRoundedCorners
import braneno.catalog.app.data.local.db.spacerSp

/**
 * Onboarding content selected by [index]: 0 is the book selection header, 1 the loading
 * message, 2 the empty-list message, anything else the skip button label.
 */
class OnboardingBookLambda(
    @JvmField val index: Int,
) {
    /**
     * As an operator, invoke lets an instance be called like a composable lambda; the scope
     * argument is accepted so the call matches that shape.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Any value other than 0, 1 or 2 reaches else, so both 3 and -1 draw the skip label.
        when (index) {
            0 -> {
                // Badge, headline and subtitle stack top to bottom, inset 24 dp at each side and
                // 68 dp from the top.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 68.dp, end = 24.dp, bottom = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Padding is chained after the clipped modifier, so the 10 by 4 dp inset sits
                    // inside the rounded shape.
                    Box(
                        modifier =
                            clipRoundedCorners(6f, Modifier)
                                .padding(horizontal = 10.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = "选择适合你的词书",
                            color = TextColors.label,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // spacerSp puts a spacer above each text and gives its font size (36 sp for the
                    // headline, 13 sp for the subtitle).
                    val headlineFontSize = spacerSp(14f, Modifier, 36)
                    // The embedded newline forces two lines; a 44 sp line height on 36 sp text
                    // leaves 8 sp of extra room per line.
                    Text(
                        text = "选一本\n开始背单词",
                        color = AppColors.headline,
                        fontSize = headlineFontSize,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = (-0.5).sp,
                        lineHeight = 44.sp,
                    )
                    // The first argument is 8 here against 14 above the headline.
                    val subtitleFontSize = spacerSp(8f, Modifier, 13)
                    Text(
                        text = "词根拆解 + 智能复习，记忆效率最高可提升 600%",
                        color = secondaryTextColor(),
                        fontSize = subtitleFontSize,
                    )
                    // With the column's 4 dp bottom padding, this leaves 32 dp below the subtitle.
                    Spacer(modifier = Modifier.height(28.dp))
                }
            }

            1 -> {
                // Loading and empty messages share the same modifier and 13 sp size.
                Text(
                    text = "正在读取可选词书…",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp),
                    color = secondaryTextColor(),
                    fontSize = 13.sp,
                )
            }

            2 -> {
                Text(
                    text = "暂时没有可选词书，请稍后重试",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp),
                    color = secondaryTextColor(),
                    fontSize = 13.sp,
                )
            }

            else -> {
                // The skip label draws the theme's content color at 0.82 alpha.
                val colorScheme = MaterialTheme.colorScheme
                Text(
                    text = "跳过",
                    color = ThemeColors.contentColor(colorScheme).copy(alpha = 0.82f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
