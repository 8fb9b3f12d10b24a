/*
 * Bundles many unrelated one-argument functions into one class, and the constructor's kind picks
 * which body runs. invoke dispatches on kind to a private method that casts the untyped argument
 * to the type it expects, then returns either a value or Unit. The bodies include integer offset
 * helpers, semantics and JSON configuration blocks, keyframe specs, key selectors, string
 * normalizers, Canvas drawing routines and an AnimatedContent transition. The only state is the
 * immutable kind, so every call on one instance runs the same body. An argument of the wrong type
 * makes that body's cast throw.
 */
package braneno.app.ui.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.app.ui.feature_review.ReviewBadgeColor
import braneno.app.ui.feature_review.ReviewBorderColor
import braneno.app.ui.feature_review.ReviewDecorColor
import braneno.app.ui.feature_review.ReviewFillColor
import braneno.app.ui.feature_review.RootFragmentToken
import braneno.app.ui.feature_review.RootReviewWord
import braneno.app.ui.feature_review.WordMasteryTestCandidate
import braneno.app.ui.feature_study.sub_study.AffixEntry
import braneno.app.ui.feature_study.sub_study.RootUiGroup
import braneno.app.ui.feature_study.sub_study.StudyLabelMapper
import app.model.StudyPlanItem
import kotlinx.serialization.json.JsonBuilder

