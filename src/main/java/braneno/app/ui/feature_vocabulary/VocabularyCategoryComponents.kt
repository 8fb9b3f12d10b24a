/*
 * Renders vocabulary books as a three-column grid of cards, plus a small icon-and-value row used
 * for study plan figures. CategoryGrid splits the books into rows, picks colours and an icon for
 * each one by matching its bookId without regard to case, and passes them to CategoryCard. Text
 * and accent colours come from composable getters, so they follow the current
 * MaterialTheme.colorScheme. Book icons are resolved once in BookIcons on first use and then
 * reused on every recomposition.
 */
@file:JvmName("CategoryGridKt")

package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import app.resources.DrawableResourceFactory
import app.resources.DrawableSupplier
import theme.Dimens
import theme.ThemeColors
import braneno.app.ui.common.clickable
import braneno.app.ui.common.premiumCardStyle

/**
 * Built on first access and shared by clickable and premiumCardStyle, so the click area and the
 * card outline use the same 14dp corners.
 */
private val categoryCardShape by lazy { RoundedCornerShape(14.dp) }
/**
 * These getters are composable because they read MaterialTheme.colorScheme, which is only
 * available during composition; each read works the colour out again from the active scheme.
 */
private val black: Color
    @Composable get() = ThemeColors.textPrimary(MaterialTheme.colorScheme)
private val gray: Color
    @Composable get() = ThemeColors.textSecondary(MaterialTheme.colorScheme)
private val colorAccent: Color
    @Composable get() = ThemeColors.accent(MaterialTheme.colorScheme)
private val cardAlpha: Float
    @Composable get() = 0.68f

@Composable
internal fun CategoryCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    wordCount: String,
    icon: DrawableResource,
    iconColor: Color,
    iconBg: Color
) {
    // Reads each getter once, so the title and the three subtitle texts share the same values.
    val ink = black
    val grayColor = gray
    val alpha = cardAlpha
    // The height is held between 106dp and 126dp, while the width comes from the caller's
    // modifier. Padding is applied last, so the click and background areas cover the whole card,
    // padding included.
    Box(
        modifier = modifier
            .heightIn(min = 106.dp, max = 126.dp)
            .clickable(categoryCardShape) { }
            .premiumCardStyle(categoryCardShape, ThemeColors.cardBackground(MaterialTheme.colorScheme), 0.dp)
            .padding(Dimens.cardPadding)
    ) {
        // SpaceBetween keeps the icon badge at the top and the text block at the bottom, however
        // tall the card is within its height range.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
            Box(
                modifier = Modifier.size(32.dp).clip(RoundedCornerShape(Dimens.cornerRadiusSmall)).background(iconBg),
                contentAlignment = Alignment.Center
            ) {
                Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp), tint = iconColor)
            }
            Column(verticalArrangement = Arrangement.Top) {
                Text(title, color = ink, fontSize = Dimens.fontSizeBody, fontWeight = FontWeight.SemiBold, maxLines = 1)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(subtitle, color = grayColor, fontSize = 10.sp, fontWeight = FontWeight.Normal, maxLines = 1)
                    Text(" · ", color = grayColor, fontSize = 10.sp, fontWeight = FontWeight.Normal, maxLines = 1)
                    // The word count is drawn in the primary text colour at 68% opacity and in
                    // semi-bold, which sets it apart from the gray subtitle before it.
                    Text(wordCount, color = ink.copy(alpha = alpha), fontSize = 10.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
                }
            }
        }
    }
}

/**
 * Each row holds three cards. For example, 7 books are chunked into rows of 3, 3 and 1, and the
 * last row is padded out with 2 spacers.
 */
