/*
 * Holds fixed Dp and sp sizes for the screens as properties of Dimens and Banner and as top-level
 * values. Many names share one value, but each is its own constant, so changing one name never
 * moves the others.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Spacing, corner, control and text sizes shared by the screens. */
object Dimens {
    /**
     * ButtonCorner and buttonCorner would both compile to getButtonCorner on Dimens, so the
     * JvmName renames this getter to getButtonCornerConst; the same holds for ButtonHeight,
     * ButtonSpacing and InputHeight.
     */
    @get:JvmName("getButtonCornerConst")
    val ButtonCorner: Dp = 14.dp
    @get:JvmName("getButtonHeightConst")
    val ButtonHeight: Dp = 48.dp
    @get:JvmName("getButtonSpacingConst")
    val ButtonSpacing: Dp = 12.dp
    val ControlHeight: Dp = 44.dp
    @get:JvmName("getInputHeightConst")
    val InputHeight: Dp = 48.dp
    val SearchFieldHeight: Dp = 44.dp
    val StepperHeight: Dp = 36.dp
    val actionButtonHeight: Dp = 44.dp
    val bottomSpacing: Dp = 24.dp
    /**
     * This equals ButtonCorner, buttonCornerRadius and the top-level ButtonRadius and
     * PrimaryButtonCornerRadius, all 14.dp, yet each is set separately and must be changed on its
     * own.
     */
    val buttonCorner: Dp = 14.dp
    val buttonCornerRadius: Dp = 14.dp
    val buttonHeight: Dp = 48.dp
    val buttonSpacing: Dp = 12.dp
    /**
     * cardCorner and cardCornerRadius are both 16.dp but are two constants.
     */
    val cardCorner: Dp = 16.dp
    val cardCornerRadius: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val cornerLarge: Dp = 20.dp
    val cornerRadiusSmall: Dp = 8.dp
    val fieldPaddingHorizontal: Dp = 16.dp
    val iconCircleSize: Dp = 44.dp
    val iconSize: Dp = 24.dp
    val iconSizeSm: Dp = 18.dp
    val iconSizeSmall: Dp = 18.dp
    val inputHeight: Dp = 48.dp
    val itemSpacing: Dp = 12.dp
    val radiusMd: Dp = 12.dp
    val radiusSm: Dp = 8.dp
    val radiusXl: Dp = 20.dp
    val radiusXxl: Dp = 28.dp
    val s: Dp = 8.dp
    val spacingLg: Dp = 16.dp
    val spacingMd: Dp = 12.dp
    val spacingSm: Dp = 8.dp
    val spacingXl: Dp = 24.dp
    val spacingXs: Dp = 4.dp
    /**
     * Dp sizes scale only with screen density, while the sp text sizes from here on also follow
     * the user's font scale setting.
     */
    val actionFontSize: TextUnit = 14.sp
    val bodyFontSize: TextUnit = 15.sp
    val captionFontSize: TextUnit = 12.sp
    val fontSizeBody: TextUnit = 15.sp
    val fontSizeLabel: TextUnit = 13.sp
    val fontSizeSmall: TextUnit = 12.sp
    val fontSizeValue: TextUnit = 18.sp
    val hintFontSize: TextUnit = 13.sp
    val primaryButtonTextSize: TextUnit = 16.sp
    val secondaryButtonTextSize: TextUnit = 14.sp
    val subtitleSize: TextUnit = 13.sp
    val textBody: TextUnit = 15.sp
    val textCaption: TextUnit = 12.sp
    val textDisplay: TextUnit = 28.sp
    val textHeadline: TextUnit = 22.sp
    val textSmall: TextUnit = 12.sp
    val textTitle: TextUnit = 18.sp
    val titleFontSize: TextUnit = 18.sp
    val titleSize: TextUnit = 16.sp
}

/** Sizes of the banner cards on the study home. */
object Banner {
    /**
     * 18.dp, so these banner cards round differently from Dimens.cardCornerRadius (16.dp).
     */
    val cardCornerRadius: Dp = 18.dp
    val cardSubtitleSize: TextUnit = 12.sp
    val structureSubtitleSize: TextUnit = 12.sp
}

/**
 * Top-level values compile into this file's own class, where TextSizeBody and textSizeBody, and
 * likewise the Caption and Title pairs, would clash as getters; JvmName gives the capitalized ones
 * a Const suffix.
 */
@get:JvmName("getButtonCornerRadiusConst")
val ButtonCornerRadius: Dp = 14.dp
@get:JvmName("getButtonHeightConst")
val ButtonHeight: Dp = 48.dp
val ButtonRadius: Dp = 14.dp
@get:JvmName("getCardCornerRadiusConst")
val CardCornerRadius: Dp = 16.dp
val PrimaryButtonCornerRadius: Dp = 14.dp
val PrimaryButtonHeight: Dp = 48.dp
val ScreenBottomPadding: Dp = 24.dp
/**
 * 20.dp is not one of the Dimens spacing steps (4, 8, 12, 16, 24).
 */
val ScreenHorizontalPadding: Dp = 20.dp
val BodySize: TextUnit = 15.sp
val BodyTextSize: TextUnit = 15.sp
@get:JvmName("getCaptionFontSizeConst")
val CaptionFontSize: TextUnit = 12.sp
val CaptionSize: TextUnit = 12.sp
val CaptionTextSize: TextUnit = 12.sp
val LabelSize: TextUnit = 13.sp
val SectionTitleSize: TextUnit = 17.sp
val SubtitleTextSize: TextUnit = 14.sp
@get:JvmName("getTextSizeBodyConst")
val TextSizeBody: TextUnit = 15.sp
val TextSizeBodyLarge: TextUnit = 17.sp
@get:JvmName("getTextSizeCaptionConst")
val TextSizeCaption: TextUnit = 12.sp
val TextSizeLabel: TextUnit = 13.sp
@get:JvmName("getTextSizeTitleConst")
val TextSizeTitle: TextUnit = 18.sp
val TitleTextSize: TextUnit = 18.sp
val WordTitleSize: TextUnit = 28.sp
val textSizeBody: TextUnit = 15.sp
val textSizeCaption: TextUnit = 12.sp
val textSizeSmall: TextUnit = 12.sp
val textSizeTitle: TextUnit = 18.sp