/**
 * kind is fixed at construction and is the only state; it selects one body for every call, so an
 * instance always acts as the same function.
 */
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 to 28 map to their numbered bodies; any other value, negative ones included, falls
     * through to invokeDefault, which expects a RootUiGroup.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> invoke0(p1)
        1 -> invoke1(p1)
        2 -> invoke2(p1)
        3 -> invoke3(p1)
        4 -> invoke4(p1)
        5 -> invoke5(p1)
        6 -> invoke6(p1)
        7 -> invoke7(p1)
        8 -> invoke8(p1)
        9 -> invoke9(p1)
        10 -> invoke10(p1)
        11 -> invoke11(p1)
        12 -> invoke12(p1)
        13 -> invoke13(p1)
        14 -> invoke14(p1)
        15 -> invoke15(p1)
        16 -> invoke16(p1)
        17 -> invoke17(p1)
        18 -> invoke18(p1)
        19 -> invoke19(p1)
        20 -> invoke20(p1)
        21 -> invoke21(p1)
        22 -> invoke22(p1)
        23 -> invoke23(p1)
        24 -> invoke24(p1)
        25 -> invoke25(p1)
        26 -> invoke26(p1)
        27 -> invoke27(p1)
        28 -> invoke28(p1)
        else -> invokeDefault(p1)
    }

    /**
     * Halves the Int argument with truncating integer division, so 7 gives 3 and -7 gives -3.
     */
    private fun invoke0(item: Any?): Any? {
        val item = item as Int
        return item / 2
    }

    /**
     * Same halving as invoke0 under a separate kind; 5 gives 2.
     */
    private fun invoke1(value: Any?): Any? {
        val value = value as Int
        return value / 2
    }

    private fun invoke2(it: Any?): Any? {
        val it = it as SemanticsPropertyReceiver
        // Assigns a fixed content description string to the semantics receiver, replacing any
        // value set earlier on it; the Unit result marks this as a configuration block.
        it.contentDescription = "发音"
        return Unit
    }

    private fun invoke3(it: Any?): Any? {
        val it = it as JsonBuilder
        // encodeDefaults makes the resulting Json write properties even when they equal their
        // declared defaults; ignoreUnknownKeys lets decoding skip input keys the target class
        // lacks instead of failing.
        it.encodeDefaults = true
        it.ignoreUnknownKeys = true
        return Unit
    }

    private fun invoke4(shake: Any?): Any? {
        val shake = shake as KeyframesSpec.KeyframesSpecConfig<Float>
        shake.durationMillis = 3000
        // Over the 3000 ms span the value holds at 1.0 for two seconds, dips to 0.2 at 2300 ms,
        // recovers to 1.0 at 2600 ms and stays there, so the change fills only the 600 ms window
        // from 2000 to 2600 ms.
        with(shake) {
            1.0f at 0
            1.0f at 2000
            0.2f at 2300
            1.0f at 2600
            1.0f at 3000
        }
        return Unit
    }

    private fun invoke5(burst: Any?): Any? {
        val burst = burst as KeyframesSpec.KeyframesSpecConfig<Float>
        // Uses the same timing as invoke4 but rises to 1.3 at 2300 ms instead of dipping, so the
        // 600 ms pulse overshoots the resting value of 1.0.
        burst.durationMillis = 3000
        with(burst) {
            1.0f at 0
            1.0f at 2000
            1.3f at 2300
            1.0f at 2600
            1.0f at 3000
        }
        return Unit
    }

    private fun invoke6(p: Any?): Any? {
        val p = p as VipPlan
        // Only the id is read from the plan and returned as the result.
        return p.id
    }

    private fun invoke7(message: Any?): Any? {
        val message = message as ReceivedMessageEntity
        // Only the id is read from the message and returned as the result.
        return message.id
    }

    private fun invoke8(it: Any?): Any? {
        val scope = it as DrawScope

        // Decorative background: translucent circles and short diagonal strokes
        with(scope) {
            // Positions and radii here are fractions of the canvas size, so the pattern scales
            // with the layout; this faint white circle is nearly as wide as the canvas, with a
            // radius of 0.48 of the width.
            drawCircle(
                color = Color.White.copy(alpha = 0.10f),
                radius = size.width * 0.48f,
                center = Offset(size.width * 0.50f, size.height * 0.44f)
            )

            // Centered at 16% of the width with a radius of 32% of the width, this circle reaches
            // 16% of the width past the left edge, so only part of it lies on the canvas.
            drawCircle(
                color = ReviewDecorColor.copy(alpha = 0.20f),
                radius = size.width * 0.32f,
                center = Offset(size.width * 0.16f, size.height * 0.10f)
            )

            // Seven marks spaced 15% of the width apart starting at 8%, so the last starts at 98%;
            // y alternates between 88% and 92% of the height by row parity. For a 400 px wide
            // canvas, row 3 starts at x = 400 * 0.53 = 212.
            repeat(7) { row ->
                val x = size.width * (0.08f + row * 0.15f)
                val y = size.height * (0.88f + (row % 2) * 0.04f)

                // Each stroke rises up and to the right by 9% of the width and 10% of the height;
                // the dot below sits just past the stroke's end, at 10% and 11%.
                drawLine(
                    color = ReviewDecorColor.copy(alpha = 0.20f),
                    start = Offset(x, y),
                    end = Offset(x + size.width * 0.09f, y - size.height * 0.10f),
                    strokeWidth = 7.dp.toPx(),
                    cap = StrokeCap.Round
                )

                // Stroke width and dot radius are dp values converted with the scope's density, so
                // they keep the same physical size while the positions scale.
                drawCircle(
                    color = ReviewDecorColor.copy(alpha = 0.18f),
                    radius = 11.dp.toPx(),
                    center = Offset(
                        x + size.width * 0.10f,
                        y - size.height * 0.11f
                    )
                )
            }
        }
        return Unit
    }

    private fun invoke9(it: Any?): Any? {
        val scope = it as DrawScope

        // Decorative blob: outlined and filled closed curve
        with(scope) {
            // stroke doubles as an inset: anchor points on the left and right sides sit this many
            // pixels inside the edges, and some control points lie this far outside them.
            val stroke = 24.dp.toPx()

            // The closed curve runs from the left side across the top, down the right side, back
            // along the bottom and up the left again. Control points outside the canvas, negative
            // or beyond the full height, let the bumps swell toward the edges.
            val blob = Path().apply {
                moveTo(stroke, size.height * 0.20f)

                cubicTo(
                    size.width * 0.16f,
                    0f,
                    size.width * 0.26f,
                    stroke,
                    size.width * 0.36f,
                    size.height * 0.08f
                )

                cubicTo(
                    size.width * 0.50f,
                    -stroke,
                    size.width * 0.58f,
                    stroke,
                    size.width * 0.68f,
                    size.height * 0.10f
                )

                cubicTo(
                    size.width * 0.84f,
                    0f,
                    size.width * 1.0f,
                    size.height * 0.16f,
                    size.width - stroke,
                    size.height * 0.34f
                )

                cubicTo(
                    size.width * 1.0f,
                    size.height * 0.50f,
                    size.width * 0.88f,
                    size.height * 0.60f,
                    size.width - stroke,
                    size.height * 0.74f
                )

                cubicTo(
                    size.width * 0.78f,
                    size.height * 1.0f,
                    size.width * 0.62f,
                    size.height * 0.76f,
                    size.width * 0.50f,
                    size.height * 0.94f
                )

                cubicTo(
                    size.width * 0.38f,
                    size.height * 1.08f,
                    size.width * 0.26f,
                    size.height * 0.78f,
                    size.width * 0.14f,
                    size.height * 0.88f
                )

                cubicTo(
                    -stroke,
                    size.height * 1.0f,
                    size.width * 0.04f,
                    size.height * 0.62f,
                    stroke,
                    size.height * 0.54f
                )

                cubicTo(
                    -stroke,
                    size.height * 0.40f,
                    0f,
                    size.height * 0.30f,
                    stroke,
                    size.height * 0.20f
                )

                close()
            }

            // The outline is drawn before the fill, and a stroke is centered on its path. The fill
            // therefore covers the inner half of the 8 dp stroke, leaving about 4 dp visible
            // outside the shape; swapping the two calls would show the full width.
            drawPath(
                path = blob,
                color = ReviewBorderColor,
                style = Stroke(width = 8.dp.toPx(), cap = StrokeCap.Round)
            )

            drawPath(path = blob, color = ReviewFillColor)
        }
        return Unit
    }

    private fun invoke10(it: Any?): Any? {
        val scope = it as DrawScope
        // Delegates to the drawing helper and passes its Unit result back.
        return drawWelcomeIllustration(scope)
    }

    // Illustration built from relative coordinates: shapes, ovals, rounded rects, circles and strokes
    private fun drawWelcomeIllustration(scope: DrawScope): Any? {
        with(scope) {
            val baseColor = Color(0xFFFFF1B9)
            val shadeColor = Color(0xFFEABF65)
            val accentColor = Color(0xFFFFC64B)
            val darkAccentColor = Color(0xFFF1A51D)
            val blueColor = Color(0xFF78CBEF)
            val outlineColor = Color(0x99583518)

            // body is a closed three-curve outline that starts and ends at 11% of the width and
            // 55% of the height; it is reused for both the fill and the 1.4 dp outline.
            val body = Path().apply {
                moveTo(size.width * 0.11f, size.height * 0.55f)
                cubicTo(
                    size.width * 0.24f,
                    size.height * 0.38f,
                    size.width * 0.63f,
                    size.height * 0.31f,
                    size.width * 0.88f,
                    size.height * 0.46f
                )
                cubicTo(
                    size.width * 0.99f,
                    size.height * 0.53f,
                    size.width * 0.91f,
                    size.height * 0.65f,
                    size.width * 0.73f,
                    size.height * 0.67f
                )
                cubicTo(
                    size.width * 0.46f,
                    size.height * 0.71f,
                    size.width * 0.22f,
                    size.height * 0.68f,
                    size.width * 0.11f,
                    size.height * 0.55f
                )
                close()
            }

            val leftShape = Path().apply {
                moveTo(size.width * 0.14f, size.height * 0.52f)
                lineTo(size.width * 0.01f, size.height * 0.34f)
                quadraticTo(
                    size.width * 0.16f,
                    size.height * 0.34f,
                    size.width * 0.25f,
                    size.height * 0.48f
                )
                close()
            }

            val upperShape = Path().apply {
                moveTo(size.width * 0.42f, size.height * 0.45f)
                cubicTo(
                    size.width * 0.55f,
                    size.height * 0.2f,
                    size.width * 0.82f,
                    size.height * 0.17f,
                    size.width * 0.88f,
                    size.height * 0.27f
                )
                cubicTo(
                    size.width * 0.75f,
                    size.height * 0.43f,
                    size.width * 0.58f,
                    size.height * 0.51f,
                    size.width * 0.42f,
                    size.height * 0.45f
                )
                close()
            }

            val lowerShape = Path().apply {
                moveTo(size.width * 0.47f, size.height * 0.61f)
                cubicTo(
                    size.width * 0.35f,
                    size.height * 0.84f,
                    size.width * 0.08f,
                    size.height * 0.88f,
                    size.width * 0f,
                    size.height * 0.77f
                )
                cubicTo(
                    size.width * 0.16f,
                    size.height * 0.62f,
                    size.width * 0.32f,
                    size.height * 0.56f,
                    size.width * 0.47f,
                    size.height * 0.61f
                )
                close()
            }

            // Paint order matters: the three accent shapes go down first, so the body, filled and
            // then outlined, covers the places where they meet it.
            drawPath(path = leftShape, color = darkAccentColor)
            drawPath(path = upperShape, color = accentColor)
            drawPath(path = lowerShape, color = accentColor)
            drawPath(path = body, color = baseColor)
            drawPath(path = body, color = outlineColor, style = Stroke(width = 1.4.dp.toPx()))

            // Ovals take a top-left corner and a size rather than a center, so this one spans 26%
            // to 74% of the width.
            drawOval(
                color = shadeColor.copy(alpha = 0.35f),
                topLeft = Offset(size.width * 0.26f, size.height * 0.58f),
                size = Size(size.width * 0.48f, size.height * 0.08f)
            )

            drawOval(
                color = Color(0xFFFFDCA2),
                topLeft = Offset(size.width * 0.36f, size.height * 0.34f),
                size = Size(size.width * 0.2f, size.height * 0.16f)
            )

            drawOval(
                color = blueColor,
                topLeft = Offset(size.width * 0.41f, size.height * 0.36f),
                size = Size(size.width * 0.11f, size.height * 0.08f)
            )

            // Draws two small rounded rectangles on the same row, starting at 58% and 68% of the
            // width.
            repeat(2) { index ->
                drawRoundRect(
                    color = blueColor.copy(alpha = 0.9f),
                    topLeft = Offset(size.width * (0.58f + index * 0.1f), size.height * 0.47f),
                    size = Size(size.width * 0.055f, size.height * 0.052f),
                    cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                )
            }

            // Radii use minDimension so these circles stay round and in proportion on a non-square
            // canvas; on a 300 x 200 canvas this one has a radius of 0.055 * 200 = 11 px.
            drawCircle(
                color = Color(0xFF6E4314),
                radius = 0.055f * size.minDimension,
                center = Offset(size.width * 0.36f, size.height * 0.73f)
            )

            drawCircle(
                color = Color(0xFF6E4314),
                radius = size.minDimension * 0.05f,
                center = Offset(size.width * 0.66f, size.height * 0.71f)
            )

            // badgeCenter anchors the crossing lines below. The horizontal line reaches from 73%
            // to exactly 100% of the width, and the vertical one spans 13% of the height each way,
            // from 40% to 66%.
            val badgeCenter = Offset(size.width * 0.88f, size.height * 0.53f)
            drawCircle(
                color = ReviewBadgeColor,
                radius = size.minDimension * 0.075f,
                center = badgeCenter
            )

            drawLine(
                color = Color.White.copy(alpha = 0.76f),
                start = Offset(badgeCenter.x - size.width * 0.15f, badgeCenter.y),
                end = Offset(badgeCenter.x + size.width * 0.12f, badgeCenter.y),
                strokeWidth = 5.dp.toPx(),
                cap = StrokeCap.Round
            )

            drawLine(
                color = Color.White.copy(alpha = 0.76f),
                start = Offset(badgeCenter.x, badgeCenter.y - size.height * 0.13f),
                end = Offset(badgeCenter.x, badgeCenter.y + size.height * 0.13f),
                strokeWidth = 5.dp.toPx(),
                cap = StrokeCap.Round
            )

            // The last two lines are fixed-position faint strokes near the left edge; the lower
            // one is thinner and fainter.
            drawLine(
                color = Color.White.copy(alpha = 0.42f),
                start = Offset(size.width * 0f, size.height * 0.62f),
                end = Offset(size.width * 0.18f, size.height * 0.62f),
                strokeWidth = 4.dp.toPx(),
                cap = StrokeCap.Round
            )

            drawLine(
                color = Color.White.copy(alpha = 0.3f),
                start = Offset(size.width * 0.04f, size.height * 0.74f),
                end = Offset(size.width * 0.26f, size.height * 0.74f),
                strokeWidth = 3.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
        return Unit
    }

    private fun invoke11(it: Any?): Any? {
        val scope = it as DrawScope
        with(scope) {
            // Apart from the horizontal center and the right-hand branch ends, this drawing uses
            // raw pixel values, so its spacing does not scale with the canvas.
            val centerX = size.width / 2f

            // The stem runs from the bottom edge up to y = 28 px at the horizontal center.
            drawLine(
                color = Color(0xFF7BAA57),
                start = Offset(centerX, size.height),
                end = Offset(centerX, 28f),
                strokeWidth = 12f
            )

            // Branch rows land at y = 62, 106, 150, 194 and 238. Even indexes end 34 px from the
            // left edge and odd ones 34 px from the right, each sloping 18 px down, so the lowest
            // branch ends at y = 256.
            repeat(5) { index ->
                val y = 62f + index * 44f
                val side = if (index % 2 == 0) 34f else size.width - 34f

                drawLine(
                    color = Color(0xFF9BC879),
                    start = Offset(centerX, y),
                    end = Offset(side, y + 18f),
                    strokeWidth = 8f,
                    cap = StrokeCap.Round
                )
            }
        }
        return Unit
    }

    private fun invoke12(it: Any?): Any? {
        val scope = it as DrawScope

        // With only topLeft given, the rectangle takes the whole canvas size; the 3 px stroke is
        // centered on the boundary, so half of it lies outside the bounds.
        scope.drawRoundRect(
            color = Color.White.copy(alpha = 0.08f),
            topLeft = Offset.Zero,
            cornerRadius = CornerRadius(22f),
            style = Stroke(width = 3f)
        )
        return Unit
    }

    private fun invoke13(it: Any?): Any? {
        // Only the cast runs: a non-String argument makes it throw, and otherwise the result is
        // Unit.
        val it = it as String
        return Unit
    }

    private fun invoke14(fragment: Any?): Any? {
        val fragment = fragment as RootFragmentToken
        // Kotlin's lowercase() applies invariant locale rules, so the result does not depend on
        // the device language.
        return fragment.text.lowercase()
    }

    private fun invoke15(it: Any?): Any? {
        val it = it as RootReviewWord
        // Returns the word's definitions property unchanged.
        return it.definitions
    }

    private fun invoke16(it: Any?): Any? {
        val it = it as Map.Entry<*, *>
        // The entry value is cast to a list of lists, and flatten joins the inner lists in order,
        // so [[a, b], [c]] becomes [a, b, c]; empty inner lists contribute nothing.
        return (it.value as List<List<*>>).flatten()
    }

    private fun invoke17(it: Any?): Any? {
        val it = it as String
        // trim removes leading and trailing characters for which isWhitespace is true, so "  ab "
        // becomes "ab".
        return it.trim()
    }

    private fun invoke18(it: Any?): Any? {
        val it = it as WordMasteryTestCandidate
        // Returns the candidate's definitions property unchanged.
        return it.definitions
    }

    private fun invoke19(it: Any?): Any? {
        val it = it as String
        // Identical to invoke17 under a separate kind.
        return it.trim()
    }

    private fun invoke20(it: Any?): Any? {
        val it = it as StudyPlanItem
        // True only when wordLevel is exactly 1 and status is anything but 1; an item with level 1
        // and status 0 passes, while level 2 or status 1 does not.
        return it.wordLevel == 1 && it.status != 1
    }

    private fun invoke21(it: Any?): Any? {
        val it = it as StudyPlanItem
        // Returns orderIndex as this item's key.
        return it.orderIndex
    }

    private fun invoke22(it: Any?): Any? {
        val it = it as JsonBuilder
        // Unlike invoke3, this block leaves encodeDefaults alone and adds isLenient, which lets
        // the parser accept relaxed input such as unquoted keys and string values.
        it.ignoreUnknownKeys = true
        it.isLenient = true
        return Unit
    }

    private fun invoke23(it: Any?): Any? {
        val it = it as AffixEntry
        // Returns the entry's affix field.
        return it.affix
    }

    private fun invoke24(transitionScope: Any?): Any? {
        val scope = transitionScope as AnimatedContentTransitionScope<*>

        // Direction depends only on whether targetState is non-null. When it is non-null, new
        // content slides in from a quarter width to the right while old content leaves a fifth to
        // the left; when it is null, the offsets are mirrored. With a width of 1000, entry starts
        // at 250 and exit ends at -200. Entry takes 260 ms and exit 220 ms, each with a fade.
        return if (scope.targetState != null) {
            (slideInHorizontally(animationSpec = tween(260), initialOffsetX = { it / 4 }) + fadeIn()) togetherWith
                (slideOutHorizontally(animationSpec = tween(220), targetOffsetX = { -it / 5 }) + fadeOut())
        } else {
            (slideInHorizontally(animationSpec = tween(260), initialOffsetX = { -it / 5 }) + fadeIn()) togetherWith
                (slideOutHorizontally(animationSpec = tween(220), targetOffsetX = { it / 4 }) + fadeOut())
        }
    }

    private fun invoke25(width: Any?): Any? {
        val width = width as Int
        // Quarter-width offset with truncating division: 1000 gives 250 and 10 gives 2. Kinds 25
        // to 28 repeat the offset formulas used in invoke24.
        return width / 4
    }

    private fun invoke26(width: Any?): Any? {
        val width = width as Int
        // Negating before dividing gives the same result as negating afterwards under truncation:
        // 1000 gives -200 and 7 gives -1.
        return -width / 5
    }

    private fun invoke27(width: Any?): Any? {
        val width = width as Int
        // Same formula as invoke26.
        return -width / 5
    }

    private fun invoke28(width: Any?): Any? {
        val width = width as Int
        // Same formula as invoke25.
        return width / 4
    }

    private fun invokeDefault(group: Any?): Any? {
        val group = group as RootUiGroup

        // Builds one bullet line made of a bullet, the group name, a full-width colon, and then
        // the roots joined by a full-width enumeration comma.
        return buildString {
            append("• ")
            append(group.groupName)
            append("：")

            // Only the first five roots appear: a group with seven roots lists roots one to five,
            // and a group with no roots ends right after the colon. Each root is turned into text
            // by the StudyLabelMapper instance cast to a function.
            append(
                group.roots
                    .take(5)
                    .joinToString("、", transform = StudyLabelMapper(0) as (Any?) -> CharSequence)
            )
        }
    }
}
