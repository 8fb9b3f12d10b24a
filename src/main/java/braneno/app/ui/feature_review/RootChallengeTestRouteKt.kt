/*
 * Draws a static Compose mock-up of a root-word challenge screen with no state, data loading or
 * callbacks except the back action. RootChallengeTestRoute stacks a top bar, a misty backdrop, a
 * hero panel, a game stage, a progress card, a closing caption and a start button in a single
 * column. The smaller composables only arrange fixed texts, colours and sizes. The private
 * DrawScope helpers at the end paint the freeform shapes (plane, mist circles, wavy panel, node
 * outlines) as fractions of whatever canvas size they receive. The colour constants are shared
 * across these pieces, so changing one recolours several elements at once.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.BodyTextSize
import theme.ButtonCornerRadius
import theme.ButtonHeight
import theme.SubtitleTextSize
import braneno.app.ui.common.PageTopBarWithBack
import braneno.app.ui.common.clickable

/**
 * Screen entry point; onBack is passed only to the top bar's back action, and everything below it
 * is fixed content.
 */
@Composable
internal fun RootChallengeTestRoute(
    onBack: () -> Unit,
) {
    // The background is applied before navigationBarsPadding, so the gradient extends under the
    // navigation bar while the children are inset above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(TopGradientColor, MidGradientColor, BottomGradientColor)
                )
            )
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageTopBarWithBack(
            title = "测试页面",
            onBackClick = onBack,
            titleColor = Color.White,
            actionColor = Color.White,
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // matchParentSize sizes the mist to the Box after the column is measured, so it never
            // affects layout; being declared first, it is drawn behind the column.
            ForestMistBackground(modifier = Modifier.matchParentSize())

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(18.dp))
                TestHeroPanel()

                Spacer(modifier = Modifier.height(26.dp))
                TestGameStage()

                Spacer(modifier = Modifier.height(10.dp))
                RootChallengeContentPreview()

                // The weighted spacer takes whatever height is left after the fixed items, pushing
                // the caption and button to the bottom; if the content above already fills the
                // screen, it gets zero height.
                Spacer(modifier = Modifier.weight(1F))
                Text(
                    text = "Great Job!👌",
                    color = Color.White.copy(alpha = 0.88F),
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(20.dp))
                TestActionButton()

                Spacer(modifier = Modifier.height(26.dp))
            }
        }
    }
}

@Composable
fun TestHeroPanel() {
    val shape = RoundedCornerShape(34.dp)

    // Clipping comes before the background so the radial gradient follows the 34dp corners, and
    // the border reuses the same shape so its outline matches the clip.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(
                Brush.radialGradient(
                    listOf(Color(0x665CB77A), RadialGlowColor),
                    center = Offset(x = 260F, y = 70F),
                    radius = 520F,
                )
            )
            .border(1.dp, Color.White.copy(alpha = 0.1F), shape)
            .padding(horizontal = 24.dp, vertical = 28.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Let’s Play\n& Learn!",
                color = Color.White,
                fontSize = 40.sp,
                fontWeight = FontWeight.ExtraBold,
                lineHeight = 45.sp,
            )
            Text(
                text = "词根闯关测试 · 童趣游戏视觉稿",
                color = Color.White.copy(alpha = 0.76F),
                fontSize = SubtitleTextSize,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // The 82dp top padding sits outside the 142dp size, so the plane needs 224dp of height;
        // the Box grows to fit that, which keeps the plane in the lower right corner below the two
        // text lines.
        TestToyPlane(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(top = 82.dp)
                .size(142.dp)
        )
    }
}

