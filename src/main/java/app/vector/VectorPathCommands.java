/*
 * Static helpers that each append a fixed run of Compose PathBuilder commands. Parameters named dx
 * or dy are offsets from the current point, and x or y are absolute coordinates. Methods returning
 * a List end with close and hand back getNodes. The newPath methods start a new builder with
 * moveTo. putSparseValues is separate and stores two values in a SparseArray.
 */
package app.vector;

import android.util.SparseArray;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class VectorPathCommands {
    /**
     * From (2,3) with dx1=4, dy1=5, x2=1 and dy2=-2, the pen passes (6,3), (6,8) and (1,8) and
     * ends at (1,6).
     */
    public static void drawStairsRelative(PathBuilder pathBuilder, float dx1, float dy1, float x2,
                                          float dy2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * Goes to absolute x1 and then y1 before two relative legs; with x1=1, y1=2, dx2=3 and dy2=4
     * it ends at (4,6).
     */
    public static void drawAbsoluteSteps(PathBuilder pathBuilder, float x1, float y1, float dx2,
                                         float dy2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * From (0,0) with x1=5, dy1=2, dx2=-1 and dy2=3, the points are (5,0), (5,2) and then
     * diagonally (4,5).
     */
    public static void drawStepLine(PathBuilder pathBuilder, float x1, float dy1, float dx2,
                                    float dy2) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineToRelative(dx2, dy2);
    }

    /**
     * From (1,1) with y1=4, dx2=2, dy2=2 and dy3=-3, the points are (1,4), (3,6) and (3,3).
     */
    public static void drawVerticalLineStep(PathBuilder pathBuilder, float y1, float dx2, float dy2,
                                            float dy3) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.verticalLineToRelative(dy3);
    }

    /**
     * All three legs are relative, so the shape keeps its form wherever the current point is.
     */
    public static void drawOffsetSteps(PathBuilder pathBuilder, float dx1, float dy1, float dx2,
                                       float dy3) {
        pathBuilder.lineToRelative(dx1, dy1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy3);
    }

    /**
     * Makes two relative legs and a run to absolute x3, then close ends the subpath back at its
     * start.
     */
    public static void closeStepShape(PathBuilder pathBuilder, float dx1, float dy2, float x3) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x3);
        pathBuilder.close();
    }

    /**
     * Only the last leg is absolute: from (2,2) with dy1=1, dx2=3, dy2=-1 and y3=0, the points are
     * (2,3), (5,2) and (5,0).
     */
    public static void drawLineStepUp(PathBuilder pathBuilder, float dy1, float dx2, float dy2,
                                      float y3) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.verticalLineTo(y3);
    }

    /**
     * Mixes absolute and relative legs: x goes to x1, then y moves by dy2, x by dx3, and y goes to
     * y4.
     */
    public static void drawInvertedSteps(PathBuilder pathBuilder, float x1, float dy2, float dx3,
                                         float y4) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx3);
        pathBuilder.verticalLineTo(y4);
    }

    /**
     * Closes the current subpath before moveTo; in the other order, close would act on the new
     * subpath instead.
     */
    public static void closeAndMoveVertical(PathBuilder pathBuilder, float x1, float x2, float y2,
                                            float y3) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.close();
        pathBuilder.moveTo(x2, y2);
        pathBuilder.verticalLineTo(y3);
    }

    /**
     * Uses the same close-then-move order; the new subpath gets a relative vertical leg and then a
     * run to absolute x2.
     */
    public static void closeAndStartStep(PathBuilder pathBuilder, float startX, float startY,
                                         float dy1, float x2) {
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * From (0,0) with dx1=2, dx2=1, dy2=1 and x3=0, the points are (2,0), (3,1) and (0,1).
     */
    public static void drawLineSteps(PathBuilder pathBuilder, float dx1, float dx2, float dy2,
                                     float x3) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.horizontalLineTo(x3);
    }

    /**
     * Both vertical legs are relative; the first horizontal leg goes to absolute x2 and the last
     * is relative.
     */
    public static void zigzagVerticalFirst(PathBuilder pathBuilder, float dy1, float x2, float dy3,
                                           float dx4) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy3);
        pathBuilder.horizontalLineToRelative(dx4);
    }

    /**
     * Horizontal legs are relative, while both vertical legs go to absolute y values.
     */
    public static void drawMixedSteps(PathBuilder pathBuilder, float dx1, float y2, float dx3,
                                      float y4) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx3);
        pathBuilder.verticalLineTo(y4);
    }

    /**
     * When dy1+dy3 and dx2+dx4 are both zero, the pen is already back at its start before close.
     */
    public static void closeZigzagRelative(PathBuilder pathBuilder, float dy1, float dx2, float dy3,
                                           float dx4) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy3);
        pathBuilder.horizontalLineToRelative(dx4);
        pathBuilder.close();
    }

    /**
     * With dx1=4, dy2=3, dx3=-4 and dy4=-3, it traces a 4 by 3 rectangle, closes it and returns
     * the nodes.
     */
    public static List closeRectangleNodes(PathBuilder pathBuilder, float dx1, float dy2, float dx3,
                                           float dy4) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx3);
        pathBuilder.verticalLineToRelative(dy4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Makes the first three legs of drawStairsRelative, without its final vertical leg.
     */
    public static void drawStepsToAbsolute(PathBuilder pathBuilder, float dx1, float dy2, float x3) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x3);
    }

    /**
     * From (1,1) with dx1=2, y2=5 and dx3=-1, the points are (3,1), (3,5) and (2,5).
     */
    public static void drawHalfSteps(PathBuilder pathBuilder, float dx1, float y2, float dx3) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx3);
    }

    /**
     * Makes one horizontal leg and one diagonal, and close adds the third side; returns the nodes.
     */
    public static List closeTriangleNodes(PathBuilder pathBuilder, float dx1, float dx2, float dy2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Draws a vertical leg and a straight line to absolute (x2,y2), then closes, returning
     * nothing.
     */
    public static void closeTriangle(PathBuilder pathBuilder, float dy1, float x2, float y2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
    }

    /**
     * Makes the same legs as closeRectangleNodes but returns nothing, so more subpaths can follow.
     */
    public static void closeRectangleRelative(PathBuilder pathBuilder, float dx1, float dy2,
                                              float dx3, float dy4) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx3);
        pathBuilder.verticalLineToRelative(dy4);
        pathBuilder.close();
    }

    /**
     * Leaves the subpath open: three relative legs, then a run to absolute y4.
     */
    public static void closeStepsClosing(PathBuilder pathBuilder, float dx1, float dy2, float dx3,
                                         float y4) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx3);
        pathBuilder.verticalLineTo(y4);
    }

    /**
     * From (0,0) with 3, 2, 0, 0, it outlines a 3 by 2 rectangle back to the origin without
     * calling close.
     */
    public static void drawAbsoluteRectangle(PathBuilder pathBuilder, float x1, float y2, float x3,
                                             float y4) {
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x3);
        pathBuilder.verticalLineTo(y4);
    }

    /**
     * Two relative legs, a line to absolute (x3,y3) and close make a four-sided shape; returns the
     * nodes.
     */
    public static List closeQuadNodes(PathBuilder pathBuilder, float dy1, float dx2, float x3,
                                      float y3) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.lineTo(x3, y3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Returns a new builder whose first subpath starts at (startX,startY) and already has two
     * absolute legs.
     */
    public static PathBuilder newPathHorizontalVertical(float startX, float startY, float x1, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(x1);
        pathBuilder.verticalLineTo(y2);
        return pathBuilder;
    }

    /**
     * From (1,1) with y1=4, dx2=2 and dy3=-1, it ends at (3,3).
     */
    public static PathBuilder newPathStepOut(float startX, float startY, float y1, float dx2, float dy3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy3);
        return pathBuilder;
    }

    /**
     * Every leg after moveTo is relative, so startX and startY alone place the shape.
     */
    public static PathBuilder newPathRelativeSteps(float startX, float startY, float dy1, float dx2,
                                                   float dy3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy3);
        return pathBuilder;
    }

    /**
     * Runs drawLineSteps, then close, and returns the nodes.
     */
    public static List closeLineStepNodes(PathBuilder pathBuilder, float dx1, float dx2, float dy2,
                                          float x3) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.horizontalLineTo(x3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Draws a relative diagonal and a run to absolute x2, then closes and returns the nodes.
     */
    public static List closeLineNodes(PathBuilder pathBuilder, float dx1, float dy1, float x2) {
        pathBuilder.lineToRelative(dx1, dy1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The int value comes before the array in the argument list. Both values are boxed into the
     * raw SparseArray, and if intKey equals boolKey, the boolean, stored second, replaces the int.
     */
    public static void putSparseValues(int intValue, SparseArray sparseArray, int intKey, boolean boolValue,
                                       int boolKey) {
        sparseArray.put(intKey, intValue);
        sparseArray.put(boolKey, boolValue);
    }

    /**
     * Returns a new builder from (startX,startY) with a vertical run to y1, then a straight line
     * to absolute (x2,y2).
     */
    public static PathBuilder newPathLineTo(float startX, float startY, float y1, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.lineTo(x2, y2);
        return pathBuilder;
    }
}
