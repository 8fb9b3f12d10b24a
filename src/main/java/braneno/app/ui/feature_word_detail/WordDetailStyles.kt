/*
 * Holds shared text styling for the word detail screen: fixed colors, sizes and a font weight, a
 * builder that derives four alpha tones from one accent color, and a lookup that swaps known
 * mis-decoded label strings for their intended text and returns any other string unchanged.
 */
package braneno.app.ui.feature_word_detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppColors

object WordDetailStyles {
    /**
     * Both colors reuse the RGB of textSecondary and only lower its alpha, so hintColor at 0.58
     * reads lighter than mutedColor at 0.74.
     */
    val mutedColor = AppColors.textSecondary.copy(alpha = 0.74f)
    val hintColor = AppColors.textSecondary.copy(alpha = 0.58f)

    val bodyTextSize = 14.sp
    /**
     * A 20sp line height over 14sp text leaves 6sp of spacing per line.
     */
    val bodyLineHeight = 20.sp

    val regularFontWeight = FontWeight.Normal

    val headingTextSize = 19.sp

    /**
     * The tones keep the accent's RGB and step alpha down by 0.12, from 0.96 to 0.72, then use
     * 0.58 for subtle, the same alpha as hintColor. An accent that is already translucent has its
     * alpha replaced, since copy sets alpha rather than scaling it.
     */
    fun buildColorScheme(accentColor: Color): TextTones {
        return TextTones(
            primary = accentColor.copy(alpha = 0.96f),
            secondary = accentColor.copy(alpha = 0.84f),
            tertiary = accentColor.copy(alpha = 0.72f),
            subtle = accentColor.copy(alpha = 0.58f),
        )
    }

    // Maps labels whose UTF-8 bytes were decoded as GBK back to the intended text.
    fun translateLabel(text: String): String = when (text) {
        "\u93cc\u30e7\u6e45\u7487\u5d85\u5400\u7487\ufe3d\u510f" -> "\u67e5\u770b\u8bcd\u5178\u8be6\u60c5"
        "\u7481\u677f\u7d8d\u6d63\u72b5\u6b91\u93af\u866b\u7876\u9286\u4f7d\u4ec8\u93af\u70bd\u20ac\u4f77\u7de5\u9359?.." -> "\u8bb0\u5f55\u4f60\u7684\u60f3\u6cd5\u3001\u8054\u60f3\u3001\u4f8b\u53e5..."
        "\u93c6\u509b\u68e4\u9354\u2544\ue187" -> "\u6682\u65e0\u52a9\u8bb0"
        "\u9410\u7470\u56ae\u5a23\u8bf2\u59de\u7ed7\u65c7\ue187..." -> "\u70b9\u51fb\u6dfb\u52a0\u7b14\u8bb0..."
        "\u6769\u621c\u7b9f\u7487?" -> "\u8fd1\u4e49\u8bcd"
        "\u6e1a?" -> "\u4f8b"
        "\u5a32\u5267\u6553" -> "\u6d3e\u751f"
        "\u59af\uff04\u7866" -> "\u6a21\u7cca"
        "\u6e1a\u5b2a\u5f5e" -> "\u4f8b\u53e5"
        "\u6dc7\u6fc6\u74e8" -> "\u4fdd\u5b58"
        "\u7481\u3088\u7611" -> "\u8ba4\u8bc6"
        "\u7ed7\u65c7\ue187" -> "\u7b14\u8bb0"
        "\u9354\u2544\ue187" -> "\u52a9\u8bb0"
        "\u9356\u54c4\u57c6" -> "\u533a\u522b"
        "\u9352\u72bb\u6ace" -> "\u5220\u9664"
        "\u93bc\ue162\u53a4" -> "\u642d\u914d"
        "\u934f\u3129\u5134 >" -> "\u5168\u90e8 >"
        "\u7487\u5d86\u7274\u7039\u8235\u68cc" -> "\u8bcd\u6839\u5bb6\u65cf"
        "\u7487\u5d86\u7274\u7487\u5d87\u7d11" -> "\u8bcd\u6839\u8bcd\u7f00"
        "\u6d93\u5d88\ue17b\u7487?" -> "\u4e0d\u8ba4\u8bc6"
        "\u9353?\u93c9?" -> "\u524d\u4e09"
        "\u9358\u55d7\u52fe\u942a\u71bc\ue57d" -> "\u5386\u5e74\u771f\u9898"
        else -> text
    }
}