@Composable
fun TestGameStage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(286.dp),
        contentAlignment = Alignment.Center,
    ) {
        // At 186dp inside the 286dp stage, the centred panel leaves 50dp above and below for the
        // nodes and the toy stacks to overlap its edges.
        WavyChoicePanel(
            modifier = Modifier
                .fillMaxWidth(0.86F)
                .height(186.dp)
                .align(Alignment.Center)
        )

        // Children of this Box draw in declaration order, so the nodes, text and stacks all appear
        // on top of the wavy panel; each node's outline comes from its label through
        // drawShapeNode.
        ShapeNode(
            label = "2",
            color = DictChipColor,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 12.dp, top = 26.dp),
        )
        // Only this node passes selected = true, so it alone gets the check badge, which makes its
        // column 25dp taller than the other two.
        ShapeNode(
            label = "1",
            color = OneChipColor,
            selected = true,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 0.dp),
        )
        ShapeNode(
            label = "3",
            color = SpectChipColor,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 34.dp, end = 14.dp),
        )

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Choose a\nRoot Quest",
                color = Color.White,
                fontSize = 27.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp,
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = "闯关 · 拼写 · 配对",
                color = Color.White.copy(alpha = 0.82F),
                fontSize = BodyTextSize,
                textAlign = TextAlign.Center,
            )
        }

        PuzzleBlockStack(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 28.dp, bottom = 4.dp)
        )
        LetterCubeStack(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 26.dp, bottom = 2.dp)
        )
    }
}

/**
 * Composes a 74dp drawn outline, a 48dp label tile anchored to its bottom centre, and an optional
 * check badge underneath, all inside a column 86dp wide.
 */
@Composable
fun ShapeNode(
    label: String,
    color: Color,
    selected: Boolean = false,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.width(86.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(74.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The canvas fills the 74dp box, so drawShapeNode's fractions are fractions of 74dp.
            Canvas(modifier = Modifier.matchParentSize()) {
                drawShapeNode(label, color)
            }
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(48.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(DarkSurfaceColor)
                    .border(1.dp, Color.White.copy(alpha = 0.1F), RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // When selected is false, nothing is composed here and the node is only as tall as the
        // 74dp box.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(25.dp)
                    .clip(CircleShape)
                    .background(AccentColor)
                    .border(2.dp, DarkSurfaceColor, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "✓",
                    color = Color(0xFF143660),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Black,
                )
            }
        }
    }
}

@Composable
fun RootChallengeContentPreview() {
    // The card has three rows: a title row with a fixed progress figure, three root chips and
    // three stage pills; every chip and pill uses weight(1F), so each row splits its width
    // equally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(Color(0x66223B5C))
            .border(1.dp, Color.White.copy(alpha = 0.1F), RoundedCornerShape(24.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "今日词根关卡",
                    color = Color.White,
                    fontSize = BodyTextSize,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "完成小游戏，点亮词根核心",
                    color = Color.White.copy(alpha = 0.62F),
                    fontSize = 11.sp,
                )
            }
            // The progress figure is a fixed string and is not computed from the pills below.
            Text(
                text = "3/5",
                color = AccentColor,
                fontSize = 21.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            RootChip(label = "pre", sub = "before", color = PreChipColor, modifier = Modifier.weight(1F))
            RootChip(label = "dict", sub = "say", color = DictChipColor, modifier = Modifier.weight(1F))
            RootChip(label = "spect", sub = "look", color = SpectChipColor, modifier = Modifier.weight(1F))
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            MiniStagePill(text = "词义配对", selected = true, modifier = Modifier.weight(1F))
            MiniStagePill(text = "拼写碎片", selected = true, modifier = Modifier.weight(1F))
            MiniStagePill(text = "家族树", selected = false, modifier = Modifier.weight(1F))
        }
    }
}

@Composable
fun RootChip(
    label: String,
    sub: String,
    color: Color,
    modifier: Modifier,
) {
    // Each chip uses its own colour twice, for the label text and, at 38% alpha, for the border,
    // while the fill is a shared translucent white.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White.copy(alpha = 0.1F))
            .border(1.dp, color.copy(alpha = 0.38F), RoundedCornerShape(18.dp))
            .padding(horizontal = 10.dp, vertical = 9.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        Text(
            text = label,
            color = color,
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraBold,
        )
        Text(
            text = sub,
            color = Color.White.copy(alpha = 0.7F),
            fontSize = 10.sp,
        )
    }
}

