/*
 * Gives a view an outline that covers its full bounds and is rounded only for kind 1.
 */
package style;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** View outlines by kind; kind 1 rounds a dialog's corners (16 dp). */
public final class BattleDuelUiState extends ViewOutlineProvider {
    public final int kind;

    public BattleDuelUiState(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // This converts 16 dp to pixels, so at density 3.0 the radius is 48 px; any other kind
        // gives square corners.
        float radius = kind == 1 ? 16 * view.getResources().getDisplayMetrics().density : 0;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
