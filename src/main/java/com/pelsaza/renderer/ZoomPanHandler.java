package com.pelsaza.renderer;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import com.dk.pelsaza.GraphController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.slf4j.helpers.i_2;

/**
 * Handles a four-argument gesture callback by folding a zoom factor and a pan delta into the
 * shared zoom and pan state, then reporting the result to the graph. The centroid and rotation
 * arguments are never read. Example: a current zoom of 2.0 and a factor of 1.5 give 3.0 before the
 * range clamp.
 */
public final class ZoomPanHandler
implements Function4 {
    public final GraphController graph;
    public final MutableState pan;
    public final ViewerConfig zoomRange;
    public final MutableFloatState zoom;

    public ZoomPanHandler(ViewerConfig viewerConfig, GraphController graphController, MutableFloatState mutableFloatState, MutableState mutableState) {
        this.zoomRange = viewerConfig;
        this.graph = graphController;
        this.zoom = mutableFloatState;
        this.pan = mutableState;
    }

    @Override
    public final Object invoke(Object centroid, Object panDelta, Object zoomFactor, Object rotation) {
        Offset offset = (Offset)panDelta;
        float factor = (Float)zoomFactor;
        float f = this.zoom.getFloatValue() * factor;
        // keep the scale within the configured range
        f = i_2.n(f, this.zoomRange.minScale, this.zoomRange.maxScale);
        // Offsets are packed into a long, so the stored pan and the delta are added as unboxed
        // values and boxed again only for storage.
        long l = Offset.plus_MK_Hz9U(((Offset)this.pan.getValue()).unbox_impl(), offset.unbox_impl());
        this.zoom.setFloatValue(f);
        this.pan.setValue(Offset.box_impl(l));
        // The graph callback runs only after both states are written, so it receives the same
        // clamped zoom and summed pan that were just stored.
        this.graph.onZoomPan.invoke(f, Offset.box_impl(l));
        return Unit.INSTANCE;
    }
}
