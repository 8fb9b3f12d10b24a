/*
 * Contract each renderer here implements: pages and size go in, a page and progress are set, and
 * draw paints the result.
 */
package app.pageflip;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public interface PageRenderer {
    void setCurrentPage(int page, List pages);

    void setSize(int width, int height);

    void onResize(int width, int height);

    void setPages(ArrayList pages);

    void setProgress(float x, float y, float progress);

    int getType();

    void draw(Canvas canvas);
}
