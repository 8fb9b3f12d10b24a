/*
 * Runnable that adds a swipe view to a bottom layout. When the owning ShakeAction has touch
 * enabled, it also wires the swipe view's inner view to that action. Touches go to the owner as
 * touch listener. A click records "click" as the owner's click source and reports it, with the
 * owner's click position, to the owner's click listener. As a Runnable it can be posted to run
 * later, and errors go to the SDK manager.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 将滑动视图加入容器的任务
 */
public final class SwipeViewAttacher implements Runnable {
    public final ShakeAction owner;
    public final ViewGroup bottomLayout;
    public final SwipeView swipeTextView;

    public SwipeViewAttacher(ShakeAction owner, ViewGroup bottomLayout, SwipeView swipeTextView) {
        this.owner = owner;
        this.bottomLayout = bottomLayout;
        this.swipeTextView = swipeTextView;
    }
    @Override
    public void run() {
        try {
            // If either the layout or the swipe view is null, the task does nothing at all.
            if (bottomLayout != null && swipeTextView != null) {
                ViewGroup.LayoutParams layoutParams = new
                        ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                //将需要加的view加入
                ViewUtil.detachFromParent(swipeTextView);
                // touchEnabled is read when run executes, not when the task is built. If it is
                // false, the view is still added but gets no listeners.
                if (owner.touchEnabled) {
                    if (swipeTextView != null && swipeTextView.getBaseSwipeView() != null) {
                        swipeTextView.getBaseSwipeView().setOnTouchListener(owner);
                        swipeTextView.getBaseSwipeView().setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (owner.clickListener != null) {
                                                // The source is set before onAction, so the owner
                                                // already holds it while the listener runs; with no
                                                // click listener the click is ignored.
                                                owner.clickSource = "click";
                                                owner.clickListener.onAction("click", owner.clickPosition);
                                                LogEvvitra.e("端策略 : ViewOnTouchDataUtils-= " + "点击==");
                                            }
                                        } catch (Throwable e) {
                                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                        }
                                    }
                                }
                        );
                    }
                }
                // The view was detached from any earlier parent above, as Android requires, and
                // now fills the bottom layout in both directions.
                bottomLayout.addView(swipeTextView, layoutParams);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
