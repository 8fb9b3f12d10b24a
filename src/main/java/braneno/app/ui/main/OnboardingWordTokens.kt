/*
 * Draws a word with its gloss beneath on an elevated cream card, in two sizes: a wider card and a
 * tighter chip. Each line is centred, kept to one line and cut with an ellipsis. The caller sets
 * the word colour, while the gloss always stays grey. The caller's modifier is applied before the
 * width cap, so any size or position it sets comes first in the chain.
 */
package braneno.app.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is the larger variant, capped at 132dp with 12dp corners and 8dp padding on all sides.
 * Neither modifier nor wordColor has a default, so callers must pass both.
 */
@Composable
fun OnboardingWordCard(
    word: String,
    gloss: String,
    modifier: Modifier,
    wordColor: Color
) {
    // widthIn caps the width, and wrapContentWidth lets the card shrink to its text instead of
    // stretching across a wider slot. A short word therefore gives a narrow card.
    Card(
        modifier = modifier.widthIn(max = 132.dp).wrapContentWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFDFBF5)),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With softWrap false and maxLines 1, a long word never wraps to a second line. It is
            // cut with an ellipsis instead, so the card never grows taller.
            Text(
                text = word,
                color = wordColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // The gloss is a fixed grey at 1sp smaller, so it reads as secondary to the coloured
            // word.
            Text(
                text = gloss,
                color = Color(0xFF9FA6B2),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

/**
 * The chip keeps the card's layout but is capped at 90dp, with rounder 14dp corners. Its
 * parameters put wordColor before modifier, the reverse of OnboardingWordCard's order.
 */
@Composable
fun OnboardingWordChip(
    word: String,
    gloss: String,
    wordColor: Color,
    modifier: Modifier
) {
    Card(
        modifier = modifier.widthIn(max = 90.dp).wrapContentWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFDFBF5)),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // With 10dp of horizontal padding the chip leaves at most 70dp for text (90 minus 2×10),
        // against 116dp in the card (132 minus 2×8). Its text is therefore cut sooner.
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = word,
                color = wordColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                text = gloss,
                color = Color(0xFF9FA6B2),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
