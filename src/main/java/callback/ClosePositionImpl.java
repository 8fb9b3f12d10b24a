package callback;

import androidx.fragment.app.Fragment;

import com.zeus.gmc.sdk.mobileads.columbus.ad.mraid.CloseableLayout;

/** Close listeners of the SDK's closeable layouts; kind 10 closes the activity of an HTML interstitial's fragment. */
public final class ClosePositionImpl implements CloseableLayout.OnCloseListener {
    public final Object target;
    public final int kind;

    public ClosePositionImpl(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClose() {
        // Any other kind does nothing. For kind 10, target must be a Fragment, and one without an
        // activity is skipped.
        if (kind == 10 && ((Fragment) target).getActivity() != null) {
            ((Fragment) target).getActivity().finish();
        }
    }
}
