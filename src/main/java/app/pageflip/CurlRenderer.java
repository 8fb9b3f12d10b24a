/*
 * Draws a page being turned from the front drawable's bottom-right corner, with the next page
 * showing through underneath. setPages and setCurrentPage choose the front and back drawables.
 * setSize stores the view size, and should come first, because updateCurve clears the curl while
 * width or height is zero. setProgress maps a drag position to touchPoint and recomputes the curve
 * points kept in shared fields. draw then builds the page and fold paths from those points and
 * paints the front page, the folded flap and the next page with gradient shadows; touchPoint at
 * (-1, -1) means no curl, and draw then paints only the front page.
 */
package app.pageflip;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

public final class CurlRenderer implements PageRenderer {
    /**
     * setSize uses this as foldCoefficient = (height * 0.5)^2 / width, so a 1000 x 1600 view gives
     * 800^2 / 1000 = 640.
     */
    public final float radiusFactor = 0.5F;
    /**
     * setSize divides width by width squared, so dragCoefficient works out to 1.3 / width, for
     * example 0.0013 for a 1000 px wide view.
     */
    public final float dragFactor = 1.3F;
    public final boolean mirrored;
    public int width;
    public int height;
    public float foldCoefficient;
    public float dragCoefficient;
    /**
     * Curled corner position; (-1, -1) is the no-curl state. updateCurve recomputes every point
     * below from it and cornerPoint, and the path and shadow builders read them.
     */
    public final PointF touchPoint = new PointF();
    /**
     * Fixed origin of the fold: updateClipPath sets it to the front drawable's bottom-right, and
     * leaves it unchanged when there is no front drawable.
     */
    public final PointF cornerPoint = new PointF();
    public final PointF midPoint1 = new PointF();
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF midPoint2 = new PointF();
    public final PointF midPoint3 = new PointF();
    public final PointF controlPoint3 = new PointF();
    public final PointF controlPoint4 = new PointF();
    public final PointF intersectPoint1 = new PointF();
    public final PointF intersectPoint2 = new PointF();
    /**
     * Perpendicular distances from controlPoint3 and controlPoint4 to the fold edges
     * touch–controlPoint1 and touch–controlPoint2; drawFrontPage uses half of each as a shadow
     * thickness.
     */
    public float leftFoldWidth = 0.0F;
    public float rightFoldWidth = 0.0F;
    public final Rect clipBounds = new Rect();
    public final Path pageRectPath = new Path();
    public final Path frontPath = new Path();
    public final Path foldPath = new Path();
    public Drawable frontDrawable;
    public Drawable backDrawable;
    public final GradientDrawable frontShadow;
    public final GradientDrawable backShadow;
    public final GradientDrawable foldShadow;
    public final GradientDrawable cornerShadow;
    /**
     * Nine entries for the 3x3 Matrix below; drawFoldShadow rewrites only indices 0, 1, 3 and 4,
     * so the last row stays 0, 0, 1.
     */
    public final float[] colorMatrixValues = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    public final Matrix colorMatrix = new Matrix();
    /**
     * -1 matches no page, so the first setCurrentPage call always gets past its same-index check.
     */
    public int currentIndex = -1;
    /**
     * Outer clip for a curling frame: either the front drawable's own shape or a rectangle from
     * its bounds, as rebuilt by updateClipPath.
     */
    public final Path clipPath = new Path();

