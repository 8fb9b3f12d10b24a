/*
 * Gives screens named colour roles as plain lookups on a Material 3 ColorScheme, so a screen
 * asking for muted text gets onBackground at 60% alpha from whichever scheme it is handed. Most
 * roles resolve to a handful of slots (primary, onPrimary, onBackground, onSurface, surface,
 * surfaceContainerLow, background, outline, error), often at a fixed 12% or 60% alpha. Some ignore
 * the scheme and return a fixed Palette colour, black or white. The same roles are offered as
 * ThemeColors and ColorSchemes functions, as ColorScheme extension properties and functions, and
 * as top-level functions, and many names are aliases for one value. Nothing is cached or shared:
 * every call recomputes from its argument, so switching scheme needs no other step.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colour roles of the app read off a ColorScheme; the extended set follows the scheme's background. */
object ThemeColors {
    /**
     * A static local means a newly provided value recomposes everything under the provider, not
     * only its readers. A read with no provider above it gets LightExtendedColors whatever the
     * scheme.
     */
    val LocalExtendedColors = staticCompositionLocalOf { LightExtendedColors }

    /**
     * Every extended-set accessor here (this one, extendedColors, getExtendedColorE,
     * searchBarColors, statusColors) returns the same cs.getExtendedColors() call.
     */
    fun getExtendedColors(cs: ColorScheme): SearchBarColors = cs.getExtendedColors()
    /**
     * Both members are tinted to 12% alpha. copy(alpha) sets the alpha outright instead of scaling
     * it, so even a translucent primary ends at exactly 0.12.
     */
    fun accentPalette(cs: ColorScheme): AccentPalette = AccentPalette(cs.primary.copy(alpha = 0.12f), Palette.MasteredTitle.copy(alpha = 0.12f))
    fun accent(cs: ColorScheme): Color = cs.primary
    fun accentBase(cs: ColorScheme): Color = cs.primary
    fun accentColor(cs: ColorScheme): Color = cs.primary
    /**
     * Fixed Palette.LightAccent, the same under light and dark schemes; cs is not read, as for
     * every secondary accent role here.
     */
    fun accentSecondary(cs: ColorScheme): Color = Palette.LightAccent
    fun accentSecondaryContainer(cs: ColorScheme): Color = cs.primary.copy(alpha = 0.12f)
    /**
     * onBackground at 60% is the value behind every muted, secondary, tertiary, hint and inactive
     * role in this file, surfaceMuted and subtleSurface among them, so they all move together when
     * onBackground changes.
     */
    fun accentTertiary(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun accentTertiaryContainer(cs: ColorScheme): Color = cs.surfaceContainerLow
    fun accentText(cs: ColorScheme): Color = cs.onBackground
    fun accentTextColor(cs: ColorScheme): Color = cs.onBackground
    fun affixCardIcon(cs: ColorScheme): Color = cs.primary.copy(alpha = 0.12f)
    /**
     * Returns surface; the page and screen roles are the ones that read background.
     */
    fun backgroundOf(cs: ColorScheme): Color = cs.surface
    fun badge(cs: ColorScheme): Color = cs.error
    fun badgeBackground(cs: ColorScheme): Color = cs.error
    fun bgCard(cs: ColorScheme): Color = cs.surface
    fun bgInput(cs: ColorScheme): Color = cs.surfaceContainerLow
    /**
     * Ignores cs: black, scrimBaseColor and the white tints give the same colour under every
     * scheme.
     */
    fun black(cs: ColorScheme): Color = Color.Black
    fun border(cs: ColorScheme): Color = cs.outline
    fun brand(cs: ColorScheme): Color = cs.primary
    fun buttonContainer(cs: ColorScheme): Color = cs.surface
    fun buttonText(cs: ColorScheme): Color = cs.onPrimary
    /**
     * One of only two roles that branch on the scheme: 0.9 when isDarkTheme() holds, 0.96
     * otherwise. surfaceAlpha below applies the same rule, so the two must be changed together.
     */
    fun cardAlpha(cs: ColorScheme): Float = if (cs.isDarkTheme()) 0.9f else 0.96f
    fun cardBackground(cs: ColorScheme): Color = cs.surface
    fun cardBorderColor(cs: ColorScheme): Color = cs.outline
    fun cardContainerColor(cs: ColorScheme): Color = cs.surface
    fun cardSurface(cs: ColorScheme): Color = cs.surface
    fun chipTint(cs: ColorScheme): Color = cs.surface
    fun clearIconTint(cs: ColorScheme): Color = cs.primary
    fun closeButtonBackground(cs: ColorScheme): Color = cs.surface
    fun closeButtonTint(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun colorAccent(cs: ColorScheme): Color = cs.primary
    fun colorAccentDim(cs: ColorScheme): Color = cs.primary
    fun colorFor(cs: ColorScheme): Color = cs.primary
    fun colorOnAccent(cs: ColorScheme): Color = cs.onPrimary
    fun colorSecondary(cs: ColorScheme): Color = Palette.LightAccent
    fun colorSecondaryDim(cs: ColorScheme): Color = Palette.LightAccent
    fun colorTertiary(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun containerColor(cs: ColorScheme): Color = cs.surface
    fun contentColor(cs: ColorScheme): Color = cs.onBackground
    fun darkHighlight(cs: ColorScheme): Color = cs.primary
    /**
     * Fixed white at 85% alpha, independent of cs.
     */
    fun darkTint(cs: ColorScheme): Color = Color.White.copy(alpha = 0.85f)
    fun decorIconTint(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun defaultTint(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun dialogBackground(cs: ColorScheme): Color = cs.surface
    /**
     * Taken from the extended set's disabledText, so it follows getExtendedColors() rather than
     * any ColorScheme slot.
     */
    fun disabledSurface(cs: ColorScheme): Color = cs.getExtendedColors().disabledText
    fun dividerColor(cs: ColorScheme): Color = cs.outline
    fun dragHandleColor(cs: ColorScheme): Color = cs.outline
    fun enabledTextColor(cs: ColorScheme): Color = cs.onBackground
    fun extendedColors(cs: ColorScheme): SearchBarColors = cs.getExtendedColors()
    fun fieldBackgroundColor(cs: ColorScheme): Color = cs.surfaceContainerLow
    fun fromColorScheme(cs: ColorScheme): Color = cs.primary
    fun getExtendedColorE(cs: ColorScheme): SearchBarColors = cs.getExtendedColors()
    /**
     * Palette.SectionTitle backs gold and warning here, and the attention, caution, orange, streak
     * and course roles below.
     */
    fun gold(cs: ColorScheme): Color = Palette.SectionTitle
    fun gray(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun grayMuted(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun highlight(cs: ColorScheme): Color = cs.primary
    fun highlightColor(cs: ColorScheme): Color = cs.primary
    fun iconBackground(cs: ColorScheme): Color = cs.primary.copy(alpha = 0.12f)
    fun iconBorder(cs: ColorScheme): Color = cs.outline
    fun inputBackground(cs: ColorScheme): Color = cs.surfaceContainerLow
    /**
     * Focused and unfocused inputs both get surfaceContainerLow, so focus shows no background
     * change through these roles.
     */
    fun inputFocusedBackground(cs: ColorScheme): Color = cs.surfaceContainerLow
    fun isDark(cs: ColorScheme): Boolean = cs.isDarkTheme()
    fun lightTint(cs: ColorScheme): Color = Color.White
    fun linkColor(cs: ColorScheme): Color = cs.primary
    fun mutedColor(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun mutedText(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun mutedTextColor(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun mutedTint(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun navContainer(cs: ColorScheme): Color = cs.surface
    fun navInactive(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun neutralButton(cs: ColorScheme): Color = cs.onBackground
    fun onAccent(cs: ColorScheme): Color = cs.onPrimary
    fun onBrand(cs: ColorScheme): Color = cs.onPrimary
    fun onButton(cs: ColorScheme): Color = cs.onPrimary
    fun onButtonColor(cs: ColorScheme): Color = cs.onPrimary
    /**
     * One of the few roles on onSurface; the text roles here read onBackground instead.
     */
    fun onSurface(cs: ColorScheme): Color = cs.onSurface
    fun outline(cs: ColorScheme): Color = cs.outline
    fun outlineColor(cs: ColorScheme): Color = cs.outline
    fun pageBackground(cs: ColorScheme): Color = cs.background
    fun primaryButton(cs: ColorScheme): Color = cs.primary
    fun primaryContent(cs: ColorScheme): Color = cs.onBackground
    fun primaryText(cs: ColorScheme): Color = cs.onBackground
    fun rootDictCardContainer(cs: ColorScheme): Color = cs.surface
    fun rootDictCardIcon(cs: ColorScheme): Color = cs.primary.copy(alpha = 0.12f)
    fun searchBarColors(cs: ColorScheme): SearchBarColors = cs.getExtendedColors()
    fun searchIconTint(cs: ColorScheme): Color = cs.primary
    fun secondary(cs: ColorScheme): Color = Palette.LightAccent
    fun secondaryAccent(cs: ColorScheme): Color = Palette.LightAccent
    fun secondaryBorder(cs: ColorScheme): Color = cs.outline
    fun secondaryButton(cs: ColorScheme): Color = Palette.LightAccent
    fun secondaryContainer(cs: ColorScheme): Color = cs.surface
    fun secondaryContent(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun secondaryText(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun selectedAccent(cs: ColorScheme): Color = cs.primary
    fun selectedText(cs: ColorScheme): Color = cs.onBackground
    fun softContainer(cs: ColorScheme): Color = cs.surfaceContainerLow
    fun statusColors(cs: ColorScheme): SearchBarColors = cs.getExtendedColors()
    fun stroke(cs: ColorScheme): Color = cs.outline
    fun structureAccent(cs: ColorScheme): Color = cs.primary
    fun subtitleText(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun surface(cs: ColorScheme): Color = cs.surface
    fun surfaceCard(cs: ColorScheme): Color = cs.surface
    fun surfaceElevated(cs: ColorScheme): Color = cs.surface
    fun surfaceMuted(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun tertiary(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun textColor(cs: ColorScheme): Color = cs.onBackground
    fun textPrimary(cs: ColorScheme): Color = cs.onBackground
    fun textSecondary(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun titleColor(cs: ColorScheme): Color = cs.onBackground
    fun titleText(cs: ColorScheme): Color = cs.onBackground
    /**
     * The top bar takes primary, not a surface slot.
     */
    fun topBarColor(cs: ColorScheme): Color = cs.primary
    fun valueColor(cs: ColorScheme): Color = cs.onBackground
    fun warning(cs: ColorScheme): Color = Palette.SectionTitle
    fun wheelCardContainer(cs: ColorScheme): Color = cs.surface
    fun wheelCardIcon(cs: ColorScheme): Color = cs.primary.copy(alpha = 0.12f)
}

/**
 * The chip text and compact and relaxed accent roles return fixed Palette colours; the rest read
 * cs.
 */
object ColorSchemes {
    /**
     * Fixed Palette.OnBackground, not cs.onBackground, so chip text keeps one colour under every
     * scheme.
     */
    fun chipTextColor(cs: ColorScheme): Color = Palette.OnBackground
    fun compactAccent(cs: ColorScheme): Color = Palette.LightAccent
    fun graphBackground(cs: ColorScheme): Color = cs.surface
    fun panelOutline(cs: ColorScheme): Color = cs.outline
    fun panelSurface(cs: ColorScheme): Color = cs.surface
    fun placeholderColor(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
    fun relaxedAccent(cs: ColorScheme): Color = Palette.LightAccent
}

/**
 * The extensions compute on every read from the receiver scheme. Several names exist as both a
 * property and a function, which Kotlin allows side by side.
 */
val ColorScheme.accent: Color get() = this.primary
val ColorScheme.accentColor: Color get() = this.primary
fun ColorScheme.accentColor(): Color = this.primary
@JvmName("accentColorOf")
fun accentColor(cs: ColorScheme): Color = cs.primary
val ColorScheme.accentSecondary: Color get() = Palette.LightAccent
fun ColorScheme.actionContainer(): Color = this.primary.copy(alpha = 0.12f)
val ColorScheme.attentionColor: Color get() = Palette.SectionTitle
val ColorScheme.border: Color get() = this.outline
fun ColorScheme.border(): Color = this.outline
@JvmName("borderColorOf")
fun borderColor(cs: ColorScheme): Color = cs.outline
fun ColorScheme.brandColor(): Color = this.primary
val ColorScheme.brandPrimary: Color get() = this.primary
fun ColorScheme.cardBackground(): Color = this.surface
val ColorScheme.cardBorder: Color get() = this.outline
@JvmName("cardColorOf")
fun cardColor(cs: ColorScheme): Color = cs.surface
@JvmName("cardSurfaceOf")
fun cardSurface(cs: ColorScheme): Color = cs.surface
val ColorScheme.cardSurfaceColor: Color get() = this.surface
val ColorScheme.caution: Color get() = Palette.SectionTitle
fun ColorScheme.chipColor(): Color = this.surface
@JvmName("colorOfOf")
fun colorOf(cs: ColorScheme): Color = cs.primary
val ColorScheme.containerColor: Color get() = this.surface
val ColorScheme.contentColor: Color get() = this.onBackground
val ColorScheme.coreToneColor: Color get() = this.primary
/**
 * Start and end of a course both give Palette.SectionTitle, so they are the same colour.
 */
val ColorScheme.courseEnd: Color get() = Palette.SectionTitle
val ColorScheme.courseStart: Color get() = Palette.SectionTitle
val ColorScheme.danger: Color get() = this.error
val ColorScheme.dialogBackground: Color get() = this.surface
@JvmName("dialogBackgroundColorOf")
fun dialogBackgroundColor(cs: ColorScheme): Color = cs.surface
/**
 * Same source as ThemeColors.disabledSurface: the extended set's disabledText.
 */
@JvmName("disabledColorOf")
fun disabledColor(cs: ColorScheme): Color = cs.getExtendedColors().disabledText
@JvmName("dividerColorOf")
fun dividerColor(cs: ColorScheme): Color = cs.outline
fun ColorScheme.errorAccent(): Color = this.error
val ColorScheme.fieldBackgroundColor: Color get() = this.surfaceContainerLow
/**
 * greenToneColor and success share Palette.MasteredTitle, the colour that AccentPalette tints to
 * 12%.
 */
val ColorScheme.greenToneColor: Color get() = Palette.MasteredTitle
val ColorScheme.headerAccent: Color get() = this.primary
val ColorScheme.hintTextColor: Color get() = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.iconBackground: Color get() = this.primary.copy(alpha = 0.12f)
val ColorScheme.indicatorInactive: Color get() = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.inputBackground: Color get() = this.surfaceContainerLow
val ColorScheme.isDark: Boolean get() = isDarkTheme()
/**
 * A property named isDark compiles its getter to isDark(ColorScheme), which this function would
 * collide with, hence the name isDarkOf.
 */
@JvmName("isDarkOf")
fun isDark(cs: ColorScheme): Boolean = cs.isDarkTheme()
val ColorScheme.isDarkScheme: Boolean get() = isDarkTheme()
@JvmName("linkColorOf")
fun linkColor(cs: ColorScheme): Color = cs.primary
fun ColorScheme.mutedContainer(): Color = this.surfaceContainerLow
val ColorScheme.mutedText: Color get() = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.onAccent: Color get() = this.onPrimary
fun ColorScheme.onActionContainer(): Color = this.onPrimary
val ColorScheme.orange: Color get() = Palette.SectionTitle
val ColorScheme.orangeToneColor: Color get() = Palette.SectionTitle
/**
 * Page and screen backgrounds read background, while card, dialog, panel and chip roles read
 * surface.
 */
val ColorScheme.pageBackground: Color get() = this.background
@JvmName("pageBackgroundOf")
fun pageBackground(cs: ColorScheme): Color = cs.background
fun ColorScheme.panelBorderColor(): Color = this.outline
fun ColorScheme.panelColor(): Color = this.surface
fun ColorScheme.placeholderBackground(): Color = this.surfaceContainerLow
val ColorScheme.primaryText: Color get() = this.onBackground
@JvmName("primaryTextOf")
fun primaryText(cs: ColorScheme): Color = cs.onBackground
val ColorScheme.primaryTextColor: Color get() = this.onBackground
fun ColorScheme.primaryTextColor(): Color = this.onBackground
@JvmName("screenBackgroundOf")
fun screenBackground(cs: ColorScheme): Color = cs.background
fun ColorScheme.screenBackgroundColor(): Color = this.background
@JvmName("scrimBaseColorOf")
fun scrimBaseColor(cs: ColorScheme): Color = Color.Black
fun ColorScheme.secondaryText(): Color = this.onBackground.copy(alpha = 0.6f)
@JvmName("secondaryTextOf")
fun secondaryText(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
val ColorScheme.secondaryTextColor: Color get() = this.onBackground.copy(alpha = 0.6f)
fun ColorScheme.secondaryTextColor(): Color = this.onBackground.copy(alpha = 0.6f)
/**
 * The same 12% primary as iconBackground and actionContainer.
 */
val ColorScheme.selectedContainerColor: Color get() = this.primary.copy(alpha = 0.12f)
val ColorScheme.selectionColor: Color get() = this.primary
val ColorScheme.streakColor: Color get() = Palette.SectionTitle
val ColorScheme.strongText: Color get() = this.onBackground
val ColorScheme.subtleSurface: Color get() = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.success: Color get() = Palette.MasteredTitle
/**
 * Same dark/light rule as ThemeColors.cardAlpha: 0.9 or 0.96.
 */
val ColorScheme.surfaceAlpha: Float get() = if (isDarkTheme()) 0.9f else 0.96f
val ColorScheme.text: Color get() = this.onBackground
val ColorScheme.textHint: Color get() = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.textPrimary: Color get() = this.onBackground
fun ColorScheme.textPrimary(): Color = this.onBackground
val ColorScheme.textPrimaryColor: Color get() = this.onBackground
val ColorScheme.textSecondary: Color get() = this.onBackground.copy(alpha = 0.6f)
fun ColorScheme.textSecondary(): Color = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.textSecondaryColor: Color get() = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.textTertiary: Color get() = this.onBackground.copy(alpha = 0.6f)
val ColorScheme.track: Color get() = this.outline
@JvmName("unselectedTextColorOf")
fun unselectedTextColor(cs: ColorScheme): Color = cs.onBackground.copy(alpha = 0.6f)
val ColorScheme.warning: Color get() = Palette.SectionTitle
val ColorScheme.zapBackground: Color get() = this.background
val ColorScheme.zapSurface: Color get() = this.surface
val ColorScheme.zapText: Color get() = this.onBackground
val ColorScheme.zapTextSub: Color get() = this.onBackground.copy(alpha = 0.6f)
/**
 * Property form of the extended set; it makes the same getExtendedColors() call as the ThemeColors
 * accessors.
 */
val ColorScheme.extendedColors: SearchBarColors get() = getExtendedColors()