@Composable
fun MiniStagePill(
    text: String,
    selected: Boolean,
    modifier: Modifier,
) {
    // The 999dp corner radius is far larger than half the 28dp height, so the corners are clamped
    // and the pill gets fully round ends.
    Box(
        modifier = modifier
            .height(28.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(
                if (selected) AccentColor.copy(alpha = 0.22F) else Color.White.copy(alpha = 0.1F)
            )
            .border(
                1.dp,
                if (selected) AccentColor.copy(alpha = 0.38F) else Color.White.copy(alpha = 0.1F),
                RoundedCornerShape(999.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Selected pills get a check prefix and accent-coloured text; unselected ones show the
        // plain text in dimmed white.
        Text(
            text = if (selected) "✓ $text" else text,
            color = if (selected) AccentColor else Color.White.copy(alpha = 0.64F),
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun TestActionButton() {
    // The same shape is used for clipping, the border and the click area, so the ripple and
    // outline stay within the rounded corners.
    val shape = RoundedCornerShape(ButtonCornerRadius)

    Box(
        modifier = Modifier
            .width(238.dp)
            .height(ButtonHeight)
            .clip(shape)
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF315C6B), Color(0xFF183244)),
                ),
            )
            .border(
                1.dp,
                Color.White.copy(alpha = 0.12F),
                shape
            )
            .clickable(shape) {}
            .padding(bottom = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "Start playing",
            color = Color.White,
            fontSize = BodyTextSize,
            fontWeight = FontWeight.Bold,
        )
        // 底部强调色条
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(4.dp)
                .background(AccentColor.copy(alpha = 0.85F))
        )
    }
}

/**
 * The size is a plain Int turned into dp, so callers pass 50 for a 50dp square; the gradient runs
 * from the full colour at the top to 70% alpha at the bottom.
 */
@Composable
fun TestToyBlock(
    label: String,
    color: Color,
    size: Int,
) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(
                Brush.verticalGradient(
                    listOf(color.copy(alpha = 1F), color.copy(alpha = 0.7F)),
                ),
            )
            .border(1.dp, Color.White.copy(alpha = 0.18F), RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = Color.White,
            fontSize = 25.sp,
            fontWeight = FontWeight.Black,
        )
    }
}

@Composable
fun TestToyPlane(
    modifier: Modifier,
) {
    Canvas(modifier = modifier) {
        drawToyPlane()
    }
}

@Composable
fun ForestMistBackground(
    modifier: Modifier,
) {
    Canvas(modifier = modifier) {
        drawForestMist()
    }
}

@Composable
fun PuzzleBlockStack(
    modifier: Modifier,
) {
    // Negative spacing makes neighbouring blocks overlap by 12dp, with later blocks drawn over
    // earlier ones; bottom alignment lines up blocks of different heights (50, 62 and 48dp) along
    // a shared baseline.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy((-12).dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        TestToyBlock(label = "✚", color = Color(0xFFA9E600), size = 50)
        TestToyBlock(label = "●", color = Color(0xFFFF8B26), size = 62)
        TestToyBlock(label = "▾", color = Color(0xFFBCE8E7), size = 48)
    }
}

@Composable
fun LetterCubeStack(
    modifier: Modifier,
) {
    // Same overlapping layout as PuzzleBlockStack, with an 8dp overlap.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy((-8).dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        TestToyBlock(label = "B", color = Color(0xFF9996C8), size = 48)
        TestToyBlock(label = "A", color = Color(0xFFFF6C64), size = 58)
        TestToyBlock(label = "C", color = Color(0xFFF2C62B), size = 50)
    }
}

@Composable
fun WavyChoicePanel(
    modifier: Modifier,
) {
    Canvas(modifier = modifier) {
        drawWavyChoicePanel()
    }
}

/**
 * Page gradient stops and surface colours; DarkSurfaceColor is reused for the node label tiles,
 * the check badge border and the wavy panel fill.
 */
val TopGradientColor = Color(0xFF071B38)
val MidGradientColor = Color(0xFF0A3154)
val BottomGradientColor = Color(0xFF08233E)
val RadialGlowColor = Color(0xCC071A30)
val DarkSurfaceColor = Color(0xFF284F93)

/**
 * Chip colours, each shared by a root chip and a game-stage node or plane part; AccentColor also
 * drives the progress figure, the selected pills, the check badge and the button bar.
 */
val OneChipColor = Color(0xFFE31919)
val AccentColor = Color(0xFFE7D64A)
val DictChipColor = Color(0xFFFF8A1F)
val PreChipColor = Color(0xFF86C96A)
val SpectChipColor = Color(0xFF74D7FF)

