/*
 * Modifier shorthands that clip a node to rounded corners or draw a rounded border, each taking
 * the radius either as a plain Float read as dp or as a Dp.
 */
package braneno.catalog.app.data.local.db

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Clips to rounded corners of [radius] dp. */
fun Modifier.clipRoundedCornersWith(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

/**
 * Overloads pick by argument type: 8 selects the Int percent overload, while 8f or 8.dp gives an 8
 * dp radius.
 */
fun Modifier.clipRoundedCornersWith(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** Clips to rounded corners of [percent] % of the shorter side. */
fun Modifier.clipRoundedCornersWith(percent: Int): Modifier = clip(RoundedCornerShape(percent))

/**
 * The Float radius is converted with .dp, so 12f means 12 dp.
 */
fun Modifier.roundedBorder(cornerRadius: Float, width: Dp, color: Color): Modifier =
    border(width, color, RoundedCornerShape(cornerRadius.dp))

fun Modifier.roundedBorder(cornerRadius: Dp, width: Dp, color: Color): Modifier =
    border(width, color, RoundedCornerShape(cornerRadius))