@Composable
internal fun CategoryGrid(books: List<VocabularyBook>, progressBookId: String) {
    val progressColor = colorAccent
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
        books.chunked(3).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing), verticalAlignment = Alignment.Top) {
                row.forEach { book ->
                    val (accent, bg) = when {
                        book.bookId.equals("CET4", ignoreCase = true) -> progressColor to progressColor.copy(alpha = 0.12f)
                        book.bookId.equals("CET6", ignoreCase = true) -> progressColor to progressColor.copy(alpha = 0.12f)
                        book.bookId.equals("PEE", ignoreCase = true) -> progressColor to progressColor.copy(alpha = 0.12f)
                        book.bookId.equals("IELTS", ignoreCase = true) -> ThemeColors.accentSecondary(MaterialTheme.colorScheme) to ThemeColors.accentSecondaryContainer(MaterialTheme.colorScheme)
                        book.bookId.equals("TOEFL", ignoreCase = true) -> ThemeColors.accentSecondary(MaterialTheme.colorScheme) to ThemeColors.accentSecondaryContainer(MaterialTheme.colorScheme)
                        book.bookId.equals("GRE", ignoreCase = true) -> ThemeColors.accentTertiary(MaterialTheme.colorScheme) to ThemeColors.accentTertiaryContainer(MaterialTheme.colorScheme)
                        else -> progressColor to progressColor.copy(alpha = 0.12f)
                    }
                    // weight(1f) splits the row width equally among its three slots. The subtitle
                    // is the upper-cased bookId, and the word count is the total followed by the 词
                    // suffix.
                    CategoryCard(
                        modifier = Modifier.weight(1f),
                        title = book.name,
                        subtitle = book.bookId.uppercase(),
                        wordCount = "${book.totalWords}词",
                        icon = when {
                            // This list has no PEE branch, so PEE falls to defaultBookIcon even
                            // though it shares its colours with CET4 and CET6. Entries declared as
                            // Lazy need .value, while toeflIcon and defaultBookIcon are delegated
                            // properties and are read directly.
                            book.bookId.equals("CET4", ignoreCase = true) -> BookIcons.cet4Icon.value
                            book.bookId.equals("CET6", ignoreCase = true) -> BookIcons.cet6Icon.value
                            book.bookId.equals("IELTS", ignoreCase = true) -> BookIcons.ieltsIcon.value
                            book.bookId.equals("TOEFL", ignoreCase = true) -> BookIcons.toeflIcon
                            book.bookId.equals("GRE", ignoreCase = true) -> BookIcons.greIcon.value
                            else -> BookIcons.defaultBookIcon
                        },
                        iconColor = accent,
                        iconBg = bg
                    )
                }
                // The spacers take the weight of the missing cards, so a short last row keeps its
                // cards at one third of the width each, not stretched across the row.
                if (row.size < 3) {
                    repeat(3 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
                }
            }
        }
    }
}

/**
 * Shows a 32dp rounded icon badge beside a gray title label, with the value below it in the
 * primary colour, laid out horizontally with itemSpacing between them.
 */
@Composable
internal fun PlanItem(icon: DrawableResource, iconColor: Color, iconBg: Color, title: String, value: String) {
    val ink = black
    val grayColor = gray
    Row(
        modifier = Modifier.clickable(RoundedCornerShape(Dimens.cornerRadiusSmall)) { },
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(Dimens.cornerRadiusSmall))
                .background(iconBg),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeSmall),
                tint = iconColor
            )
        }
        Column(verticalArrangement = Arrangement.Top) {
            // A letter spacing of 0.5sp and the secondary colour mark the title as a label above
            // the value.
            Text(title, color = grayColor, fontSize = Dimens.fontSizeLabel, fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp)
            Row(verticalAlignment = Alignment.Bottom) {
                        Text(value, color = ink, fontSize = Dimens.fontSizeValue, fontWeight = FontWeight.SemiBold)
                        if ("".isNotBlank()) {
                            Spacer(modifier = Modifier.width(2.dp))
                            Text("", color = grayColor, fontSize = Dimens.fontSizeBody, modifier = Modifier.padding(bottom = 1.dp))
                        }
            }
        }
    }
}

/** Icons of the exam books in the category grid, read from the resource tables. */
private object BookIcons {
    /**
     * Each icon is fetched from its supplier only on first access and then cached for the life of
     * the process. The cast throws if the supplier returns anything other than a DrawableResource.
     */
    val cet4Icon: Lazy<DrawableResource> = lazy { DrawableSupplier(11).invoke() as DrawableResource }
    val cet6Icon: Lazy<DrawableResource> = lazy { DrawableSupplier(9).invoke() as DrawableResource }
    val ieltsIcon: Lazy<DrawableResource> = lazy { DrawableResourceFactory(15).invoke() as DrawableResource }
    /**
     * Declared with by lazy delegation instead of as a Lazy value, so callers read it as a plain
     * DrawableResource.
     */
    val toeflIcon: DrawableResource by lazy { DrawableSupplier(24).invoke() as DrawableResource }
    val greIcon: Lazy<DrawableResource> = lazy { DrawableSupplier(22).invoke() as DrawableResource }
    val defaultBookIcon: DrawableResource by lazy { DrawableSupplier(11).invoke() as DrawableResource }
}
