/*
 * Forwards timeline calls to a wrapped m0_2 and alters one result, chosen by mode. Mode 0 comes
 * from the one-argument constructor and rewrites what f returns, using a scratch l0_2 it owns.
 * Mode 1 holds an x item and sets it as field c of every window that m fills. All other calls go
 * straight through ForwardingTimeline.
 */
package app.player;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.b_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.k0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.l0_2;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.u;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.x;

import timeline.ForwardingTimeline;

public final class WrappingTimeline extends ForwardingTimeline {
    public final int mode;
    public final Object extra;


    public WrappingTimeline(com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m0_2 timeline, x item) {
        super(timeline);
        this.mode = 1;
        this.extra = item;
    }

    public WrappingTimeline(com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m0_2 timeline) {
        super(timeline);
        this.mode = 0;
        this.extra = new l0_2();
    }

    @Override // ForwardingTimeline, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m0_2
    public k0_2 f(int periodIndex, k0_2 period, boolean setIds) {
        switch (this.mode) {
            case 0:
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.m0_2 wrapped = this.timeline;
                k0_2 result = wrapped.f(periodIndex, period, setIds);
                int windowIndex = result.c;
                // The scratch l0_2 in extra is reused on every call, so concurrent calls on one
                // instance share it.
                l0_2 windowResult = wrapped.m(windowIndex, (l0_2) this.extra, 0L);
                // When the window's field i is null, the wrapped result is returned with only f
                // set to true.
                if (windowResult.i == null) {
                    result.f = true;
                    return result;
                }
                // Otherwise fields a to e are copied from the period argument into the result, g
                // is replaced by b_2.c and f is forced to true.
                Object id = period.a;
                Object uid = period.b;
                int periodWindowIndex = period.c;
                long duration = period.d;
                long position = period.e;
                b_2 adState = b_2.c;
                result.a = id;
                result.b = uid;
                result.c = periodWindowIndex;
                result.d = duration;
                result.e = position;
                result.g = adState;
                result.f = true;
                return result;
            default:
                return super.f(periodIndex, period, setIds);
        }
    }

    @Override // ForwardingTimeline
    public l0_2 m(
            int windowIndex, l0_2 window,
            long defaultPositionProjectionUs) {
        switch (this.mode) {
            case 1:
                // The wrapped timeline fills window first; afterwards only field c is overwritten
                // with the stored item.
                super.m(windowIndex, window, defaultPositionProjectionUs);
                x item = (x) this.extra;
                window.c = item;
                u itemDetails = item.b;
                return window;
            default:
                return super.m(windowIndex, window, defaultPositionProjectionUs);
        }
    }
}
