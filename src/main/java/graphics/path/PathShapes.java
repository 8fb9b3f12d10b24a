/*
 * Static helpers that append fixed runs of commands to a Compose vector PathBuilder; plain
 * commands move to absolute coordinates, while the Relative ones move by offsets from the current
 * point. The create methods make a new builder and start it with moveTo. The append and
 * startSubpath methods extend a builder the caller passes in. The finish methods and
 * buildClosedPathNodes close the path and return its node list, so a shape can be built as create,
 * several appends, then a finish. A few helpers make Android views or layout params with an id,
 * and one appends a value from a RecyclerView to a StringBuilder.
 */
package graphics.path;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.byazt.fjm.RecyclerView;

import java.util.List;

public abstract class PathShapes {

  /**
   * Example from (0,0) with 10, 5, 2, 3: the pen visits (10,0), (10,5) and (2,5), and, as the last
   * step is relative, ends at (2,8).
   */
  public static void appendHvPath(PathBuilder b, float x1, float y1, float x2, float y2) {
    b.horizontalLineTo(x1);
    b.verticalLineTo(y1);
    b.horizontalLineTo(x2);
    b.verticalLineToRelative(y2);
  }

  /**
   * Names do not match use: x1 is the target y and y1 the target x; close() draws back to the
   * subpath's start.
   */
  public static void appendClosedLinePath(PathBuilder b, float dx, float dy, float x1, float y1) {
    b.lineToRelative(dx, dy);
    b.verticalLineTo(x1);
    b.horizontalLineTo(y1);
    b.close();
  }

  /**
   * y1 and x2 are y targets, x1 is a horizontal offset and y2 an absolute x.
   */
  public static void appendVhPath(PathBuilder b, float y1, float x1, float x2, float y2) {
    b.verticalLineTo(y1);
    b.horizontalLineToRelative(x1);
    b.verticalLineTo(x2);
    b.horizontalLineTo(y2);
  }

  public static void appendRelHvPath(PathBuilder b, float dx, float y1, float dx2, float dy2) {
    b.horizontalLineToRelative(dx);
    b.verticalLineTo(y1);
    b.lineToRelative(dx2, dy2);
  }

  /**
   * Only the id is set on textView; the returned params are not attached to it, so the caller must
   * apply them.
   */
  public static LinearLayout.LayoutParams createTextLayoutParams(TextView textView, int id, int width, int height) {
    textView.setId(id);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
    return lp;
  }

  public static RelativeLayout createRelativeLayout(Context context, int id) {
    RelativeLayout layout = new RelativeLayout(context);
    layout.setId(id);
    return layout;
  }

  public static TextView createTextView(Context context, int id) {
    TextView tv = new TextView(context);
    tv.setId(id);
    return tv;
  }

  /**
   * finalY is a horizontal offset, not a y: from (0,0) with 10, 10, 5 the pen ends at (15,10).
   */
  public static PathBuilder createLinePath(float startX, float startY, float x2, float y2, float finalY) {
    PathBuilder b = new PathBuilder();
    b.moveTo(startX, startY);
    b.lineTo(x2, y2);
    b.horizontalLineToRelative(finalY);
    return b;
  }

  /**
   * The returned string holds everything already in sb plus the appended value, and sb itself
   * keeps the addition.
   */
  public static String appendRecyclerInfo(RecyclerView rv, StringBuilder sb) {
    sb.append(rv.hp());
    return sb.toString();
  }

  /**
   * With m1, m2 = 0, 0 and y1, x1, x2 = 4, 3, 1, the pen goes to (4,0), (4,3), then (1,3), and
   * close() returns to (0,0); y1 and x1 are offsets despite their names.
   */
  public static List buildClosedPathNodes(float m1, float m2, float y1, float x1, float x2) {
    PathBuilder b = new PathBuilder();
    b.moveTo(m1, m2);
    b.horizontalLineToRelative(y1);
    b.verticalLineToRelative(x1);
    b.horizontalLineTo(x2);
    b.close();
    return b.getNodes();
  }

  /**
   * finalY is an absolute x target despite its name; the returned nodes include everything added
   * to b before this call.
   */
  public static List finishVerticalPath(PathBuilder b, float dy, float finalY) {
    b.verticalLineToRelative(dy);
    b.horizontalLineTo(finalY);
    b.close();
    return b.getNodes();
  }

  public static List finishRelativePath(PathBuilder b, float dx, float x2, float y2) {
    b.horizontalLineToRelative(dx);
    b.lineTo(x2, y2);
    b.close();
    return b.getNodes();
  }

  public static List finishHvClosedPath(PathBuilder b, float x1, float y1, float dx, float dy) {
    b.horizontalLineTo(x1);
    b.verticalLineToRelative(y1);
    b.horizontalLineToRelative(dx);
    b.verticalLineTo(dy);
    b.close();
    return b.getNodes();
  }

