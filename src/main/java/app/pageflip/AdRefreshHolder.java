package app.pageflip;

import app.ad.nativead.TaskRunnable;
import app.bridge.AdapterHolder;
import androidx.compose.material.ripple.a_2;
import com.zeus.gmc.sdk.mobileads.layout.pager.g;
import reward.style.ImageRewardStyle;
import callback.PageCallback;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zeus.gmc.sdk.mobileads.dynamicstyle.view.ImagePageView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds one page-turn gesture: touch-down point and time, release thresholds, and the animator and
 * delayed task that finish a turn.
 */
public final class AdRefreshHolder
{
    public final boolean rightToLeft;   // true = right-to-left page turning
    public final ImagePageView imageView;
    public final ImagePageView pageView;
    public final int tapTimeout;       // Maximum duration for a tap, in ms

    public int lowerBound = 0;
    public int upperBound = 0;
    public int pageWidth;
    public int pageHeight;

    public final ArrayList pages = new ArrayList();
    public int currentPage = 0;        // Current page number
    /**
     * 0 means there is nothing to settle, and animateScroll does nothing. 1 and 2 swap roles
     * between the two page directions.
     */
    public int scrollState = 0;
    public boolean settling = false;

    public final ContextCallback tapHandler = new ContextCallback( this );
    public final DragState dragHandler = new DragState( this );
    public DragListener animationListener = new SnapDragListener( this );
    public a_2 endAction;
    public TaskRunnable scrollRunnable;
    public ValueAnimator animator;
    public float lastX, lastY, lastRatio;
    public int touchSlop;
    public float downX, downY;
    public long downTime;