    /**
     * Builds the four shadow gradients, all of gradient type 0: front, fold and corner run right
     * to left, and back runs top to bottom.
     */
    public CurlRenderer(boolean mirrored) {
        this.mirrored = mirrored;
        int[] FRONT_COLORS = new int[]{0x01333333, 0x33333333};
        this.frontShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, FRONT_COLORS);
        this.frontShadow.setGradientType(0);
        int[] BACK_COLORS = new int[]{0x22333333, 0x01333333, 0x01333333};
        this.backShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, BACK_COLORS);
        this.backShadow.setGradientType(0);
        int[] FOLD_COLORS = new int[]{0x55111111, 0x00111111};
        this.foldShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, FOLD_COLORS);
        this.foldShadow.setGradientType(0);
        int[] CORNER_COLORS = new int[]{0x00333333, 0x55333333};
        this.cornerShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, CORNER_COLORS);
        this.cornerShadow.setGradientType(0);
    }

    // Intersection of the line through p1, p2 with the line through p3, p4
    public static void intersect(PointF p1, PointF p2, PointF p3, PointF p4, PointF result) {
        float dx1 = p1.x - p2.x;
        float cross2 = p3.x * p4.y - p4.x * p3.y;
        float dx2 = p3.x - p4.x;
        float cross1 = p1.x * p2.y - p2.x * p1.y;
        float dy1 = p1.y - p2.y;
        float dy2 = p3.y - p4.y;
        // Determinant of the two direction vectors; it is zero for parallel lines, and the float
        // divisions then give infinite or NaN coordinates.
        float denom = dx2 * dy1 - dx1 * dy2;
        float resultY = androidx.compose.foundation.text.selection.j_2.a(cross1, dy2, dy1 * cross2, denom);
        // x by Cramer's rule, from each line's endpoint cross product (cross1, cross2) and its x
        // extent.
        result.x = (dx1 * cross2 - dx2 * cross1) / denom;
        result.y = resultY;
    }

    /**
     * Marks every page unstroked and rounded, then selects page 0 of the new list.
     */
    @Override
    public void setPages(ArrayList bitmaps) {
        List drawables = bitmaps;
        if (drawables != null) {
            for (Object obj : drawables) {
                // Each element is cast, so the list must hold only LoadingDrawable instances.
                LoadingDrawable drawable = (LoadingDrawable) obj;
                // Each property change is followed by its own updateClipPath call, so the
                // drawable is recomputed after each one.
                drawable.stroked = false;
                drawable.updateClipPath();
                drawable.rounded = true;
                drawable.updateClipPath();
            }
        }
        // Resetting the index forces setCurrentPage below past its same-index check, so front and
        // back are reassigned from the new list.
        this.currentIndex = -1;
        this.setCurrentPage(0, drawables);
    }

    /**
     * Repeating the current index does nothing. Otherwise the curl is cleared, pageIndex becomes
     * the front page and pageIndex + 1 the back page, each null past the list end. pageIndex must
     * not be negative, because only the upper bound is checked before get.
     */
    @Override
    public void setCurrentPage(int pageIndex, List drawables) {
        if (currentIndex != pageIndex) {
            currentIndex = pageIndex;
            touchPoint.x = -1.0F;
            touchPoint.y = -1.0F;
            if (drawables != null) {
                frontDrawable = pageIndex < drawables.size() ? (Drawable) drawables.get(pageIndex) : null;
                int backIndex = pageIndex + 1;
                backDrawable = backIndex < drawables.size() ? (Drawable) drawables.get(backIndex) : null;
                // Rebuilds clipPath and moves cornerPoint to the new front drawable's
                // bottom-right.
                updateClipPath();
                // Only the two visible drawables keep running; with pageIndex 2 in a five-page
                // list, entries 2 and 3 run and 0, 1 and 4 stop.
                for (LoadingDrawable drawable : (List<LoadingDrawable>) drawables) {
                    if (drawable == null) continue;
                    boolean isActive = frontDrawable != null && drawable == frontDrawable
                                    || backDrawable != null && drawable == backDrawable;
                    drawable.setRunning(isActive);
                }
            }
        }
    }

    /**
     * Stores the size, derives both curve coefficients and the full-page rectangle, and then
     * refreshes clipPath. A non-positive height or width zeroes the coefficient it guards.
     */
    @Override
    public void setSize(int w, int h) {
        touchPoint.x = -1.0F;
        touchPoint.y = -1.0F;
        width = w;
        height = h;
        if (height > 0) {
            foldCoefficient = (float) Math.pow(height * this.radiusFactor, 2.0D) / width;
        } else {
            foldCoefficient = 0.0F;
        }
        if (width > 0) {
            dragCoefficient = this.dragFactor * (float) width / (float) Math.pow((double) width, 2.0D);
        } else {
            dragCoefficient = 0.0F;
        }
        clipBounds.set(0, 0, w, h);
        // After reset the path starts at the origin, so these segments trace the whole page;
        // drawBackPage subtracts the curled shapes from it.
        pageRectPath.reset();
        pageRectPath.lineTo(0.0F, h);
        pageRectPath.lineTo(w, h);
        pageRectPath.lineTo(w, 0.0F);
        pageRectPath.close();
        updateClipPath();
    }

    /**
     * The curl geometry depends only on setSize, so a resize does nothing here.
     */
    @Override
    public void onResize(int width, int height) {
    }

    /**
     * Turns a horizontal drag position into a curve point; progress only matters when mirrored.
     * The (-1, -1) pair goes straight to updateCurve and clears the curl.
     */
    @Override
    public void setProgress(float sourceX, float sourceY, float progress) {
        if (sourceX != -1.0F || sourceY != -1.0F) {
            float x = sourceX;
            if (mirrored) {
                // Mirrored views measure x from the right edge, except that progress 1 and 0 pin x
                // to the right and left edges.
                x = progress == 1.0F ? (float) width : (progress == 0.0F ? 0.0F : (float) width - sourceX);
            }
            x = x < 0.0F ? 0.0F : x;
            if (x > (float) width) {
                x = (float) width;
            }
            // Moves x left by dragCoefficient * (width - x)^2. With width 1000: x 500 gives 500 -
            // 0.0013 * 250000 = 175, x equal to width is unchanged, and x 0 gives -1300.
            float coupledX = x - this.dragCoefficient * (float) Math.pow((double) ((float) width - x), 2.0D);
            updateCurve(coupledX, sourceY);
        } else {
            updateCurve(sourceX, sourceY);
        }
    }

    /**
     * Puts touchPoint on a parabola through the corner and derives every control, mid and
     * intersection point the path builders use. A zero size, the (-1, -1) pair, or an x at or
     * right of cornerPoint.x clears the curl instead.
     */
    public void updateCurve(float x, float y) {
        if (width != 0 && height != 0) {
            if (x == -1.0F && y == -1.0F) {
                touchPoint.x = -1.0F;
                touchPoint.y = -1.0F;
                return;
            }
            if (x >= cornerPoint.x) {
                touchPoint.x = -1.0F;
                touchPoint.y = -1.0F;
                return;
            }
            float dx = x - cornerPoint.x;
            // x is left of the corner, so dx is negative and dx * -foldCoefficient is
            // non-negative. With height 1600, foldCoefficient 640, corner x 1000 and x 175: dx =
            // -825, sqrt(528000) ≈ 726.6, calcY ≈ 873.4.
            float calcY = (float) height - (float) Math.sqrt(dx * -foldCoefficient);
            if (calcY < 0.0F) calcY = 0.0F;
            if (calcY > (float) height) calcY = (float) height;
            if (frontDrawable != null) {
                Rect bounds = frontDrawable.getBounds();
                float bitmapHeight = bounds.height();
                if (bitmapHeight > 0) {
                    // Maps calcY from view height into the drawable's vertical bounds: bounds top
                    // 100 and height 800 in a 1600 high view turn 873.4 into 100 + 800 * 873.4 /
                    // 1600 ≈ 536.7.
                    calcY = bounds.top + bitmapHeight * calcY / (float) height;
                }
            }
            touchPoint.x = x;
            touchPoint.y = calcY;
            // The fold line is the perpendicular bisector of the touch–corner segment, which
            // passes through this midpoint.
            midPoint1.x = (touchPoint.x + cornerPoint.x) / 2.0F;
            midPoint1.y = (touchPoint.y + cornerPoint.y) / 2.0F;
            // controlPoint1 is where that bisector meets the corner's horizontal line;
            // controlPoint2 below is where it meets the corner's vertical line.
            controlPoint1.x = midPoint1.x - (cornerPoint.y - midPoint1.y) * (cornerPoint.y - midPoint1.y) / (cornerPoint.x - midPoint1.x);
            controlPoint1.y = cornerPoint.y;
            controlPoint2.x = cornerPoint.x;
            controlPoint2.y = midPoint1.y - (cornerPoint.x - midPoint1.x) * (cornerPoint.x - midPoint1.x) / (cornerPoint.y - midPoint1.y);
            // midPoint2 and midPoint3 lie past controlPoint1 and controlPoint2 by half their
            // distance from the corner, on the same lines; the chord between them bounds the curl.
            midPoint2.x = controlPoint1.x - (cornerPoint.x - controlPoint1.x) / 2.0F;
            midPoint2.y = cornerPoint.y;
            midPoint3.x = cornerPoint.x;
            midPoint3.y = controlPoint2.y - (cornerPoint.y - controlPoint2.y) / 2.0F;
            // The two fold edges from touchPoint through each control point are cut by that chord
            // at intersectPoint1 and intersectPoint2.
            intersect(touchPoint, controlPoint1, midPoint2, midPoint3, intersectPoint1);
            intersect(touchPoint, controlPoint2, midPoint2, midPoint3, intersectPoint2);
            // A quadratic curve's point at t = 0.5 is (P0 + 2 P1 + P2) / 4. So controlPoint3 is
            // the middle of buildPagePath's curve midPoint2 → controlPoint1 → intersectPoint1, and
            // controlPoint4 is the middle of the other curve.
            controlPoint3.x = (controlPoint1.x * 2.0F + midPoint2.x + intersectPoint1.x) / 4.0F;
            controlPoint3.y = (controlPoint1.y * 2.0F + midPoint2.y + intersectPoint1.y) / 4.0F;
            controlPoint4.x = (controlPoint2.x * 2.0F + midPoint3.x + intersectPoint2.x) / 4.0F;
            controlPoint4.y = (controlPoint2.y * 2.0F + midPoint3.y + intersectPoint2.y) / 4.0F;
            // slope3 is the constant term of the line through touchPoint and controlPoint1, so the
            // expression is the point-to-line distance from controlPoint3 to it. slope6 does the
            // same for controlPoint4 and the touch–controlPoint2 line.
            float slope3 = (touchPoint.x * controlPoint1.y - controlPoint1.x * touchPoint.y);
            leftFoldWidth = Math.abs((controlPoint3.y * (controlPoint1.x - touchPoint.x)
                    + controlPoint3.x * (touchPoint.y - controlPoint1.y)
                    + slope3) / (float) Math.hypot(touchPoint.y - controlPoint1.y, controlPoint1.x - touchPoint.x));
            float slope6 = (touchPoint.x * controlPoint2.y - controlPoint2.x * touchPoint.y);
            rightFoldWidth = Math.abs((controlPoint4.y * (controlPoint2.x - touchPoint.x)
                    + controlPoint4.x * (touchPoint.y - controlPoint2.y)
                    + slope6) / (float) Math.hypot(touchPoint.y - controlPoint2.y, controlPoint2.x - touchPoint.x));
        } else {
            touchPoint.x = -1.0F;
            touchPoint.y = -1.0F;
        }
    }

    /**
     * Front page, fold shadow and back page are drawn in that order inside clipPath. Each gets a
     * freshly rebuilt path, because buildPagePath always returns the same frontPath object and the
     * next two methods combine other paths into it.
     */
    @Override
    public void draw(Canvas canvas) {
        if (touchPoint.x == -1.0F && touchPoint.y == -1.0F) {
            if (frontDrawable != null) {
                clipBounds.set(frontDrawable.getBounds());
                frontDrawable.draw(canvas);
            }
            return;
        }

        if (mirrored) {
            canvas.save();
            // Flips horizontally about the view centre. The front and back draws flip again, which
            // cancels for the page images while the curl geometry stays flipped.
            canvas.scale(-1.0F, 1.0F, (float) width / 2.0F, (float) height / 2.0F);
            canvas.clipPath(clipPath);
            drawFrontPage(canvas, this.buildPagePath());
            drawFoldShadow(canvas, this.buildPagePath());
            drawBackPage(canvas, this.buildPagePath());
            canvas.restore();
        } else {
            canvas.save();
            canvas.clipPath(clipPath);
            drawFrontPage(canvas, this.buildPagePath());
            drawFoldShadow(canvas, this.buildPagePath());
            drawBackPage(canvas, this.buildPagePath());
            canvas.restore();
        }
    }

    /**
     * 0 identifies the curl renderer; SlideRenderer reports 1.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Paints the next page where neither the front page nor the fold covers the page rectangle,
     * then a fold shadow strip starting at midPoint2.
     */
    public void drawBackPage(Canvas canvas, Path path) {
        canvas.save();
        path.op(buildFoldPath(), Path.Op.UNION);
        // REVERSE_DIFFERENCE keeps pageRectPath minus (page path ∪ fold), which is the uncovered
        // area.
        path.op(pageRectPath, Path.Op.REVERSE_DIFFERENCE);
        canvas.clipPath(path);
        if (backDrawable != null) {
            if (mirrored) {
                canvas.save();
                canvas.scale(-1.0F, 1.0F, (float) width / 2.0F, (float) height / 2.0F);
                backDrawable.draw(canvas);
                canvas.restore();
            } else {
                backDrawable.draw(canvas);
            }
        }

        // The strip is a quarter of the touch–corner distance wide and ends at midPoint2.x, so a
        // distance of 800 gives 200. foldShadowWidth is 0 and widens neither edge.
        float foldLength = (float) Math.hypot(touchPoint.x - cornerPoint.x, touchPoint.y - cornerPoint.y);
        float shadowWidth = foldLength / 4.0F;
        float foldShadowWidth = 0;
        int endX = (int) (midPoint2.x + foldShadowWidth);
        int startX = (int) (midPoint2.x - shadowWidth - foldShadowWidth);
        float diagonal = (float) (Math.hypot(cornerPoint.y, cornerPoint.y) * 2.0D);
        int top = (int) midPoint2.y;
        int bottom = (int) (diagonal + midPoint2.y);
        foldShadow.setBounds(startX, top, endX, bottom);
        // Tilts the strip about midPoint2 by the angle whose tangent is (controlPoint1.x -
        // cornerPoint.x) / (controlPoint2.y - cornerPoint.y).
        double angle = Math.atan2(controlPoint1.x - cornerPoint.x, controlPoint2.y - cornerPoint.y);
        canvas.rotate((float) Math.toDegrees(angle), midPoint2.x, midPoint2.y);
        foldShadow.draw(canvas);
        canvas.restore();
    }

    /**
     * Clips to the fold polygon minus the page path, which is the flap's visible back. It fills
     * that area with color -1 and then draws cornerShadow, rotated like the fold shadow.
     */
    public void drawFoldShadow(Canvas canvas, Path path) {
        canvas.save();
        path.op(buildFoldPath(), Path.Op.REVERSE_DIFFERENCE);
        canvas.clipPath(path);
        float dx = cornerPoint.x - controlPoint1.x;
        float dy = controlPoint2.y - cornerPoint.y;
        // Unit vector from the horizontal gap between the corner and controlPoint1 and the
        // vertical gap between controlPoint2 and the corner.
        float hyp = (float) Math.hypot(dx, dy);

        float nx = dx / hyp;
        float ny = dy / hyp;
        float doubleNx = nx * 2.0F;
        // Since nx^2 + ny^2 = 1, entries 0, 1, 3 and 4 form the reflection [2nx^2 - 1, 2nx ny; 2nx
        // ny, 1 - 2nx^2] across direction (nx, ny). The translations move its pivot to
        // controlPoint1.
        float reflect = 1.0F - nx * doubleNx;
        colorMatrixValues[0] = -reflect;
        colorMatrixValues[1] = colorMatrixValues[3] = doubleNx * ny;
        colorMatrixValues[4] = reflect;
        colorMatrix.reset();
        colorMatrix.setValues(colorMatrixValues);
        colorMatrix.preTranslate(-controlPoint1.x, -controlPoint1.y);
        colorMatrix.postTranslate(controlPoint1.x, controlPoint1.y);
        canvas.drawColor(-1);

        float diagonal = (float) (Math.hypot(cornerPoint.x, cornerPoint.y) * 2.0D);
        // The cast binds before / 2, so the sum is truncated and then halved by integer division:
        // 100.7 + 300.2 gives 400 / 2 = 200.
        int right = (int) (midPoint2.x + controlPoint1.x) / 2;
        int left = (int) (midPoint3.y + controlPoint2.y) / 2;
        // The smaller of the two gaps; 200 against controlPoint1.x 300.2 gives 100.2.
        float minWidth = Math.min((float) Math.abs(right - controlPoint1.x), (float) Math.abs(left - controlPoint2.y));

        // The strip spans from minWidth + 1 left of midPoint2.x to 30 left of it, so its width is
        // positive only when minWidth + 1 exceeds 30.
        int foldShadowWidth = -30;
        int startX = (int) (midPoint2.x - minWidth - 1.0F);
        int endX = (int) (midPoint2.x + (float) foldShadowWidth);
        int top = (int) midPoint2.y;
        int bottom = (int) (diagonal + midPoint2.y);
        cornerShadow.setBounds(startX, top, endX, bottom);

        double angle = Math.atan2(controlPoint1.x - cornerPoint.x, controlPoint2.y - cornerPoint.y);
        canvas.rotate((float) Math.toDegrees(angle), midPoint2.x, midPoint2.y);
        cornerShadow.draw(canvas);
        canvas.restore();
    }

    /**
     * Makes three passes, each inside its own save/restore. The front drawable is drawn clipped to
     * the page path, then one shadow along each fold edge, each clipped to a thin triangle at
     * touchPoint.
     */
    public void drawFrontPage(Canvas canvas, Path path) {
        canvas.save();
        canvas.clipPath(path, Region.Op.INTERSECT);
        if (frontDrawable != null) {
            if (mirrored) {
                canvas.save();
                canvas.scale(-1.0F, 1.0F, (float) width / 2.0F, (float) height / 2.0F);
                frontDrawable.draw(canvas);
                canvas.restore();
            } else {
                frontDrawable.draw(canvas);
            }
        }
        canvas.restore();

        canvas.save();
        int shadowTop = (int) (controlPoint1.y);
        int shadowBottom = (int) (controlPoint1.y + cornerPoint.y);
        int shadowLeft = (int) controlPoint1.x;
        // The shadow is half of leftFoldWidth thick, starting at controlPoint1 and reaching
        // cornerPoint.y further down before rotation.
        int shadowRight = (int) (controlPoint1.x + leftFoldWidth / 2.0F);
        Path shadowClip = new Path();
        // The triangle's third vertex sits half the larger fold width left of touchPoint.
        shadowClip.moveTo(touchPoint.x - Math.max(rightFoldWidth, leftFoldWidth) / 2.0F, touchPoint.y);
        shadowClip.lineTo(controlPoint3.x, controlPoint3.y);
        shadowClip.lineTo(controlPoint1.x, controlPoint1.y);
        shadowClip.lineTo(touchPoint.x, touchPoint.y);
        shadowClip.close();
        canvas.clipPath(path);
        canvas.clipPath(shadowClip, Region.Op.INTERSECT);
        // This angle turns the strip's vertical axis onto the direction from controlPoint1 to
        // touchPoint.
        double shadowAngle = Math.atan2(controlPoint1.x - touchPoint.x, touchPoint.y - controlPoint1.y);
        canvas.rotate((float) Math.toDegrees(shadowAngle), controlPoint1.x, controlPoint1.y);
        frontShadow.setBounds(shadowLeft, shadowTop, shadowRight, shadowBottom);
        frontShadow.draw(canvas);
        canvas.restore();

        canvas.save();
        float backShadowHeight = (float) Math.hypot(cornerPoint.x, cornerPoint.y);
        int bsLeft = (int) controlPoint2.x;
        // The strip reaches 10 times the corner's distance from the origin to the right and is
        // half of rightFoldWidth high. The rotation below turns its x axis toward touchPoint.
        int bsRight = (int) (controlPoint2.x + backShadowHeight * 10.0F);
        int bsTop = (int) controlPoint2.y;
        int bsBottom = (int) (controlPoint2.y + rightFoldWidth / 2.0F);
        backShadow.setBounds(bsLeft, bsTop, bsRight, bsBottom);
        Path backClip = new Path();
        backClip.moveTo(touchPoint.x - Math.max(rightFoldWidth, leftFoldWidth) / 2.0F, touchPoint.y);
        backClip.lineTo(controlPoint2.x, controlPoint2.y);
        backClip.lineTo(touchPoint.x, touchPoint.y);
        backClip.close();
        canvas.clipPath(path);
        canvas.clipPath(backClip, Region.Op.INTERSECT);
        double backShadowAngle = Math.atan2(touchPoint.y - controlPoint2.y, touchPoint.x - controlPoint2.x);
        canvas.rotate((float) Math.toDegrees(backShadowAngle), controlPoint2.x, controlPoint2.y);
        backShadow.draw(canvas);
        canvas.restore();
    }

    /**
     * Resets and returns the shared foldPath field, so each call replaces the previous outline.
     * The closed polygon controlPoint4, controlPoint3, intersectPoint1, touchPoint,
     * intersectPoint2 outlines the flap.
     */
    public Path buildFoldPath() {
        foldPath.reset();
        foldPath.moveTo(controlPoint4.x, controlPoint4.y);
        foldPath.lineTo(controlPoint3.x, controlPoint3.y);
        foldPath.lineTo(intersectPoint1.x, intersectPoint1.y);
        foldPath.lineTo(touchPoint.x, touchPoint.y);
        foldPath.lineTo(intersectPoint2.x, intersectPoint2.y);
        foldPath.close();
        return foldPath;
    }

    /**
     * Rebuilds frontPath from the origin: down the left edge, across to midPoint2 on the corner's
     * row, around both quadratic curves through touchPoint, up to cornerPoint.x at the top, then
     * closed.
     */
    public Path buildPagePath() {
        frontPath.reset();
        frontPath.lineTo(0.0F, height);
        frontPath.lineTo(midPoint2.x, midPoint2.y);
        frontPath.quadTo(controlPoint1.x, controlPoint1.y, intersectPoint1.x, intersectPoint1.y);
        frontPath.lineTo(touchPoint.x, touchPoint.y);
        frontPath.lineTo(intersectPoint2.x, intersectPoint2.y);
        frontPath.quadTo(controlPoint2.x, controlPoint2.y, midPoint3.x, midPoint3.y);
        frontPath.lineTo(cornerPoint.x, 0.0F);
        frontPath.close();
        return frontPath;
    }

    /**
     * With no front drawable, the clip falls back to the page rectangle. Otherwise it copies a
     * LoadingDrawable's clipPath, or builds a rectangle from x 0 to the right edge between the
     * bounds' top and bottom, and moves cornerPoint to the bounds' bottom-right.
     */
    public void updateClipPath() {
        if (frontDrawable != null) {
            Rect bounds = frontDrawable.getBounds();
            Path shape = null;
            if (frontDrawable instanceof LoadingDrawable) {
                shape = ((LoadingDrawable) frontDrawable).clipPath;
            }
            this.clipPath.reset();
            if (shape != null) {
                this.clipPath.set(shape);
            } else {
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                this.clipPath.lineTo(0.0F, top);
                this.clipPath.lineTo(right, top);
                this.clipPath.lineTo(right, bottom);
                this.clipPath.lineTo(0.0F, bottom);
                this.clipPath.close();
            }
            cornerPoint.x = bounds.right;
            cornerPoint.y = bounds.bottom;
        } else {
            this.clipPath.set(this.pageRectPath);
        }
    }

}
