/*
 * Paints a bitmap, or a spinning arc over a filled rectangle when the bitmap is null or recycled.
 * It then draws an optional right-aligned caption on a translucent band along the bottom and an
 * optional border, clipping everything to a rounded rectangle when rounded is set. The arc's state
 * lives in a TimedRingBuffer built in its indicator mode, holding a paint, the arc rectangle, the
 * progress and a cutoff angle of 315. A looping 0–100 ValueAnimator, created on first use, feeds
 * progress through ValueUpdateListener, which invalidates config. setBounds rebuilds the clip path
 * and clears the fitted text size, so the next draw fits the caption again.
 */
package app.pageflip;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class LoadingDrawable extends Drawable {

    /**
     * View that is invalidated on each spinner progress update; when it is null, progress changes
     * request no redraw.
     */
    public com.zeus.gmc.sdk.mobileads.layout.pager.PageLayout config;
    public Paint fillPaint;
    /**
     * Indicator state created lazily; its buckCount holds the 0–100 progress written by the
     * animator.
     */
    public TimedRingBuffer spinner;
    public ValueAnimator spinAnimator;
    public String text;
    public final Paint bitmapPaint = new Paint();
    public Paint textPaint = null;
    public Paint textBackgroundPaint = null;
    public Rect textBounds = null;
    public Path clipPath = null;
    public Paint strokePaint = null;
    /**
     * Set by draw when the bounds have zero width or height; the spinner update listener skips its
     * work while this is true.
     */
    public boolean empty = true;
    /**
     * Gates spinner progress: setRunning pauses or resumes the animator, and progress updates are
     * ignored while this is false.
     */
    public boolean running = false;
    public final int textColor;
    public final int textBackgroundColor;
    public final int strokeColor;
    public float maxTextSize;
    public float minTextSize;
    /**
     * Zero means the caption size is fitted on the next draw; a positive value is used as is and
     * skips the fitting.
     */
    public float textSize;
    public float textPadding;
    public boolean rounded;
    public boolean stroked;
    public float cornerRadius;
    public float strokedCornerRadius;
    public float strokeWidth;
    /**
     * Corner radius last computed by updateClipPath, shared by the clip path and the rounded
     * border.
     */
    public float radius;
    public final Bitmap bitmap;


    /**
     * Only the bitmap is supplied. Sizes, radii and flags start at zero or false, the stroke width
     * starts at 1, and the rest is set through the public fields.
     */
    public LoadingDrawable(Bitmap bitmap) {

        // TEXT

        this.textColor = -1;
        this.textBackgroundColor = Color.parseColor("#33000000");

        // STROKE

        this.strokeColor = Color.parseColor("#99EAEAEA");

        this.maxTextSize = 0.0F;
        this.minTextSize = 0.0F;
        this.textSize = 0.0F;
        this.textPadding = 0.0F;
        this.rounded = false;
        this.stroked = false;
        this.cornerRadius = 0.0F;
        this.strokedCornerRadius = 0.0F;
        this.strokeWidth = 1.0F;
        this.radius = 0.0F;

        // images

        this.bitmap = bitmap;
        this.bitmapPaint.setAntiAlias(true);
    }

    /**
     * The flag is stored even before the animator exists. An animator created later in draw starts
     * unpaused, but its updates are still dropped while running is false.
     */
    public final void setRunning(boolean running) {

        this.running = running;

        ValueAnimator animator = this.spinAnimator;

        if (animator != null) {

            if (running) {
                animator.resume();
                return;
            }

            animator.pause();
        }
    }

    public final void updateClipPath() {

        Rect bounds = getBounds();

        // радиус скругления: заданный или доля от высоты

        float corner;

        // The radius comes from strokedCornerRadius or cornerRadius, depending on stroked, when
        // that value is positive; otherwise it is a fixed fraction of the bounds height. The path
        // stays empty unless rounded is set.
        if (this.stroked) {

            corner = this.strokedCornerRadius;

            if (!(corner > 0.0F)) {
                corner = bounds.height() * 0.021818181F;
            }

        } else {

            corner = this.cornerRadius;

            if (!(corner > 0.0F)) {
                corner = bounds.height() * 0.06382979F;
            }
        }

        this.radius = corner;

        if (this.clipPath == null) {
            this.clipPath = new Path();
        }

        this.clipPath.reset();

        if (this.rounded) {

            float left = bounds.left;
            float top = bounds.top;
            float right = bounds.right;
            float bottom = bounds.bottom;
            float f = this.radius;
            this.clipPath.addRoundRect(left, top, right, bottom, f, f, Path.Direction.CW);

        }
    }

    @Override
    public final void draw(Canvas canvas) {

        Rect bounds = getBounds();

        int width = bounds.width();
        int height = bounds.height();
        int iterations = 0;

        // Zero-sized bounds draw nothing and also stop the spinner listener from advancing
        // progress.
        this.empty = (width == 0) || (height == 0);

        if (this.empty) return;

        // Paired with the restore at the end, so the clip and the mirroring below stay off the
        // caller's canvas.
        canvas.save();

        // Recomputed on every draw so that radius and path follow the current bounds and flags.
        updateClipPath();

        if (this.rounded) {
            canvas.clipPath(this.clipPath, Region.Op.INTERSECT);
        }

        // draw image BITMAP

        Bitmap bitmap = this.bitmap;

        if ((bitmap != null) && (!bitmap.isRecycled())) {

            // A null source rectangle scales the whole bitmap into the bounds.
            canvas.drawBitmap(this.bitmap, null, bounds, this.bitmapPaint);

        } else {

            // draw progress indicator

            if (this.spinner == null) {

                // Mode 0 gives a 15-px anti-aliased stroke paint, an empty RectF for the arc and a
                // cutoff angle of 315.
                this.spinner = new TimedRingBuffer(0, false);

            }

            if (this.fillPaint == null) {

                this.fillPaint = new Paint();
                this.fillPaint.setColor(-16777216);

            }

            canvas.drawRect(bounds, this.fillPaint);

            TimedRingBuffer spinner = this.spinner;
            // buckAliveCount holds the cutoff angle, 315 in mode 0, past which the arc starts
            // shrinking.
            int startAngle = spinner.buckAliveCount;
            RectF arcBounds = (RectF) spinner.lastTimestamp;

            int arcWidth = bounds.width();
            int arcHeight = bounds.height();

            if (arcWidth > 0 && arcHeight > 0) {

                // The arc circle's radius is one sixth of the shorter side, centred in the bounds:
                // 600×300 bounds give radius 50 around (300,150), shifted by left and top.
                float arcRadius = Math.min(arcWidth, arcHeight) / 6.0F;
                float centerX = arcWidth / 2.0F;
                float centerY = arcHeight / 2.0F;
                float left = bounds.left;
                float top = bounds.top;

                arcBounds.set(centerX - arcRadius + left, centerY - arcRadius + top, centerX + arcRadius + left, centerY + arcRadius + top);

                canvas.save();
                // Mirrors the x axis about the canvas width, so a positive sweep appears
                // counter-clockwise and the arc lands at the canvas width minus its x position.
                canvas.translate(canvas.getWidth(), 0.0F);
                canvas.scale(-1.0F, 1.0F);

                float sweep = spinner.buckCount * 360.0F / 100;
                float tail = 45.0F;
                float start;

                // Progress 0–100 maps to 0–360 degrees. Below 45 the arc grows from the top:
                // progress 10 gives a 36-degree arc starting at -90. Up to the cutoff, a 45-degree
                // tail trails the head: progress 50 gives 180, drawn as 45 degrees from 135-90=45.
                // Past the cutoff the tail shrinks: progress 95 gives 342, a tail of
                // 45-(342-315)=18, drawn from 324-90=234.
                if (sweep < 45.0F) {

                    start = 0.0F;

                } else {

                    if (!(sweep >= 45.0F) || !(sweep < startAngle)) {
                        tail = 45.0F - (sweep - startAngle);
                    }

                    start = sweep - tail;
                    sweep = tail;
                }

                canvas.drawArc(arcBounds, start - 90.0F, sweep, false, (Paint) spinner.bktList);
                canvas.restore();
            }

            // Created only once, and only while the bitmap is missing. It loops 0–100 every 1.5 s,
            // eased in and out, and starts whatever running is set to.
            if (this.spinner != null && this.spinAnimator == null) {

                this.spinAnimator = ValueAnimator.ofInt(0, 100);
                this.spinAnimator.setDuration(1500L);
                this.spinAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                this.spinAnimator.setRepeatCount(-1);
                this.spinAnimator.addUpdateListener(new ValueUpdateListener(this, 0));
                this.spinAnimator.start();

            }
        }

        // TEXT

        String text = this.text;

        if (text != null && !text.isEmpty()) {

            // Width left after one padding; the caption is drawn right-aligned, inset by that
            // padding from the right edge.
            float availableTextWidth = bounds.right - bounds.left - this.textPadding;

            if (!(availableTextWidth <= 0.0F)) {

                // A positive textSize is either preset or the result of an earlier fit, and either
                // way it is reused without fitting; setBounds resets it to 0.
                boolean fixedSize = this.textSize > 0.0F;

                if (!fixedSize) {
                    // With no size yet, fitting starts from maxTextSize; if that is also 0, the
                    // caption is not drawn.
                    this.textSize = this.maxTextSize;
                }

                if (this.textSize != 0.0F) {

                    if (this.textPaint == null) {

                        this.textPaint = new Paint();
                        this.textPaint.setAntiAlias(true);
                        this.textPaint.setColor(this.textColor);
                        // The size is also applied to the paint on every draw below, before
                        // measuring.
                        this.textPaint.setTextSize(this.textSize);

                    }

                    this.textPaint.setTextSize(this.textSize);

                    if (this.textBackgroundPaint == null) {

                        this.textBackgroundPaint = new Paint();
                        this.textBackgroundPaint.setColor(this.textBackgroundColor);
                        this.textBackgroundPaint.setAntiAlias(true);

                    }

                    if (this.textBounds == null) {

                        this.textBounds = new Rect();
                    }

                    float textMeasuredWidth = this.textPaint.measureText(this.text);

                    // подбор размера шрифта двоичным поиском, не более 10 шагов
                    if (!fixedSize && textMeasuredWidth > availableTextWidth) {

                        // Too wide lowers high and too narrow raises low, so with max 40 and min
                        // 10 the first try is 25, then 17.5 or 32.5. textSize keeps the last
                        // midpoint. If minTextSize is not below maxTextSize, the loop never runs
                        // and the caption stays at maxTextSize.
                        float high = this.maxTextSize;
                        float low = this.minTextSize;

                        while (high > low) {

                            float mid = (high + low) / 2.0F;

                            this.textSize = mid;
                            this.textPaint.setTextSize(mid);

                            textMeasuredWidth = this.textPaint.measureText(this.text);

                            // Stops within 2 px of the available width on either side, so the
                            // caption may end up slightly wider than the space.
                            if (Math.abs(availableTextWidth - textMeasuredWidth) < 2.0F) break;

                            if (textMeasuredWidth > availableTextWidth) {
                                high = mid;    // нужно уменьшить размер
                            } else {
                                low = mid;     // можно увеличить размер
                            }

                            if (++iterations >= 10) break;
                        }
                    }

                    // draw text BACKGROUND

                    int textHeight = (int) this.textPaint.getTextSize();
                    // Band height is twice the padding plus the text size, with the padding
                    // truncated to int before doubling: padding 8 and size 20 give a 36-px band at
                    // the bottom.
                    int totalTextHeight = (int) this.textPadding * 2 + textHeight;
                    int bottom = bounds.bottom;

                    this.textBounds.set(bounds.left, bottom - totalTextHeight, bounds.right, bottom);
                    canvas.drawRect(this.textBounds, this.textBackgroundPaint);

                    // draw text

                    float textY = bounds.bottom - (totalTextHeight - this.textSize) / 2.0F;

                    // The baseline sits (band − size)/2 above the bottom, 8 px for the 36-px band;
                    // x right-aligns the measured width against the padding.
                    canvas.drawText(this.text, bounds.right - textMeasuredWidth - this.textPadding, textY, this.textPaint);
                }
            }
        }

        // STROKE

        if (this.stroked) {

            // Built once, so strokeColor and strokeWidth are read only on the first stroked draw.
            if (this.strokePaint == null) {

                this.strokePaint = new Paint();
                this.strokePaint.setColor(this.strokeColor);
                this.strokePaint.setAntiAlias(true);
                this.strokePaint.setStrokeWidth(this.strokeWidth);
                this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
                this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
                this.strokePaint.setStyle(Paint.Style.STROKE);

            }

            // Rounded borders reuse the radius computed in updateClipPath.
            if (this.rounded) {

                float left = bounds.left;
                float top = bounds.top;
                float right = bounds.right;
                float bottom = bounds.bottom;
                float f = this.radius;
                canvas.drawRoundRect(left, top, right, bottom, f, f, this.strokePaint);

            } else {

                canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, this.strokePaint);

            }
        }

        canvas.restore();

    }

    @Override
    public final int getIntrinsicHeight() {
        Bitmap bitmap = this.bitmap;
        // Without a bitmap, the base Drawable size is reported.
        return (bitmap != null) ? bitmap.getHeight() : super.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        Bitmap bitmap = this.bitmap;
        return (bitmap != null) ? bitmap.getWidth() : super.getIntrinsicWidth();
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha reaches the bitmap paint and any caption paints that already exist; the fill,
        // stroke and spinner paints keep their own alpha.
        this.bitmapPaint.setAlpha(alpha);
        var txtp = this.textPaint;
        if (txtp != null) {
            txtp.setAlpha(alpha);
        }

        var bgtxtp = this.textBackgroundPaint;
        if (bgtxtp != null) {
            bgtxtp.setAlpha(alpha);

        }
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // A bounds change rebuilds the clip path and clears textSize, so the caption is fitted
        // again on the next draw.
        updateClipPath();
        this.textSize = 0.0F;
    }

    @Override
    public final void setColorFilter(ColorFilter v) {
        // Only the bitmap paint receives the filter.
        this.bitmapPaint.setColorFilter(v);
    }

}