    public AdRefreshHolder( boolean rightToLeft, ImagePageView imageView, ImagePageView pageView )
    {
        this.rightToLeft = rightToLeft;
        this.imageView = imageView;
        this.pageView = pageView;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

    /**
     * (-1, -1) is passed through as a reset. Other points are ignored until both page dimensions
     * are nonzero, and are clamped only at the upper page edge.
     */
    public final void updateImageTransform( float x, float y )
    {
        float pageX = x;
        float pageY = y;

        g cpl = pageView;

        // (-1, -1) resets the transform
        if( pageX == -1f && pageY == -1f )
        {
            cpl.f( -1f, -1f, 1f );
        }
        else if( pageWidth != 0 && pageHeight != 0 )
        {
            if( pageX > pageWidth )
            {
                pageX = pageWidth;
            }

            if( pageY > pageHeight )
            {
                pageY = pageHeight;
            }

            // Keeps a clamped point from matching the reset pair.
            if( pageX == -1f && pageY == -1f )
            {
                pageX = -2f;
            }

            // The ratio comes from the unclamped x, mirrored for right-to-left. Example: pageWidth
            // 1000, x 250 and right-to-left give x2 = 750 and ratio 0.75.
            float x2 = rightToLeft ? pageWidth - x : x;
            float ratio = x2 / pageWidth;

            // At or past 1 the point is reset but the ratio is still passed on. At or below 0
            // nothing is sent.
            if( ratio <= 0f || ratio >= 1f )
            {
                if( ratio >= 1f )
                {
                    cpl.f( -1f, -1f, ratio );
                }

            }
            else if( lastX != pageX || this.lastY != pageY || lastRatio != ratio )
            {
                lastX = pageX;
                this.lastY = pageY;
                lastRatio = ratio;

                cpl.f( pageX, pageY, ratio );
            }
        }
    }

    /**
     * With no pages this is false, since size() - 1 is -1; hasNextPage is false too.
     */
    public final boolean isLastPage()
    {
        return currentPage == pages.size() - 1;
    }

    public final boolean hasNextPage()
    {
        return currentPage < pages.size() - 1;
    }

    /**
     * Picks the settle target, 0 or pageWidth, from the release x and the thresholds, then
     * animates the rest of the way. settling records whether the threshold was crossed.
     */
    public static void animateScroll( AdRefreshHolder holder, float dragX )
    {
        if( holder.scrollState != 0 )
        {
            boolean turnLeft;
            boolean z;
            int duration;

            if( holder.rightToLeft )
            {
                if( holder.scrollState == 2 )
                {
                    turnLeft = dragX >= (float)holder.upperBound;
                    holder.settling = turnLeft;
                    z = !turnLeft;
                }
                else
                {
                    if( holder.scrollState != 1 )
                    {
                        z = true;
                    }
                    else
                    {
                        turnLeft = dragX <= (float)holder.lowerBound;
                        holder.settling = turnLeft;
                        z = turnLeft;
                    }
                }
            }
            else if( holder.scrollState != 2 )
            {
                if( holder.scrollState == 1 )
                {
                    turnLeft = dragX >= (float)holder.upperBound;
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
                turnLeft = dragX <= (float)holder.lowerBound;
                holder.settling = turnLeft;
                z = turnLeft;
            }

            int animStartX = (int)dragX;
            // Example: pageWidth 1000, a release at 300 and target pageWidth give a distance of
            // 700, animated from 300 to 1000.
            int animDistance = ( z ? 0 : holder.pageWidth ) - animStartX;

            // When lowerBound is 0 or more, every move back toward 0 falls below it, so those
            // settles take 200 ms instead of 400.
            if( animDistance < holder.lowerBound ) duration = (int)( 400f * 0.5f );
            else
            {
                duration = 400;
            }

            // With zero distance this runs at once. Otherwise it stays pending, and the next
            // touch-down runs it if it is still set.
            holder.endAction = new a_2( holder, 12 );

            if( holder.animator != null && holder.animator.isRunning() )
            {
                holder.animator.cancel();
                holder.animator = null;
            }

            if( animDistance != 0 )
            {
                holder.animator = ValueAnimator.ofFloat( animStartX, animStartX + animDistance );
                holder.animator.addUpdateListener( new ValueUpdateListener( holder, 2 ) );
                holder.animator.start();

                holder.scrollRunnable = new TaskRunnable( holder );
                holder.imageView.postDelayed( holder.scrollRunnable, (long)duration );

            }
            else
            {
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
     * On page 0 this returns false and changes nothing. The index drops before the view is told,
     * and an empty list is sent as index 0.
     */
    public static boolean goToPreviousPage( AdRefreshHolder holder )
    {
        int page = holder.currentPage;
        g cpl = holder.pageView;
        ArrayList pages = holder.pages;

        if( page > 0 )
        {
            holder.currentPage = page - 1;

            if( pages.isEmpty() )
            {
                cpl.e( 0, Collections.emptyList() );
                return true;
            }

            cpl.e( holder.currentPage, pages );

            return true;
        }

        return false;
    }

    /**
     * getAction() is compared raw, so cancel and secondary-pointer events match no branch and are
     * ignored.
     */
    public final void onTouchEvent( MotionEvent event )
    {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        DragState dragHandler = this.dragHandler;
        ContextCallback tapHandler = this.tapHandler;
        View imageView = this.imageView;

        // 0: ACTION_DOWN, 1: ACTION_UP, 2: ACTION_MOVE
        if( action != 0 )
        {
            if( action != 1 )
            {
                if( action == 2 )
                {
                    this.animationListener.onDrag( x, y );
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

                // While touchSlop stays 0, no release counts as a tap, since an absolute
                // difference is never below 0.
                if( displDX < this.touchSlop && displDY < this.touchSlop && eventTime - downTime < this.tapTimeout )
                {
                    imageView.performClick();
                }

                tapHandler.onUp();

                // On the last page, a release that moved past dragHandler.offset in the turning
                // direction fires the "ImagePage" event. That direction is left, or right for
                // right-to-left. An offset of 0 or less never fires.
                if( isLastPage() )
                {
                    float offset = dragHandler.position - x;
                    AdRefreshHolder holder = dragHandler.owner;

                    PageCallback pageCallback;

                    if( holder.rightToLeft )
                    {
                        if( offset < -dragHandler.offset && dragHandler.offset > 0.0f )
                        {
                            pageCallback = holder.pageView.k;

                            if( pageCallback != null )
                            {
                                ImageRewardStyle rewardStyle = (ImageRewardStyle)( (AdapterHolder)pageCallback ).target;
                                rewardStyle.handleEvent( "ImagePage", rewardStyle.topImage );
                            }
                        }
                    }
                    else if( offset > dragHandler.offset && dragHandler.offset > 0.0f )
                    {
                        pageCallback = holder.pageView.k;

                        if( pageCallback != null )
                        {
                            ImageRewardStyle rewardStyle = (ImageRewardStyle)( (AdapterHolder)pageCallback ).target;
                            rewardStyle.handleEvent( "ImagePage", rewardStyle.topImage );
                        }
                    }
                }

                this.animationListener.onRelease( y );
            }

        }
        else
        {
            this.downX = x;
            this.downY = y;
            this.downTime = event.getDownTime();

            // Settles what the last release left pending before the new drag starts: the delayed
            // task is removed, the end action runs, and the animator is cancelled.
            TaskRunnable scrollRunnable = this.scrollRunnable;

            if( scrollRunnable != null )
            {
                imageView.removeCallbacks( scrollRunnable );
            }

            this.scrollRunnable = null;

            if( this.endAction != null )
            {
                this.endAction.run();
                this.endAction = null;
            }

            if( this.animator != null )
            {
                this.animator.cancel();
                this.animator = null;
            }

            tapHandler.onDown();
            dragHandler.position = x;
            this.animationListener.onStart( x, y );
        }
    }
}
