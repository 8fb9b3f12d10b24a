/*
 * Mutable position and offset of a drag, tied to the holder that owns it.
 */
package app.pageflip;

public final class DragState {

    public final AdRefreshHolder owner;

    /** Позиция */
    public float position;

    /** Смещение */
    public float offset;

    public DragState(AdRefreshHolder owner) {

        this.owner = owner;

    }
}
