/*
 * Draws one of several fixed Compose snippets, picked by an integer variant, from a single Long
 * that is either an item id or a packed color. invoke decodes that Long into a Color on every
 * call, then a when on the variant picks what to draw. Variant 0 draws a short label. Variants 1
 * to 3 draw feed ads, variants 4 to 6 draw tinted info cards with a pill header, and the rest draw
 * pairs of bullet lines. The object holds no state, so one instance can be invoked again on any
 * recomposition and emits the same tree.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.app.ui.feature_word_detail.WordDetailFeedAd
import braneno.app.ui.main.bodyTextColor
import braneno.app.ui.main.accentPill
import braneno.app.ui.main.AnalysisBulletLine

/**
 * Composable content used by several screens. [variant] selects the content; [value] is
 * the item id used to build the ad keys (variants 1-3) or a packed color (all others).
 */
class ProfileComposeLambda(private val value: Long, private val variant: Int) {

    /**
     * Emits straight into the caller's layout scope. Variants 7 and else emit two sibling bullet
     * lines with no container of their own, so the caller's layout decides how they stack.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Reads the Long as Compose's packed Color value, so it round-trips only a Long taken from
        // Color.value. A plain 0xAARRGGBB number passed here would decode to a different color. In
        // variants 1 to 3 the Long is an item id, so the decoded color is built but never read.
        val color = Color(value.toULong())
        // No range check on the variant: 8, 100 or -1 all fall through to the else branch.
        when (variant) {
            0 -> {
                // The one-line label takes the passed-in color at 13sp semi-bold, with no padding
                // of its own.
                Text(
                    "\u7acb\u5373\u5f00\u901a",
                    color = color,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            1 -> {
                // The ad key is the item id plus a fixed suffix, so id 42 gives
                // "42_after_past_exams". Variants 2 and 3 use other suffixes, which keeps the
                // three slots for one item on distinct keys.
                WordDetailFeedAd(
                    "${value}_after_past_exams",
                    Modifier.padding(horizontal = 18.dp).fillMaxWidth(),
                    "YOUR_AD_UNIT_ID_1",
                    true
                )
            }

            2 -> {
                WordDetailFeedAd(
                    "${value}_after_examples",
                    Modifier.padding(horizontal = 18.dp).fillMaxWidth(),
                    "YOUR_AD_UNIT_ID_2",
                    true
                )
            }

            3 -> {
                WordDetailFeedAd(
                    "${value}_after_collocations",
                    Modifier.padding(horizontal = 18.dp).fillMaxWidth(),
                    "YOUR_AD_UNIT_ID_3",
                    true
                )
            }

            4 -> {
                // The gradient runs from a fixed cream at the top to cream mixed with 4.5% of the
                // accent color at 0.82 alpha at the bottom. With fraction 0.045 the bottom stop
                // stays 95.5% cream, so the tint is faint.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color(0xFFFDFBF5),
                                    lerp(Color(0xFFFDFBF5), color, 0.045f).copy(alpha = 0.82f)
                                )
                            )
                        )
                        .padding(horizontal = 14.dp, vertical = 13.dp)
                ) {
                    // The pill header and the bold first line both take the accent color, and a
                    // 5dp spacer separates them.
                    accentPill("\u8bed\u5883\u7406\u89e3", color, Modifier)
                    Spacer(Modifier.height(5.dp))
                    Text(
                        "Sales are predicted to rise next quarter.",
                        color = color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The secondary line takes the shared body text color at 0.88 alpha, not the
                    // passed-in color, and the same holds in variants 5 and 6.
                    Text(
                        "\u9500\u552e\u989d\u9884\u8ba1\u4f1a\u5728\u4e0b\u4e2a\u5b63\u5ea6\u4e0a\u5347\u3002",
                        color = bodyTextColor().copy(alpha = 0.88f),
                        fontSize = 11.sp,
                        lineHeight = 16.sp
                    )
                }
            }

            5 -> {
                // Same card shape as variant 4, but with a stronger 8% tint and 12dp vertical
                // padding instead of 13dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color(0xFFFDFBF5),
                                    lerp(Color(0xFFFDFBF5), color, 0.08f).copy(alpha = 0.82f)
                                )
                            )
                        )
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                ) {
                    accentPill("\u8bb0\u5fc6\u8def\u5f84", color, Modifier)
                    Spacer(Modifier.height(5.dp))
                    // Word parts in the accent color, separators dimmed
                    Text(
                        buildAnnotatedString {
                            // Each span repeats the 12sp semi-bold style, so word parts and
                            // separators differ only in color and line up on one baseline.
                            withStyle(SpanStyle(color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)) {
                                append("pre")
                            }
                            // Separators use the shared body text color at 0.78 alpha rather than the
                            // passed-in color.
                            withStyle(SpanStyle(color = bodyTextColor().copy(alpha = 0.78f), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)) {
                                append(" + ")
                            }
                            withStyle(SpanStyle(color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)) {
                                append("dict")
                            }
                            withStyle(SpanStyle(color = bodyTextColor().copy(alpha = 0.78f), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)) {
                                append(" + ")
                            }
                            withStyle(SpanStyle(color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)) {
                                append("ion")
                            }
                        }
                    )
                    // A second 5dp gap sits between the formula line and the explanation, matching
                    // the gap under the pill.
                    Spacer(Modifier.height(5.dp))
                    // Line height is 17sp here and in variant 6, against 16sp in variant 4,
                    // because these two paragraphs are longer.
                    Text(
                        "\u4ece pre\u3001dict\u3001ion \u62c6\u5230\u8bcd\u6839\u8bcd\u7f00\u5c42\u540e\uff0c\u5355\u8bcd\u7ed3\u6784\u4f1a\u4e00\u4e0b\u5b50\u6e05\u6670\u5f88\u591a\u3002\u7406\u89e3\u6784\u8bcd\u903b\u8f91\u4e4b\u540e\uff0c\u8bb0\u5fc6\u4e0d\u518d\u662f\u6b7b\u80cc\uff0c\u800c\u662f\u987a\u7740\u89c4\u5f8b\u81ea\u7136\u5c55\u5f00\u3002",
                        color = bodyTextColor().copy(alpha = 0.88f),
                        fontSize = 11.sp,
                        lineHeight = 17.sp
                    )
                }
            }

            6 -> {
                // Tint fraction 0.05 with alpha 0.8 puts this card between variants 4 and 5 in
                // strength.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color(0xFFFDFBF5),
                                    lerp(Color(0xFFFDFBF5), color, 0.05f).copy(alpha = 0.8f)
                                )
                            )
                        )
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                ) {
                    accentPill("\u6784\u8bcd\u903b\u8f91", color, Modifier)
                    Spacer(Modifier.height(5.dp))
                    // The headline is a plain Text in the accent color rather than spans, so the
                    // whole line shares one color.
                    Text(
                        "prediction = \u9884\u6d4b\u3001\u9884\u5224",
                        color = color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(5.dp))
                    Text(
                        "`pre` \u8868\u793a\u201c\u5728\u524d\u201d\uff0c`dict` \u8868\u793a\u201c\u8bf4\u3001\u5ba3\u544a\u201d\uff0c`-ion` \u628a\u52a8\u4f5c\u8f6c\u6210\u540d\u8bcd\u3002\u62c6\u5f00\u4e4b\u540e\uff0c\u5355\u8bcd\u7684\u8bed\u4e49\u6765\u6e90\u548c\u8bcd\u6027\u53d8\u5316\u90fd\u4f1a\u66f4\u76f4\u89c2\u3002",
                        color = bodyTextColor().copy(alpha = 0.88f),
                        fontSize = 11.sp,
                        lineHeight = 17.sp
                    )
                }
            }

            7 -> {
                // Each AnalysisBulletLine gets an English phrase, a gloss and the decoded accent
                // color, one call per line.
                AnalysisBulletLine("make a prediction", "\u4f5c\u51fa\u9884\u6d4b", color)
                AnalysisBulletLine("accurate prediction", "\u51c6\u786e\u7684\u9884\u6d4b", color)
            }

            else -> {
                // This fallback draws a fixed comparison of two words, and so does any variant the
                // when does not list.
                AnalysisBulletLine("prediction", "\u901a\u7528\uff0c\u4e3b\u5ba2\u89c2\u90fd\u53ef", color)
                AnalysisBulletLine("forecast", "\u6b63\u5f0f\uff0c\u5e38\u57fa\u4e8e\u6570\u636e", color)
            }
        }
    }
}
