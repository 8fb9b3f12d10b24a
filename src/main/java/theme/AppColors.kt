/*
 * Gives screens named colours, most of them Palette entries and a few fixed ARGB literals; the
 * top-level AccentColor and ButtonPrimary are Palette.Primary as well.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Fixed colours that do not follow the light/dark scheme. */
object AppColors {
    /**
     * Several names share one value (primary, accent, TopBar, iconTint, switchAccent and
     * toggleAccent are all Palette.Primary), so changing Palette changes all of them, while
     * reassigning a name here changes only that name.
     */
    val primary = Palette.Primary
    val accent = Palette.Primary
    val highlight = Palette.LightAccent
    val background = Palette.Background
    val TopBar = Palette.Primary
    val textPrimary = Palette.OnBackground
    /**
     * TextPrimary and textPrimary would both compile to getTextPrimary, so this JvmName gives Java
     * callers getTextPrimaryConst for this one.
     */
    @get:JvmName("getTextPrimaryConst")
    val TextPrimary = Palette.OnBackground
    val textColor = Palette.OnBackground
    val headline = Palette.OnBackground
    val bodyText = Color(0xFF34495A)
    /**
     * This is the same literal as iconDefault and TextColors.secondary, but each is written
     * separately and must be changed on its own.
     */
    val textSecondary = Color(0xFF6B7C8C)
    val subtle = Color(0xFF9AA8B5)
    val iconDefault = Color(0xFF6B7C8C)
    val iconTint = Palette.Primary
    val sectionTint = Palette.SectionTitle
    val border = Palette.DisabledElement
    val scrim = Color.Black
    val mastered = Palette.MasteredTitle
    val masteredColor = Palette.MasteredTitle
    val known = Palette.MasteredTitle
    val knowButton = Palette.MasteredTitle
    val vagueButton = Palette.SectionTitle
    val dontKnowButton = Palette.ErrorColor
    val deleteText = Palette.ErrorColor
    val favorite = Color(0xFFE5527A)
    val starColor = Color(0xFFF2B705)
    val coffeeColor = Color(0xFF8B5E3C)
    val VipCrown = Color(0xFFF2B705)
    val Badge = Palette.ErrorColor
    /**
     * This is ErrorColor with its alpha set to 0.12.
     */
    val BadgeContainer = Palette.ErrorColor.copy(alpha = 0.12f)
    val switchAccent = Palette.Primary
    val toggleAccent = Palette.Primary
}

/** Text colours of the review cards. */
object TextColors {
    val primary = Palette.OnBackground
    val secondary = Color(0xFF6B7C8C)
    val tertiary = Palette.DisabledText
    val label = Color(0xFF6B7C8C)
    val accent = Palette.Primary
    val surface = Palette.OnPrimary
    val background = Palette.Background
}

val AccentColor = Palette.Primary

val ButtonPrimary = Palette.Primary