  /**
   * close() ends the current subpath first, so the moveTo starts a separate one instead of drawing
   * a line to it; x is the new start's y and y the horizontal target.
   */
  public static void startSubpathH(PathBuilder b, float nx, float x, float y) {
    b.close();
    b.moveTo(nx, x);
    b.horizontalLineTo(y);
  }

  public static void startSubpathVH(PathBuilder b, float m, float n, float x1, float x2) {
    b.close();
    b.moveTo(m, n);
    b.verticalLineTo(x1);
    b.horizontalLineTo(x2);
  }

  public static PathBuilder createRelativeLinePath(float x, float y, float dx2, float dy2, float dx3) {
    PathBuilder b = new PathBuilder();
    b.moveTo(x, y);
    b.lineToRelative(dx2, dy2);
    b.horizontalLineTo(dx3);
    return b;
  }

  public static void startSubpathV(PathBuilder b, float nx, float ny, float x1) {
    b.close();
    b.moveTo(nx, ny);
    b.verticalLineTo(x1);
  }

  public static void appendRelativeClosedTriangle(PathBuilder b, float dy, float dx, float x1, float y1) {
    b.verticalLineToRelative(dy);
    b.horizontalLineToRelative(dx);
    b.lineTo(x1, y1);
    b.close();
  }

  /**
   * x2 is a vertical target and y2 a horizontal one, the reverse of their names.
   */
  public static PathBuilder createVerticalPath(float startX, float startY, float x2, float y2, float dy) {
    PathBuilder b = new PathBuilder();
    b.moveTo(startX, startY);
    b.verticalLineTo(x2);
    b.horizontalLineTo(y2);
    b.verticalLineToRelative(dy);
    return b;
  }

  public static void appendHorizontalLineClosed(PathBuilder b, float x1, float x2, float y2) {
    b.horizontalLineTo(x1);
    b.lineTo(x2, y2);
    b.close();
  }

  /**
   * dy1 is an absolute x target, while y1 and dy2 are vertical offsets.
   */
  public static void appendHvRelPath(PathBuilder b, float x1, float y1, float dy1, float dy2) {
    b.horizontalLineTo(x1);
    b.verticalLineToRelative(y1);
    b.horizontalLineTo(dy1);
    b.verticalLineToRelative(dy2);
  }

  /**
   * dy and dy2 are absolute y targets and dx a horizontal offset.
   */
  public static PathBuilder createVhPath(float x, float y, float dy, float dx, float dy2) {
    PathBuilder b = new PathBuilder();
    b.moveTo(x, y);
    b.verticalLineTo(dy);
    b.horizontalLineToRelative(dx);
    b.verticalLineTo(dy2);
    return b;
  }

  /**
   * dx is an absolute x, not an offset.
   */
  public static void appendVhStepPath(PathBuilder b, float dy, float dx, float y1) {
    b.verticalLineToRelative(dy);
    b.horizontalLineTo(dx);
    b.verticalLineTo(y1);
  }

  public static void appendRelHvStrokes(PathBuilder b, float x1, float y1, float x2, float y2) {
    b.horizontalLineToRelative(x1);
    b.verticalLineTo(y1);
    b.horizontalLineTo(x2);
    b.verticalLineToRelative(y2);
  }

  public static PathBuilder createHorizontalLinePath(float x, float y, float x1, float x2, float y2) {
    PathBuilder b = new PathBuilder();
    b.moveTo(x, y);
    b.horizontalLineTo(x1);
    b.lineTo(x2, y2);
    return b;
  }

  public static void appendRelVerticalStep(PathBuilder b, float dy1, float dx, float y1) {
    b.verticalLineToRelative(dy1);
    b.horizontalLineTo(dx);
    b.verticalLineToRelative(y1);
  }

  public static void appendRelHvRelPath(PathBuilder b, float dx, float y, float dx2, float dy2) {
    b.horizontalLineToRelative(dx);
    b.verticalLineTo(y);
    b.horizontalLineToRelative(dx2);
    b.verticalLineToRelative(dy2);
  }

  public static PathBuilder createHorizontalVerticalPath(float x, float y, float dx, float y1, float x2) {
    PathBuilder b = new PathBuilder();
    b.moveTo(x, y);
    b.horizontalLineToRelative(dx);
    b.verticalLineTo(y1);
    b.horizontalLineTo(x2);
    return b;
  }

  /**
   * From (0,0) with 3, 4, 2 the pen reaches (3,4), then (5,4), and close() draws back to (0,0).
   */
  public static void appendRelLineClosed(PathBuilder b, float dx, float dy, float dx2) {
    b.lineToRelative(dx, dy);
    b.horizontalLineToRelative(dx2);
    b.close();
  }

  /**
   * dy is an absolute y target, not an offset.
   */
  public static void appendHvClosed(PathBuilder b, float x1, float y1, float dx, float dy) {
    b.horizontalLineTo(x1);
    b.verticalLineTo(y1);
    b.horizontalLineToRelative(dx);
    b.verticalLineTo(dy);
    b.close();
  }
}
