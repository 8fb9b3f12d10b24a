/*
 * Callbacks for one touch gesture: a start with coordinates, drag updates, then a release.
 */
package app.pageflip;

public interface DragListener {

    public void onRelease(float v);

    public void onDrag(float v, float v1);

    public void onStart(float v, float v1);
}
