/*
 * Shows an HTML interstitial inside a dialog. It applies a dark dialog theme and inflates a layout
 * whose fragment_container slot is filled with contentFragment as a child fragment. On start, it
 * sizes the window to 80% of the real screen, centers it and clips the content view to an outline.
 * Callers must set contentFragment before the view is created, or the slot stays empty.
 */
package com.zeus.gmc.sdk.mobileads.columbus.internal.interstitial;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zeus.gmc.sdk.mobileads.columbus.R;

import style.BattleDuelUiState;

public class InterstitialDialogFragment extends DialogFragment {
    /**
     * Read only in onCreateView, so changing it after the view exists has no effect.
     */
    public HtmlInterstitialContentFragment contentFragment;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because onCreate runs before the dialog is built, so the dialog
        // picks up the theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_DarkTheme);
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title must be removed before the dialog's content is set, and DialogFragment
            // sets that content only after this method returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // The view is not attached here because DialogFragment places the returned view into the
        // dialog itself.
        View view = inflater.inflate(R.layout.columbus_html_interstitial_dialog_fragment, container, false);

        if (contentFragment != null) {
            getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, contentFragment)
                .commitAllowingStateLoss();
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Point point = new Point();
            window.getWindowManager().getDefaultDisplay().getRealSize(
                point
            );
            // On a 1080x2400 display this gives a 864x1920 window.
            window.setLayout(
                (int) (point.x * 0.8f),
                (int) (point.y * 0.8f)
            );
            window.setGravity(Gravity.CENTER);

            View content = getDialog().findViewById(android.R.id.content);

            // Clipping makes the content follow the outline from this provider.
            content.setOutlineProvider(new BattleDuelUiState(1));
            content.setClipToOutline(true);
        }
    }
}
