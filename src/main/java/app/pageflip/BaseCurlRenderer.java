/*
 * Draws a single page turn on a Canvas from shared fields. setPages prepares the LoadingDrawable
 * list and selects page 0. setCurrentPage picks the front page and the one after it, and keeps
 * only those two running. setProgress turns a touch point into foldX, and draw paints from those
 * fields. foldX at -1 means no turn is in progress, and setSize or a page change puts it back
 * there.
 */
package app.pageflip;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain page turn (page style 2): the front page is cut at a fold that follows the touch, the
 * next page shows beyond it, and a shadow runs along the fold. curlScale sets the shadow's width as
 * a share of the page width and curlOffset moves the fold past the touch point.
 */
public class BaseCurlRenderer implements PageRenderer {
    public final boolean mirrored;
    public float curlScale = 0.1F;
    public float curlOffset = 0.0F;
    public int width;
    public int height;
    /** -1 while no page is being turned. */
    public float foldX = -1.0F;
    public int currentIndex = -1;
    public Drawable frontDrawable;
    public Drawable backDrawable;
    /**
     * Drawn from the fold rightwards over curlScale of the page width, with its gradient running
     * left to right.
     */
    public final GradientDrawable foldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x55111111, 0x00111111});

    public BaseCurlRenderer(boolean mirrored) {
        this.mirrored = mirrored;
    }

    @Override
    public void setCurrentPage(int pageIndex, List drawables) {
        // Only a changed index reloads anything, so a repeat call with the same index keeps the
        // current fold; setPages sets currentIndex to -1 first so that page 0 is always reloaded.
        if (currentIndex != pageIndex) {
            currentIndex = pageIndex;
            foldX = -1.0F;
            if (drawables != null) {
                // An index at or past the end gives null; for example, index 2 of three pages has
                // a front page but no back one, so draw shows nothing beyond the fold.
                frontDrawable = pageIndex < drawables.size() ? (Drawable) drawables.get(pageIndex) : null;
                backDrawable = pageIndex + 1 < drawables.size() ? (Drawable) drawables.get(pageIndex + 1) : null;
                // Every non-null element must be a LoadingDrawable or the cast fails; only the two
                // current drawables keep running and all others are stopped.
                for (LoadingDrawable drawable : (List<LoadingDrawable>) drawables) {
                    if (drawable != null) {
                        drawable.setRunning(drawable == frontDrawable || drawable == backDrawable);
                    }
                }
            }
        }
    }

    @Override
    public void setSize(int w, int h) {
        foldX = -1.0F;
        width = w;
        height = h;
    }

    @Override
    public void onResize(int width, int height) {
    }

    @Override
    public void setPages(ArrayList pages) {
        if (pages != null) {
            for (Object obj : pages) {
                LoadingDrawable drawable = (LoadingDrawable) obj;
                drawable.stroked = false;
                drawable.updateClipPath();
                drawable.rounded = true;
                drawable.updateClipPath();
            }
        }
        currentIndex = -1;
        this.setCurrentPage(0, pages);
    }

    @Override
    public void setProgress(float x, float y, float progress) {
        if (x == -1.0F && y == -1.0F) {
            foldX = -1.0F;
            return;
        }
        // With width 1000 and curlOffset 0.1, x = 600 gives 600 - 100 = 500, or 400 - 100 = 300
        // when mirrored; the clamp keeps foldX in 0..width, so it never lands on the -1 sentinel.
        float fold = (mirrored ? width - x : x) - curlOffset * width;
        foldX = Math.max(0.0F, Math.min(fold, (float) width));
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no turn in progress only the front page is drawn, with no clip and no shadow.
        if (foldX == -1.0F) {
            if (frontDrawable != null) {
                frontDrawable.draw(canvas);
            }
            return;
        }
        canvas.save();
        if (mirrored) {
            // Flipping about the centre lets the same left-to-right drawing serve a turn from the
            // other side, matching the width - x used in setProgress.
            canvas.scale(-1.0F, 1.0F, width / 2.0F, height / 2.0F);
        }
        if (backDrawable != null) {
            backDrawable.draw(canvas);
        }
        canvas.save();
        // The front page is kept left of the fold, which leaves the back page visible to its
        // right.
        canvas.clipRect(0.0F, 0.0F, foldX, (float) height);
        if (frontDrawable != null) {
            frontDrawable.draw(canvas);
        }
        canvas.restore();
        // With foldX 500, width 1000 and curlScale 0.1 the shadow spans x 500 to 600.
        foldShadow.setBounds((int) foldX, 0, (int) (foldX + curlScale * width), height);
        foldShadow.draw(canvas);
        canvas.restore();
    }
}
