/*
 * Shows up to four pages at once in slots: previous (0), next (1), current (2) and the one after
 * next (3). setSize derives padding and calls layoutPages, which stores two page scale factors in
 * offsetX and offsetY. setProgress stores a blend factor in scale, and draw has drawSlot scale and
 * shift each page about the view centre. Until layoutPages has run, both factors are 0 and no slot
 * is drawn.
 */
package app.pageflip;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class SlideRenderer implements PageRenderer {
    public final boolean mirrored;
    /**
     * Blend factor, capped at 1. At 1 the current page uses offsetX, the next uses offsetY and the
     * page after next vanishes; at 0 the current shrinks to offsetY, the next grows to offsetX and
     * the previous vanishes.
     */
    public float scale;

    public SlideRenderer(boolean mirrored) {
        this.padding = 0;
        this.currentPage = 0;
        this.scale = 1.0F;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.pages = new ArrayList();
        this.mirrored = mirrored;
    }

    /**
     * Horizontal margin set by setSize; layoutPages returns early while it is not positive.
     */
    public int padding;
    public int currentPage;
    /**
     * offsetX and offsetY hold scale factors from layoutPages, not positions.
     */
    public float offsetX;
    public float offsetY;
    public final ArrayList pages;
    /**
     * Last non-zero size from setSize, reused when setPages arrives later.
     */
    private int viewWidth;
    private int viewHeight;

    @Override
    public void onResize(int width, int height) {
        this.layoutPages(width, height);
    }

    /**
     * Replaces the page list, lays the pages out if a size is already known, and starts up to the
     * first three running; with two pages only indices 0 and 1 start.
     */
    @Override
    public void setPages(ArrayList bitmaps) {
        this.pages.clear();
        if (bitmaps != null) {
            // Configure all pages for stroked drawable rendering
            for (Object obj : bitmaps) {
                LoadingDrawable drawable = (LoadingDrawable) obj;
                drawable.stroked = true;
                drawable.updateClipPath();
                drawable.rounded = true;
                drawable.updateClipPath();
            }
            this.pages.addAll(bitmaps);
            if (this.viewWidth != 0 && this.viewHeight != 0) {
                this.layoutPages(this.viewWidth, this.viewHeight);
            }
            int preloadCount = Math.min(3, bitmaps.size());

            // Start running the initial pages
            for (int i = 0; i < preloadCount; i++) {
                LoadingDrawable drawable = (LoadingDrawable) bitmaps.get(i);
                if (drawable == null) continue;
                drawable.setRunning(true);
            }
        }
    }

    /**
     * Keeps only the current page and its two neighbours running; for page 4, indices 3, 4 and 5
     * run. It iterates the list passed in, not the stored one.
     */
    @Override
    public void setCurrentPage(int page, List pages) {
        this.currentPage = page;
        for (int i = 0; i < pages.size(); i++) {
            LoadingDrawable drawable = (LoadingDrawable) pages.get(i);
            if (drawable == null) continue;
            drawable.setRunning(i == this.currentPage || i == this.currentPage - 1 || i == this.currentPage + 1);
        }
    }

    /**
     * x and y are ignored. Only an upper clamp applies, so values below 0 pass through.
     */
    @Override
    public void setProgress(float x, float y, float scale) {
        this.scale = scale;
        if (scale > 1.0F) {
            this.scale = 1.0F;
        }
    }

    /**
     * Calls with a zero dimension are ignored. Width 1080 gives padding round(1080 * 0.19444445) =
     * 210.
     */
    @Override
    public void setSize(int width, int height) {
        if (width != 0 && height != 0) {
            this.padding = Math.round((float) width * 0.19444445F);
            this.viewWidth = width;
            this.viewHeight = height;
            this.layoutPages(width, height);
        }
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Uses the canvas size, not the size from setSize. The page after next and the previous page
     * go first; on top is the next page while scale is under 0.5, and the current page otherwise.
     */
    @Override
    public void draw(Canvas canvas) {
        if (this.pages.isEmpty()) {
            return;
        }
        float width = (float) canvas.getWidth();
        float height = (float) canvas.getHeight();
        int size = this.pages.size();
        int pageLeft = this.currentPage - 1;
        int pageRight = this.currentPage + 1;
        int pageRightNext = this.currentPage + 2;

        if (this.scale < 0.5F) {
            this.drawSlot(canvas, width, height, 0.0F, this.offsetY, pageRightNext, size, 3);
            this.drawSlot(canvas, width, height, this.offsetY, 0.0F, pageLeft, size, 0);
            this.drawSlot(canvas, width, height, this.offsetX, this.offsetY, this.currentPage, size, 2);
            this.drawSlot(canvas, width, height, this.offsetY, this.offsetX, pageRight, size, 1);
        } else {
            this.drawSlot(canvas, width, height, 0.0F, this.offsetY, pageRightNext, size, 3);
            this.drawSlot(canvas, width, height, this.offsetY, 0.0F, pageLeft, size, 0);
            this.drawSlot(canvas, width, height, this.offsetY, this.offsetX, pageRight, size, 1);
            this.drawSlot(canvas, width, height, this.offsetX, this.offsetY, this.currentPage, size, 2);
        }
    }

    /**
     * Fits the widest page into the width minus both paddings and the tallest into the full
     * height, taking the tighter fit. For a 1080 x 1920 view, padding 210 and largest page 1000 x
     * 1500: 660 / 1000 = 0.66 beats 1920 / 1500 = 1.28, so offsetX is 0.66 and offsetY ≈ 0.549.
     */
    public void layoutPages(int width, int height) {
        if (this.pages.isEmpty()) {
            return;
        }
        if (this.padding <= 0) {
            return;
        }

        int size = this.pages.size();
        float maxWidth = 0.0F;
        float maxHeight = 0.0F;

        for (int i = 0; i < size; i++) {
            Drawable drawable = (Drawable) this.pages.get(i);
            if (drawable == null) continue;
            Rect bounds = drawable.getBounds();
            int w = bounds.width();
            int h = bounds.height();
            if (w <= 0 || h <= 0) continue;
            maxWidth = Math.max(maxWidth, (float) w);
            maxHeight = Math.max(maxHeight, (float) h);
        }

        // If no page has positive bounds, the view size stands in for the largest page.
        if (maxWidth <= 0.0F) maxWidth = (float) width;
        if (maxHeight <= 0.0F) maxHeight = (float) height;

        float horizontalScale = (float) (width - 2 * this.padding) / maxWidth;
        float verticalScale = (float) height / maxHeight;
        this.offsetX = Math.min(horizontalScale, verticalScale);
        this.offsetY = offsetX * 0.83189654f;
    }

    /**
     * Skips indices outside the list, null pages and pages without positive bounds. For slots 1 to
     * 3 the size works out to x + (y - x)(1 - scale); slot 0 uses x * scale. The current page (x
     * 0.66, y 0.549) at scale 0.5 is drawn at 0.6045.
     */
    public void drawSlot(Canvas canvas, float width, float height, float x, float y, int pageIndex, int pageCount, int slot) {
        if (pageIndex >= pageCount || pageIndex < 0) {
            return;
        }
        Drawable drawable = (Drawable) this.pages.get(pageIndex);
        if (drawable == null) {
            return;
        }
        Rect bounds = drawable.getBounds();
        float drawableWidth = (float) bounds.width();
        float drawableHeight = (float) bounds.height();
        if (drawableWidth <= 0.0F || drawableHeight <= 0.0F) {
            return;
        }

        float effectiveScale = 1.0F - this.scale;
        float targetScale = x - (slot == 0 ? effectiveScale * x
                : 1 != slot && 3 != slot ? (x - y) * effectiveScale : (y - x) * -effectiveScale);
        // A zero scale would make the division below infinite. The page is not drawn, and no
        // canvas state is saved.
        if (targetScale != 0.0F) {
            canvas.save();
            canvas.scale(targetScale, targetScale, width / 2.0F, height / 2.0F);
            // halfSpan is half the view width in scaled units, and localX is halfSpan minus half
            // the page width. Slot 0 shifts left and slot 1 right by localX * scale; slot 2 shifts
            // left and slot 3 right by localX * (1 - scale).
            float halfSpan = width / targetScale / 2.0F;
            float localX;
            float translateX;
            if (slot == 0) {
                localX = -(halfSpan - drawableWidth / 2.0F);
                translateX = localX * this.scale;
            } else {
                localX = halfSpan - drawableWidth / 2.0F;
                if (1 != slot) {
                    translateX = (3 != slot ? -localX : localX) * effectiveScale;
                } else {
                    translateX = localX * this.scale;
                }
            }
            // Mirroring reverses only the horizontal shift; the page image is not flipped.
            if (this.mirrored) {
                canvas.translate(-translateX, 0.0F);
            } else {
                canvas.translate(translateX, 0.0F);
            }

            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