// Review decorations (badge, blob outline and fill, decor strokes): the colours of ReviewColors.
val ReviewBadgeColor = Color(0xFF5DA11F)
val ReviewBorderColor = Color(0xFF9FB2C5)
val ReviewFillColor = Color(0xFFD9E3EC)
val ReviewDecorColor = Color(0xFFEAF8DF)

/**
 * Worked through the stage's labels: "1" has code 49, and 49 rem 3 = 1 gives a triangle; "2" has
 * code 50, which gives 2 and falls to the rounded square; "3" has code 51, which gives 0 and a
 * circle. An empty label gives null and also falls to the rounded square.
 */
private fun DrawScope.drawShapeNode(label: String, color: Color) {
    // The label's first character picks the outline: circle, triangle or rounded square.
    when (label.firstOrNull()?.code?.rem(3)) {
        // The radius is half the smaller side, so the circle touches the shorter edges of the
        // canvas, centred by default.
        0 -> drawCircle(color, radius = size.minDimension / 2f)
        // The apex is at the top centre and the base runs along the bottom edge, so the triangle
        // spans the full canvas.
        1 -> drawPath(Path().apply {
            moveTo(size.width / 2f, 0f); lineTo(size.width, size.height); lineTo(0f, size.height); close()
        }, color)
        else -> drawRoundRect(color, cornerRadius = androidx.compose.ui.geometry.CornerRadius(size.minDimension / 4f))
    }
}

private fun DrawScope.drawToyPlane() {
    // Every point below is a fraction of the canvas size, so the plane scales with the modifier's
    // size; the three triangles are drawn in order, with each later one covering the earlier ones
    // where they overlap.
    val w = size.width; val h = size.height
    // Body: a thin white wedge from the left middle to the right side, between 40% and 60% of the
    // height.
    drawPath(Path().apply { moveTo(0f, h * 0.5f); lineTo(w, h * 0.4f); lineTo(w * 0.9f, h * 0.6f); close() }, Color.White)
    // Upper wing, in AccentColor, rising from the body to the top edge at 60% of the width.
    drawPath(Path().apply { moveTo(w * 0.35f, h * 0.47f); lineTo(w * 0.6f, 0f); lineTo(w * 0.7f, h * 0.44f); close() }, AccentColor)
    // Lower wing, in DictChipColor, dropping from the body to the bottom edge at 65% of the width.
    drawPath(Path().apply { moveTo(w * 0.4f, h * 0.55f); lineTo(w * 0.65f, h); lineTo(w * 0.72f, h * 0.53f); close() }, DictChipColor)
}

private fun DrawScope.drawForestMist() {
    // Four circles at 5% white: the radius grows from 0.35 to 0.65 of the width while the centre
    // moves from (0.2w, 0.9h) to (0.8w, 0.45h); where they overlap, the alpha adds up, so the
    // middle looks lighter.
    for (i in 0 until 4) {
        drawCircle(
            Color.White.copy(alpha = 0.05f),
            radius = size.width * (0.35f + 0.1f * i),
            center = Offset(size.width * (0.2f + 0.2f * i), size.height * (0.9f - 0.15f * i)),
        )
    }
}

private fun DrawScope.drawWavyChoicePanel() {
    // The wave amplitude is 6% of the height; for a 200px-tall panel, wave = 12, so the top edge
    // starts at y = 12.
    val w = size.width; val h = size.height; val wave = h * 0.06f
    drawPath(Path().apply {
        moveTo(0f, wave)
        var x = 0f
        // Each pass draws a quarter-width curve ending back at y = wave, with its control point at
        // the segment's midpoint; the control y alternates between 0 for even quarters and 2 ×
        // wave for odd ones, giving crest, trough, crest, trough (0 and 24 in the 200px example).
        while (x < w) { quadraticTo(x + w / 8f, if ((x / (w / 4f)).toInt() % 2 == 0) 0f else wave * 2, x + w / 4f, wave); x += w / 4f }
        // After the wave, the path drops to the bottom-right corner, runs back to the bottom-left
        // corner and closes, so the fill covers everything under the wavy top edge.
        lineTo(w, h); lineTo(0f, h); close()
    }, DarkSurfaceColor.copy(alpha = 0.85f))
}
