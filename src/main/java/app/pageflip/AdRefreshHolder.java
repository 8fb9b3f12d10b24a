/*
 * Runs a finger-driven page-turn view over drawableList. handleTouch splits events by action: a
 * down clears pending settle work and starts dragListener, moves go to dragListener.onDrag, and an
 * up checks for a tap and a last-page swipe before calling dragListener.onRelease. moveTo turns a
 * finger point into a clamped position plus a turn ratio of x over maxOffset for renderer.
 * finishDrag decides whether a released page completes or springs back, animates the rest, and
 * after a posted delay runs endAction, which resets the transform, may advance currentIndex and
 * redraws. DragState, ExpandController and the drag listener are built with this holder, so they
 * share its public mutable fields.
 */
package app.pageflip;

import com.zeus.gmc.sdk.mobileads.layout.pager.PageLayout;
import imagepage.PageCallback;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zeus.gmc.sdk.mobileads.dynamicstyle.view.ImagePageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public final class AdRefreshHolder
{
    public final boolean reversed;   // true = right-to-left page turning
    /**
     * view takes clicks and posted callbacks; renderer, used through its PageLayout type, receives
     * the transforms and page lists.
     */
    public final ImagePageView view;
    public final ImagePageView renderer;
    public final int tapTimeout;       // Maximum duration for a tap, in ms

    /**
     * shadowWidth and contentWidth are the release thresholds in finishDrag; shadowWidth also
     * decides when a settle gets the shorter duration.
     */
    public int shadowWidth = 0;
    public int contentWidth = 0;
    /**
     * While maxOffset or height is 0, moveTo ignores every point except the (-1, -1) reset.
     * maxOffset is also the far end point of a settle animation.
     */
    public int maxOffset;
    public int height;

    /**
     * Raw list handed straight to renderer.updatePages; currentIndex is a position in it.
     */
    public final ArrayList drawableList = new ArrayList();
    public int currentIndex = 0;        // Current page number
    /**
     * 0 means there is nothing to settle, and finishDrag does nothing. 1 and 2 swap roles
     * between the two page directions.
     */
    public int mode = 0;
    /**
     * Written by finishDrag when a release crosses its threshold and read later by endAction to
     * decide whether currentIndex advances.
     */
    public boolean settling = false;

    public final ExpandController expandController = new ExpandController( this );
    /**
     * True from a down until the matching up in handleTouch.
     */
    public boolean interacting;
    public final DragState dragState = new DragState( this );
    public DragListener dragListener = new SnapDragListener( this );
    /**
     * Pending end-of-settle work. Whichever path runs it (the delayed post, the next down, or a
     * zero-distance settle) sets it to null afterwards, so it runs once.
     */
    public Runnable endAction;
    /**
     * Delayed post that fires endAction; a new down removes it from view before it can run.
     */
    public Runnable scrollRunnable;
    public ValueAnimator animator;
    /**
     * The last position and ratio sent to renderer, kept so repeated identical moves are not
     * forwarded.
     */
    public float lastX, lastY, lastRatio;
    /**
     * Tap threshold for handleTouch. While it stays at its default of 0, no release counts as a
     * tap, because absolute distances are never below 0.
     */
    public int touchSlop;
    public float downX, downY;
    public long downTime;

    public AdRefreshHolder( boolean reversed, ImagePageView view, ImagePageView renderer )
    {
        this.reversed = reversed;
        this.view = view;
        this.renderer = renderer;
        // Read once from the system configuration; handleTouch compares the time from press to
        // release against it.
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

    /**
     * Used for live drags and, from endAction, with (-1, -1) to clear the page after a settle.
     */
    public final void moveTo( float x, float y )
    {
        float pageX = x;
        float pageY = y;

        PageLayout cpl = renderer;

        // (-1, -1) resets the transform
        if( pageX == -1f && pageY == -1f )
        {
            cpl.updateStyleTransform( -1f, -1f, 1f );
        }
        else if( maxOffset != 0 && height != 0 )
        {
            // Only the upper bounds are clamped; negative x or y passes through unchanged.
            if( pageX > maxOffset )
            {
                pageX = maxOffset;
            }

            if( pageY > height )
            {
                pageY = height;
            }

            // Keeps a real position from reaching renderer as (-1, -1), which would read as a
            // reset; x is nudged to -2 instead.
            if( pageX == -1f && pageY == -1f )
            {
                pageX = -2f;
            }

            // The ratio comes from the unclamped x, mirrored for right-to-left. Example: maxOffset
            // 1000, x 250 and right-to-left give x2 = 750 and ratio 0.75.
            float x2 = reversed ? maxOffset - x : x;
            float ratio = x2 / maxOffset;

            // A ratio at or below 0 sends nothing. A ratio of 1 or more clears the position but
            // still passes the ratio. Example: maxOffset 1000 and x 1200 left-to-right give
            // updateStyleTransform(-1, -1, 1.2).
            if( ratio <= 0f || ratio >= 1f )
            {
                if( ratio >= 1f )
                {
                    cpl.updateStyleTransform( -1f, -1f, ratio );
                }

            }
            else if( lastX != pageX || this.lastY != pageY || lastRatio != ratio )
            {
                // Only a change in position or ratio is forwarded, so repeated events at the same
                // point do not redraw.
                lastX = pageX;
                this.lastY = pageY;
                lastRatio = ratio;

                cpl.updateStyleTransform( pageX, pageY, ratio );
            }
        }
    }

    /**
     * With no drawableList this is false, since size() - 1 is -1; hasNext is false too.
     */
    public final boolean isInteracting()
    {
        return interacting;
    }

    /**
     * True only when currentIndex is exactly the final index; an index past the end gives false.
     */
    public final boolean isLastPage()
    {
        return currentIndex == drawableList.size() - 1;
    }

    /**
     * Example: three pages and currentIndex 1 give 1 < 2, so true; at index 2 it is false.
     */
    public final boolean hasNext()
    {
        return currentIndex < drawableList.size() - 1;
    }

    /**
     * Picks the settle target, 0 or maxOffset, from the release x and the thresholds, then
     * animates the rest of the way. settling records whether the threshold was crossed.
     */
    public static void finishDrag( AdRefreshHolder holder, float dragX )
    {
        if( holder.mode != 0 )
        {
            boolean turnLeft;
            boolean z;
            int duration;

            // z picks the end point: true animates to 0, false to maxOffset. In the mode that
            // endAction counts as a turn (2 when reversed, 1 otherwise), reaching contentWidth
            // gives false. In the other of the two modes, a release at or below shadowWidth gives
            // true. Any other nonzero mode goes to 0 and leaves settling as it was.
            if( holder.reversed )
            {
                if( holder.mode == 2 )
                {
                    turnLeft = dragX >= (float)holder.contentWidth;
                    holder.settling = turnLeft;
                    z = !turnLeft;
                }
                else
                {
                    if( holder.mode != 1 )
                    {
                        z = true;
                    }
                    else
                    {
                        turnLeft = dragX <= (float)holder.shadowWidth;
                        holder.settling = turnLeft;
                        z = turnLeft;
                    }
                }
            }
            else if( holder.mode != 2 )
            {
                if( holder.mode == 1 )
                {
                    // Example: left-to-right, mode 1, contentWidth 600 and a release at 650 set
                    // settling true and z false, so the page runs on to maxOffset and endAction
                    // advances the index.
                    turnLeft = dragX >= (float)holder.contentWidth;
                    holder.settling = turnLeft;
                    z = !turnLeft;
                }
                else
                {
                    z = true;
                }
            }
            else
            {
                // Example: left-to-right, mode 2, shadowWidth 80 and a release at 50 give z true,
                // an animation back to 0, and a redraw with no index change.
                turnLeft = dragX <= (float)holder.shadowWidth;
                holder.settling = turnLeft;
                z = turnLeft;
            }

            // The cast truncates toward zero, so a release at 299.7 starts the animation from 299.
            int animStartX = (int)dragX;
            // Example: maxOffset 1000, a release at 300 and target maxOffset give a distance of
            // 700, animated from 300 to 1000.
            int animDistance = ( z ? 0 : holder.maxOffset ) - animStartX;

            // When shadowWidth is 0 or more, every move back toward 0 falls below it, so those
            // settles take 200 ms instead of 400.
            if( animDistance < holder.shadowWidth ) duration = (int)( 400f * 0.5f );
            else
            {
                duration = 400;
            }

            // The lambda reads holder's fields when it runs, not when it is created, so a later
            // change to mode or settling before it fires is what counts.
            holder.endAction = () ->
            {
                if( holder.animator != null )
                {
                    // Stops the animator before the transform is cleared, so no later animation
                    // frame moves the page again.
                    holder.animator.cancel();
                }
                holder.moveTo( -1f, -1f );
                // Only the mode that matches the direction counts as a finished turn; then the
                // index moves on only when the release crossed the threshold.
                if( ( holder.reversed && holder.mode == 2 ) || ( !holder.reversed && holder.mode == 1 ) )
                {
                    if( !holder.settling )
                    {
                        // In the turning mode, a release short of the threshold returns here, so
                        // the pages are not redrawn.
                        return;
                    }
                    holder.currentIndex++;
                }
                // An empty list is always sent with index 0.
                holder.renderer.updatePages( holder.drawableList.isEmpty() ? 0 : holder.currentIndex,
                        holder.drawableList.isEmpty() ? Collections.emptyList() : holder.drawableList );
            };

            // Drops a still-running animation from an earlier release before a new one replaces
            // it.
            if( holder.animator != null && holder.animator.isRunning() )
            {
                holder.animator.cancel();
                holder.animator = null;
            }

            if( animDistance != 0 )
            {
                // The animator covers the pixel range and feeds ValueUpdateListener with 2.
                // endAction is timed by the posted delay below, not by the animator's end.
                holder.animator = ValueAnimator.ofFloat( animStartX, animStartX + animDistance );
                holder.animator.addUpdateListener( new ValueUpdateListener( holder, 2 ) );
                holder.animator.start();

                // Holds the holder weakly, so a pending post does not keep it alive.
                WeakReference<AdRefreshHolder> holderRef = new WeakReference<>( holder );
                holder.scrollRunnable = () ->
                {
                    AdRefreshHolder pending = holderRef.get();
                    if( pending != null )
                    {
                        pending.scrollRunnable = null;
                        if( pending.endAction != null )
                        {
                            pending.endAction.run();
                            pending.endAction = null;
                        }
                    }
                };
                // Fires after 400 or 200 ms unless the next down removes it first.
                holder.view.postDelayed( holder.scrollRunnable, (long)duration );

            }
            else
            {
                // A zero distance means the page already sits at its target, so the end work runs
                // at once.
                holder.scrollRunnable = null;

                if( holder.endAction != null )
                {
                    holder.endAction.run();
                    holder.endAction = null;
                }

            }
        }
    }

    /**
     * Steps back one page and redraws. On the first page it returns false and changes nothing.
     * Example: index 2 becomes 1, followed by updatePages(1, list).
     */
    public static boolean goToPreviousPage( AdRefreshHolder holder )
    {
        int page = holder.currentIndex;
        PageLayout cpl = holder.renderer;
        ArrayList drawableList = holder.drawableList;

        if( page > 0 )
        {
            holder.currentIndex = page - 1;

            // With an empty list, currentIndex is still lowered, but the redraw uses index 0.
            if( drawableList.isEmpty() )
            {
                cpl.updatePages( 0, Collections.emptyList() );
                return true;
            }

            cpl.updatePages( holder.currentIndex, drawableList );

            return true;
        }

        return false;
    }

    public final void handleTouch( MotionEvent event )
    {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        DragState dragState = this.dragState;
        ExpandController expandController = this.expandController;
        View view = this.view;

        // 0: ACTION_DOWN, 1: ACTION_UP, 2: ACTION_MOVE
        if( action != 0 )
        {
            if( action != 1 )
            {
                if( action == 2 )
                {
                    // Moves go straight to the listener; handleTouch keeps no move state of its
                    // own.
                    this.dragListener.onDrag( x, y );
                }

            }
            else
            {
                float downX = this.downX;
                float downY = this.downY;
                long downTime = this.downTime;
                long eventTime = event.getEventTime();
                float displDX = Math.abs( downX - x );
                float displDY = Math.abs( downY - y );

                // A release is a tap only when both displacements are under touchSlop and less
                // than tapTimeout ms have passed since the down. Example: slop 8, moves of 3 and 2
                // px and 120 ms against a timeout of 100 is not a tap.
                if( displDX < this.touchSlop && displDY < this.touchSlop && eventTime - downTime < this.tapTimeout )
                {
                    view.performClick();
                }

                interacting = false;

                // With one page or none, no hide is scheduled.
                if( drawableList.size() > 1 )
                {
                    expandController.scheduleHide();
                }

                // On the last page, a release that moved past dragState.offset in the turning
                // direction fires the "ImagePage" event. That direction is left, or right for
                // right-to-left. An offset of 0 or less never fires.
                if( isLastPage() )
                {
                    // offset is how far the finger travelled left of the down point, so a positive
                    // value means leftward. Example: down at 500, up at 380 and dragState.offset
                    // 100 give 120 > 100, which fires for left-to-right.
                    float offset = dragState.position - x;
                    AdRefreshHolder holder = dragState.owner;

                    PageCallback pageCallback;

                    if( holder.reversed )
                    {
                        if( offset < -dragState.offset && dragState.offset > 0.0f )
                        {
                            pageCallback = holder.renderer.callback;

                            if( pageCallback != null )
                            {
                                pageCallback.onLastPageSwiped();
                            }
                        }
                    }
                    else if( offset > dragState.offset && dragState.offset > 0.0f )
                    {
                        pageCallback = holder.renderer.callback;

                        if( pageCallback != null )
                        {
                            pageCallback.onLastPageSwiped();
                        }
                    }
                }

                // Called after the tap, hide and last-page checks, so interacting is already false
                // when the listener runs.
                this.dragListener.onRelease( y );
            }

        }
        else
        {
            // Records where and when the press began, for the tap test on release.
            this.downX = x;
            this.downY = y;
            this.downTime = event.getDownTime();

            Runnable scrollRunnable = this.scrollRunnable;

            if( scrollRunnable != null )
            {
                // Removes the pending post and then runs its endAction now, so the previous
                // settle's index change and redraw land before the new drag begins.
                view.removeCallbacks( scrollRunnable );
            }

            this.scrollRunnable = null;

            if( this.endAction != null )
            {
                this.endAction.run();
                this.endAction = null;
            }

            if( this.animator != null )
            {
                // A new drag starts with no settle animation running.
                this.animator.cancel();
                this.animator = null;
            }

            // cancelAll on expandController runs before the listener's onStart.
            interacting = true;
            expandController.cancelAll();
            // Anchors the last-page swipe distance measured on release.
            dragState.position = x;
            this.dragListener.onStart( x, y );
        }
    }
}
