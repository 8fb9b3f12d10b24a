/*
 * Draws a set of image pages with a switchable page-turn renderer and turns touch input into page
 * movement. setDrawableData pushes the drawables into the touch controller and the renderer, and
 * layoutDrawables fits each drawable inside the view; onSizeChanged reruns that fit and resizes
 * the renderer and controller whenever the view changes size. onDraw hands the canvas to the
 * current renderer, scaled down and shifted when padding is set. setPageStyle swaps the renderer
 * and, by its type, the controller's drag listener, while updatePages and updateStyleTransform
 * forward page and progress changes to the renderer and request a redraw.
 */
package com.zeus.gmc.sdk.mobileads.layout.pager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.pageflip.AdRefreshHolder;
import app.pageflip.BaseCurlRenderer;
import app.pageflip.CurlRenderer;
import app.pageflip.ExpandController;
import app.pageflip.FreeDragListener;
import app.pageflip.LoadingDrawable;
import app.pageflip.PageRenderer;
import app.pageflip.PaperCurlRenderer;
import app.pageflip.SlideRenderer;
import app.pageflip.SnapDragListener;

import com.zeus.gmc.sdk.mobileads.dynamicstyle.view.ImagePageView;

import java.util.ArrayList;
import java.util.List;

import imagepage.ImageData;
import imagepage.PageCallback;

public abstract class PageLayout extends View {

    /**
     * Last size from onSizeChanged; layoutDrawables does nothing while either is zero, and onDraw
     * scales against them.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * When both are zero or more, onMeasure uses them plus padding instead of the drawables'
     * sizes; -1 turns that off.
     */
    public int fixedWidth;
    public int fixedHeight;
    /**
     * Reused by onMeasure to hold the largest intrinsic width and height among the drawables, -1
     * when none is known.
     */
    public final Point maxDrawableSize;

    public final int pageSpacing;
    public final int edgePadding;
    public final int borderWidth;
    public final float lastMessageSize;
    public final AdRefreshHolder controller;
    public PageRenderer styleStrategy;
    public int pageStyle;
    public String lastImageMessage;

    public PageCallback callback;

    public ArrayList imageItems;
    /**
     * Pages to draw; onTouchEvent and layoutDrawables do nothing while this is null, onDraw also
     * while it is empty, and layoutDrawables and setDrawableData expect LoadingDrawable elements.
     */
    public ArrayList drawables;

    public final boolean isRtl;

