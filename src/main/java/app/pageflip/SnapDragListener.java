/*
 * Page-turn drag in which the page moves by the finger's displacement from the touch point.
 * onStart records the point and clears the mode. After the touch slop, onDrag picks the next or
 * previous page from the drag direction and maps the displacement to a page position. onRelease
 * finishes the drag from the same mapped position, and all direction rules swap when the owner is
 * reversed.
 */
package app.pageflip;

public final class SnapDragListener implements DragListener {

    public final AdRefreshHolder owner;

    public float startPosition;

    public float currentPosition;

    public SnapDragListener(AdRefreshHolder owner) {

        this.owner = owner;

    }

    @Override
    public final void onStart(float position, float offset) {

        // запоминаем точку касания

        this.startPosition = position;

        // сбрасываем активный режим

        this.owner.mode = 0;


    }

    @Override
    public final void onDrag(float position, float offset) {

        this.currentPosition = position;
        var delta = position - this.startPosition;

        // ограничиваем движение минимальным порогом touchSlop

        if (this.owner.mode == 0) {

            var v = this.owner;

            if (v.touchSlop > 0 && Math.abs(delta) < v.touchSlop) {

                return;

            }

            var owner_v = this.owner;

            // Not reversed: a leftward drag (negative delta) turns to the next page and a
            // rightward one to the previous page. The previous page is chosen only when
            // goToPreviousPage returns true, and otherwise the mode stays 0.
            if (!owner_v.reversed) {

                if (delta < 0.0F && owner_v.hasNext()) {

                    owner_v.mode = 2;

                } else if (delta > 0.0F && AdRefreshHolder.goToPreviousPage(owner_v)) {

                    owner_v.mode = 1;

                }
            } else {

                if (delta < 0.0F && AdRefreshHolder.goToPreviousPage(owner_v)) {

                    owner_v.mode = 1;

                } else if (delta > 0.0F && owner_v.hasNext()) {

                    owner_v.mode = 2;

                }
            }
        }

        var start = this.startPosition;
        float current = this.currentPosition;

        // A (-1,-1) pair with the current position at -1 goes to the renderer's style transform
        // instead of moving the page.
        if (current == -1.0F && offset == -1.0F) {

            this.owner.renderer.updateStyleTransform(-1.0f, -1.0f, 1.0f);
            return;

        }

        var delta_v = current - start;

        // Next-page drags in normal order, and previous-page drags in reversed order, are offset
        // by maxOffset: with maxOffset 1080, a -300 drag gives 780. The other direction uses the
        // raw delta, so +300 gives 300. With no mode chosen yet, nothing moves.
        if (this.owner.reversed) {

            if (owner.mode == 1) delta_v += owner.maxOffset;
            else if (owner.mode != 2) return;

        } else {

            if (owner.mode == 2) delta_v += owner.maxOffset;
            else if (owner.mode != 1) return;

        }

        // Shifts the position to -2 so that moveTo never receives the (-1,-1) pair from this path.
        if (delta_v == -1.0F && offset == -1.0F) {
            delta_v = -2.0f;
        }

        owner.moveTo(delta_v, offset);
    }

    @Override
    public final void onRelease(float offset) {

        var v = this.owner;

        if (v.mode == 0) return;

        // Applies the same mapping as onDrag to the last recorded position before finishing the
        // drag.
        var pointerId = this.currentPosition - this.startPosition;

        if (!v.reversed) {
            if (v.mode == 2) {
                pointerId += v.maxOffset;
            } else if (v.mode != 1) {
                return;
            }
        } else {
            if (v.mode == 1) {
                pointerId += v.maxOffset;
            } else if (v.mode != 2) {
                return;
            }
        }

        AdRefreshHolder.finishDrag(v, pointerId);

    }
}
