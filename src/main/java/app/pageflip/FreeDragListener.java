/*
 * Page-turn drag in which the page follows the finger directly. onStart picks the mode from where
 * the touch lands: a strip shadowWidth wide at the start edge means the previous page, and
 * anywhere else means the next page. onDrag moves the page to the clamped finger position once the
 * touch slop is passed, and onRelease hands the last position to finishDrag. dragStart,
 * dragPosition and hasMoved carry state between these calls, so onStart must come first.
 */
package app.pageflip;

public final class FreeDragListener implements DragListener {

    public final AdRefreshHolder owner;

    public float dragStart;

    public float dragPosition;

    public boolean hasMoved;

    public FreeDragListener(AdRefreshHolder owner) {

        this.owner = owner;

        // внутренние состояния

        this.dragStart = 0.0F;
        this.dragPosition = 0.0F;
        this.hasMoved = false;

    }

    @Override
    public final void onStart(float position, float offset) {

        var holder = owner;

        // запоминаем точку касания

        this.dragStart = position;

        // ограничиваем position диапазоном [0, maxOffset]
        if (position < 0.0F) {
            position = 0.0F;
        } else if (position > holder.maxOffset) {
            position = holder.maxOffset;
        }

        this.hasMoved = false;
        this.dragPosition = position;

        holder.mode = 0;

        if (holder.reversed) {

            // Reversed mirrors the test so that the strip sits at the far end: with maxOffset 1080
            // and shadowWidth 100, only touches past 980 try the previous page.
            if (position > holder.maxOffset - holder.shadowWidth) {

                if (AdRefreshHolder.goToPreviousPage(holder)) {
                    holder.mode = 1;
                    // The page is moved to the raw touch point, not the clamped one.
                    holder.moveTo(this.dragStart, offset);
                    return;
                }

            } else if (holder.hasNext()) {
                holder.mode = 2;
                holder.moveTo(this.dragStart, offset);
                return;
            }

        } else {

            // Not reversed: with shadowWidth 100, a touch at 50 lies in the left strip and tries
            // the previous page, while a touch at 500 picks the next page.
            if (position < holder.shadowWidth) {

                if (AdRefreshHolder.goToPreviousPage(holder)) {
                    holder.mode = 1;
                    holder.moveTo(this.dragStart, offset);
                    return;
                }

            } else if (holder.hasNext()) {
                holder.mode = 2;
                holder.moveTo(this.dragStart, offset);
                return;
            }

        }

        // запоминаем ограниченную позицию касания

        if (holder.isInteracting()) {
            // Reached only when no mode was chosen; the clamped point is stored in dragState.
            holder.dragState.position = position;
        }

    }

    @Override
    public final void onDrag(float position, float offset) {

        var holder = owner;

        // ограничиваем движение минимальным порогом touchSlop

        if (!this.hasMoved && holder.touchSlop > 0 && Math.abs(position - this.dragStart) < holder.touchSlop) {
            return;
        }

        // Once the slop has been exceeded, later small moves are no longer filtered.
        this.hasMoved = true;

        // если режим не выбран — страницу не двигаем

        if (holder.mode == 0) return;

        // ограничиваем position диапазоном [0, maxOffset]
        if (position < 0.0F) {
            position = 0.0F;
        } else if (position > holder.maxOffset) {
            position = holder.maxOffset;
        }

        // Repeated events at the same clamped position don't call moveTo again.
        if (this.dragPosition != position) {

            this.dragPosition = position;

            holder.moveTo(position, offset);

        }

    }

    @Override
    public final void onRelease(float f) {

        var viewHolder = this.owner;

        if (viewHolder.mode == 0) return;

        var position = this.dragPosition;

        // Moves the page once more to the last clamped position, using the release value as the
        // offset, then finishes the drag from that same position.
        viewHolder.moveTo(position, f);

        AdRefreshHolder.finishDrag(viewHolder, position);

    }

}