    /**
     * Draws nothing until a renderer and at least one drawable exist; any exception from drawing
     * is printed rather than thrown, so a failing page cannot crash the view.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (styleStrategy != null && drawables != null && !drawables.isEmpty()) {
            try {
                final int p_left = getPaddingLeftWithoutNegative();
                final int p_right = getPaddingRightWithoutNegative();
                final int p_top = getPaddingTopWithoutNegative();
                final int p_bottom = getPaddingBottomWithoutNegative();

                float targetWidth = viewWidth - p_left - p_right;
                float targetHeight = viewHeight - p_top - p_bottom;

                // Padding that leaves no room, for example 60 px of left and right padding on a 50
                // px wide view, skips the frame.
                if (targetHeight <= 0 || targetWidth <= 0) {
                    return;
                }
                // Without padding the renderer draws at full size with no canvas transform.
                if (targetWidth == viewWidth && targetHeight == viewHeight) {
                    styleStrategy.draw(canvas);
                    return;
                }

                // One uniform factor keeps the aspect ratio: for a 200x100 view with 10 px left
                // and 30 px right padding, the target is 160x100 and scale is min(0.8, 1.0) = 0.8.
                final float scale = Math.min(targetWidth / viewWidth, targetHeight / viewHeight);

                canvas.save();

                // Space freed by scaling, here 0.2 x 200 = 40 px across and 0.2 x 100 = 20 px
                // down.
                float scaledWidth = (1.0f - scale) * viewWidth;
                float scaledHeight = (1.0f - scale) * viewHeight;

                if (scaledWidth != 0f && scaledHeight != 0f) {
                    float translateX = 0f;
                    // Freed space is split in proportion to the padding, so 10 of 40 px padding on
                    // the left shifts the content right by 10 px; with no padding on an axis the
                    // content is centered, giving 10 px down in the example.
                    float horizontalPadding = p_left + p_right;
                    if (horizontalPadding > 0f) {
                        translateX = ((p_left / horizontalPadding) * scaledWidth);
                    } else if (horizontalPadding == 0f) {
                        translateX = (scaledWidth / 2f);
                    }

                    float translateY = 0f;
                    float verticalPadding = p_top + p_bottom;

                    if (verticalPadding > 0f) {
                        translateY = ((p_top / verticalPadding) * scaledHeight);
                    } else if (verticalPadding == 0f) {
                        translateY = (scaledHeight / 2f);
                    }

                    if (translateX != 0f || translateY != 0f) {
                        canvas.translate(translateX, translateY);
                    }

                    canvas.scale(scale, scale);

                    styleStrategy.draw(canvas);

                    canvas.restore();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * The controller receives this view twice as an ImagePageView, so every instance must be that
     * subclass. The renderer starts as style 1, and the dp sizes below are converted with the
     * current display density, for example 12 dp at density 2 gives 24 px.
     */
    public PageLayout(Context context) {
        super(context);
        final Resources resources = getResources();
        final Configuration config = resources.getConfiguration();
        this.isRtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        this.maxDrawableSize = new Point(-1, -1);
        this.fixedWidth = -1;
        this.fixedHeight = -1;
        final ImagePageView view = (ImagePageView) this;
        this.controller = new AdRefreshHolder(isRtl, view, view);
        // The system touch slop is the distance a pointer must move before it counts as a scroll.
        this.controller.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.pageStyle = 1;
        this.styleStrategy = createStyle(pageStyle, isRtl);
        this.lastImageMessage = null;
        this.imageItems = null;
        this.drawables = null;

        this.lastMessageSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                context.getResources().getDisplayMetrics()
        );
        this.borderWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1,
                context.getResources().getDisplayMetrics()
        );
        this.pageSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6,
                context.getResources().getDisplayMetrics()
        );
        this.edgePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                12,
                context.getResources().getDisplayMetrics()
        );
        setClipToOutline(true);
    }

    /**
     * Fixed sizes win over drawable sizes, which win over an empty measure; the result is never
     * smaller than the view's minimum width and height.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int wtMode = MeasureSpec.getMode(widthMeasureSpec);
        final int wtSize = MeasureSpec.getSize(widthMeasureSpec);
        final int htMode = MeasureSpec.getMode(heightMeasureSpec);
        final int htSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (fixedWidth >= 0 && fixedHeight >= 0) {
            final int p_left = getPaddingLeftWithoutNegative();
            final int p_right = getPaddingRightWithoutNegative();
            final int p_top = getPaddingTopWithoutNegative();
            final int p_bottom = getPaddingBottomWithoutNegative();

            // Padding is added to the fixed content size before the parent's constraint applies,
            // e.g. a fixed width of 300 with 8 px on each side asks for 316.
            width = fixedWidth + p_left + p_right;
            height = fixedHeight + p_top + p_bottom;

            width = resolveSize(wtMode, wtSize, width);
            height = resolveSize(htMode, htSize, height);
        } else if (drawables != null) {
            // Reset each pass so sizes from a previous drawable list do not linger; an empty list
            // leaves -1, which the minimum-size clamp below raises.
            maxDrawableSize.set(-1, -1);

            // Find the largest intrinsic drawable size.
            if (drawables != null) {
                for (Object object : drawables) {
                    final Drawable drawable = (Drawable) object;
                    final int w = drawable.getIntrinsicWidth();
                    final int h = drawable.getIntrinsicHeight();
                    if (w > maxDrawableSize.x) {
                        maxDrawableSize.x = w;
                    }
                    if (h > maxDrawableSize.y) {
                        maxDrawableSize.y = h;
                    }
                }
            }

            // AT_MOST caps the largest drawable at the parent's limit, e.g. 800 px images under
            // AT_MOST 600 measure 600 wide; UNSPECIFIED takes the drawable size as is.
            final int mdx = maxDrawableSize.x;
            switch (wtMode) {
                case MeasureSpec.AT_MOST:
                    width = Math.min(wtSize, mdx);
                    break;
                case MeasureSpec.EXACTLY:
                    width = wtSize;
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    width = mdx;
                    break;
            }

            final int mdy = maxDrawableSize.y;
            switch (htMode) {
                case MeasureSpec.AT_MOST:
                    height = Math.min(htSize, mdy);
                    break;
                case MeasureSpec.EXACTLY:
                    height = htSize;
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    height = mdy;
                    break;
            }
        } else {
            width = resolveSize(wtMode, wtSize, 0);
            height = resolveSize(htMode, htSize, 0);
        }

        final int mh = getMinimumHeight();
        if (height < mh) {
            height = mh;
        }

        final int mw = getMinimumWidth();
        if (width < mw) {
            width = mw;
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Static three-argument helper, distinct from View.resolveSize. EXACTLY returns size; AT_MOST
     * returns the smaller of size and source, or size when source is negative; UNSPECIFIED returns
     * source floored at 0. For AT_MOST 300, source 500 gives 300 and source -1 gives 300;
     * UNSPECIFIED with -1 gives 0.
     */
    public static int resolveSize(int mode, int size, int source) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return source < 0 ? size : Math.min(size, source);
            case MeasureSpec.UNSPECIFIED:
            default:
                return Math.max(0, source);
        }
    }

    /**
     * Each step sits in its own try, so a failure while fitting drawables still lets the renderer
     * and controller learn the new size.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;

        try {
            layoutDrawables();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            if (styleStrategy != null) {
                styleStrategy.setSize(w, h);
            }

            // The view width becomes the controller's maxOffset, which setPageStyle reuses to redo
            // these metrics after a listener change.
            controller.maxOffset = w;
            controller.height = h;

            if (w > 0) {
                // Snap dragging reserves 60% of the width as shadow and other listeners 30%; at w
                // = 1000 with a snap listener shadowWidth is 600, contentWidth 400 and the drag
                // offset 300.
                controller.shadowWidth = (int) (w * (controller.dragListener instanceof SnapDragListener ? 0.6f : 0.3f));
                controller.contentWidth = w - controller.shadowWidth;
                controller.dragState.offset = w * 0.3f;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Fits each drawable into the view while keeping its aspect ratio.
    public final void layoutDrawables() {
        // Skips until a size and a list exist. Only the most recent sized drawable's box is
        // cached, so a drawable reuses it only when its size equals the one just before it;
        // drawables of unknown size wait and receive the final cached box after the loop, or the
        // whole view when no drawable had a size.
        if (drawables == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }

        final Rect destination = new Rect();
        final ArrayList loadedImages = new ArrayList();
        final float defaultTextSize = 10.0f;
        int w;
        int h;
        int prevHeight = -1;
        int prevWidth = -1;
        boolean boundsChanged = false;
        boolean keepOriginalAspect = false;
        float minTextSize = 0f;

        for (Object object : drawables) {
            final LoadingDrawable drawable = (LoadingDrawable) object;
            if (drawable == null) {
                continue;
            }
            drawable.maxTextSize = defaultTextSize;
            drawable.textSize = 0.0f;
            w = drawable.getIntrinsicWidth();
            h = drawable.getIntrinsicHeight();

            if (w == -1 || h == -1) {
                // For an unknown intrinsic size the minimum text size comes from the view height
                // instead of a fitted box.
                minTextSize = viewHeight * 0.075187966f;
                drawable.minTextSize = minTextSize;
                drawable.textSize = 0.0f;

                loadedImages.add(drawable);
            } else if (prevHeight == h && prevWidth == w) {
                drawable.minTextSize = minTextSize;
                drawable.textSize = 0.0f;

                if (setBoundsIfChanged(drawable, destination.left, destination.top, destination.right, destination.bottom)) {
                    boundsChanged = true;
                }
            } else {
                prevHeight = h;
                prevWidth = w;
                keepOriginalAspect = true;

                float scale;
                // Cross-multiplying compares the image and view aspect ratios without division,
                // and the relatively wider one is limited by width. A 800x400 image in a 1080x600
                // view gives 480000 > 432000, so scale = 1.35 and the box is 1080x540 at left 0,
                // top 30.
                if (w * viewHeight > viewWidth * h) {
                    scale = viewWidth / (float)w;
                } else {
                    scale = viewHeight / (float) h;
                }

                w = Math.round((float)w * scale);
                h = Math.round((float)h * scale);
                destination.left = (viewWidth - w) / 2;
                destination.top = (viewHeight - h) / 2;
                destination.right = (int) (destination.left + w);
                destination.bottom = (int) (destination.top + h);

                // The minimum text size follows the fitted height, about 40.6 for the 540 px
                // example.
                minTextSize = destination.height() * 0.075187966f;
                drawable.minTextSize = minTextSize;
                drawable.textSize = 0.0f;

                if (setBoundsIfChanged(drawable, destination.left, destination.top, destination.right, destination.bottom)) {
                    boundsChanged = true;
                }
            }
        }

        for (Object object : loadedImages) {
            final Drawable drawable = (Drawable) object;

            if (keepOriginalAspect) {
                if (setBoundsIfChanged(drawable, destination.left, destination.top, destination.right, destination.bottom)) {
                    boundsChanged = true;
                }
            } else {
                drawable.setBounds(0, 0, viewWidth, viewHeight);
            }
        }

        // Only a real change in some drawable's bounds triggers a new layout pass and a renderer
        // resize.
        if (boundsChanged) {
            requestLayout();

            if (styleStrategy != null) {
                styleStrategy.onResize(viewWidth, viewHeight);
            }
        }
    }

    /**
     * Stored only; setDrawableData copies it onto the last page, so call this before
     * setDrawableData for the message to show.
     */
    public void setLastImageMessage(String lastImageMessage) {
        this.lastImageMessage = lastImageMessage;
    }

    /**
     * Sets bounds only when they differ and reports whether it did, which layoutDrawables uses to
     * decide on relayout.
     */
    public static boolean setBoundsIfChanged(Drawable d, int left, int top, int right, int bottom) {
        final Rect bounds = d.getBounds();
        if (bounds.left != left || bounds.top != top || bounds.right != right || bounds.bottom != bottom) {
            d.setBounds(left, top, right, bottom);
            return true;
        }
        return false;
    }

    /**
     * With no drawable list the event is declined so it goes to other handlers; otherwise every
     * event is consumed, even when the controller throws.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (drawables == null) {
            return false;
        }
        try {
            controller.handleTouch(event);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * A null list leaves the earlier lists in place, so the later steps re-apply the current
     * pages.
     */
    public void setDrawableData(List<ImageData> imageDataList) {
        if (imageDataList != null) {
            final int count = imageDataList.size();
            imageItems = new ArrayList(count);
            drawables = new ArrayList(count);
            for (ImageData item : imageDataList) {
            }
        }
        try {
            final AdRefreshHolder controller = this.controller;
            final ArrayList items = this.drawables;

            // The controller's own list is refilled with the pages and it restarts at the first
            // one.
            controller.drawableList.clear();
            if (items != null) {
                controller.drawableList.addAll(items);
            }

            controller.currentIndex = 0;

            final ExpandController ec = controller.expandController;
            // With more than one page in the owner's list a hide is scheduled; otherwise cancelAll
            // runs.
            if (ec.owner.drawableList.size() > 1) {
                ec.scheduleHide();
            } else {
                ec.cancelAll();
            }

            if (drawables != null) {
                final int size = drawables.size();
                LoadingDrawable d;
                for (int i = 0; i < size; ++i) {
                    d = (LoadingDrawable) drawables.get(i);
                    // Every page gets this view as config, and only the final page carries the
                    // stored message with lastMessageSize padding; the other pages have their text
                    // cleared.
                    d.config = this;
                    if (i == size - 1) {
                        d.text = lastImageMessage;
                        d.textPadding = lastMessageSize;
                    } else {
                        d.text = null;
                    }
                }
            }

            if (imageItems != null) {
                for (Object object : imageItems) {
                    final ImageData item = (ImageData) object;
                }
            }

            // The renderer gets the pages only after their text is set, then layout fits them and
            // postInvalidate requests a redraw, which works from any thread.
            if (styleStrategy != null) {
                styleStrategy.setPages(drawables);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            layoutDrawables();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        postInvalidate();
    }

    /**
     * The same style is a no-op, so passing 1 never rebuilds the constructor's renderer. A new
     * renderer is sized and given pages before the drag listener is chosen by its type: 0 needs
     * FreeDragListener, 1 SnapDragListener, and other types keep the current one.
     */
    public void setPageStyle(int pageStyle) {
        if (pageStyle != this.pageStyle) {
            final PageRenderer style = createStyle(pageStyle, isRtl);
            this.pageStyle = pageStyle;

            this.styleStrategy = style;

            try {
                style.setSize(viewWidth, viewHeight);

                if (drawables != null) {
                    style.setPages(this.drawables);
                }

                final int type = style.getType();
                final AdRefreshHolder controller = this.controller;

                switch (type) {
                    case 0:
                        // When the listener already matches, returning early skips the metric
                        // update, which depends only on the listener kind and so is already right.
                        if (!(controller.dragListener instanceof FreeDragListener)) {
                            FreeDragListener dl = new FreeDragListener(controller);
                            controller.dragListener = dl;
                        } else {
                            // Listener already matches; nothing to update.
                            return;
                        }
                        break;
                    case 1:
                        if (!(controller.dragListener instanceof SnapDragListener)) {
                            SnapDragListener dl = new SnapDragListener(controller);
                            controller.dragListener = dl;
                        } else {
                            // Listener already matches; nothing to update.
                            return;
                        }
                        break;
                }

                // Same split as onSizeChanged: with maxOffset 1000, switching to a free listener
                // gives shadowWidth 300 and contentWidth 700.
                if (controller.maxOffset > 0) {
                    controller.shadowWidth = (int) (controller.maxOffset * (controller.dragListener instanceof SnapDragListener ? 0.6f : 0.3f));
                    controller.contentWidth = controller.maxOffset - controller.shadowWidth;
                    controller.dragState.offset = controller.maxOffset * 0.3f;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Maps style numbers to renderers: 1 and any unknown value such as 0 or 5 give
     * PaperCurlRenderer, 2 BaseCurlRenderer, 3 SlideRenderer, 4 CurlRenderer.
     */
    public static PageRenderer createStyle(int pageStyle, boolean isRtl) {
        final PageRenderer obj;
        if (4 == pageStyle) {
            obj = new CurlRenderer(isRtl);
        } else if (1 == pageStyle) {
            obj = new PaperCurlRenderer(isRtl);
        } else if (3 == pageStyle) {
            obj = new SlideRenderer(isRtl);
        } else if (2 == pageStyle) {
            obj = new BaseCurlRenderer(isRtl);
        } else {
            obj = new PaperCurlRenderer(isRtl);
        }
        return obj;
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    /**
     * Padding below zero counts as zero, so the size math in onDraw and onMeasure never grows the
     * content.
     */
    private int getPaddingLeftWithoutNegative() {
        int l = getPaddingLeft();
        if (l < 0) {
            l = 0;
        }
        return l;
    }

    private int getPaddingRightWithoutNegative() {
        int rp = getPaddingRight();

        if (rp < 0) {
            rp = 0;
        }
        return rp;
    }

    private int getPaddingTopWithoutNegative() {
        int tp = getPaddingTop();

        if (tp < 0) {
            tp = 0;
        }
        return tp;
    }

    private int getPaddingBottomWithoutNegative() {
        int bp = getPaddingBottom();

        if (bp < 0) {
            bp = 0;
        }
        return bp;
    }

    /**
     * Passes the page position and list to the renderer and schedules a redraw; errors are printed
     * and the frame is left as is.
     */
    public final void updatePages(int position, List pages) {
        if (styleStrategy != null) {
            try {
                styleStrategy.setCurrentPage(position, pages);
                postInvalidate();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Forwards progress and drag deltas to the renderer and schedules a redraw; nothing happens
     * without a renderer.
     */
    public final void updateStyleTransform(float progress, float dx, float dy) {
        if (styleStrategy != null) {
            try {
                styleStrategy.setProgress(progress, dx, dy);
                postInvalidate();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
