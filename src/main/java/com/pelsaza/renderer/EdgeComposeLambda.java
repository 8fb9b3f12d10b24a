package com.pelsaza.renderer;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dk.pelsaza.model.PelsazaEdge;
import com.dk.pelsaza.model.PelsazaNode;
import com.google.crypto.tink.shaded.protobuf.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * Captures every argument of one call to d2_2.b and replays that call each time invoke receives a
 * Composer. The edge, its two nodes, the start and end coordinates, the shared RendererState, the
 * animation spec and the content lambda are all stored unchanged at construction. Each invoke
 * passes the same values again, together with the new Composer and recomputed flags.
 */
public final class EdgeComposeLambda
implements Function2 {
    public final AnimationSpec animationSpec;
    public final int changedFlags;
    public final Function5 content;
    public final PelsazaEdge edge;
    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;
    public final PelsazaNode source;
    public final PelsazaNode target;
    public final RendererState stateHolder;

    /**
     * The four floats map in order to startX, startY, endX and endY, so swapping arguments here
     * would swap the drawn endpoints.
     */
    public EdgeComposeLambda(PelsazaEdge pelsazaEdge, PelsazaNode pelsazaNode, PelsazaNode pelsazaNode2, float f, float f2, float f3, float f4, RendererState rendererState, AnimationSpec animationSpec, Function5 function5, int n) {
        this.edge = pelsazaEdge;
        this.source = pelsazaNode;
        this.target = pelsazaNode2;
        this.startX = f;
        this.startY = f2;
        this.endX = f3;
        this.endY = f4;
        this.stateHolder = rendererState;
        this.animationSpec = animationSpec;
        this.content = function5;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The low bit is set on the captured flags before updateChangedFlags. The second invoke
        // argument is never read, so every replay derives its flags from the value captured at
        // construction.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function5 function5 = this.content;
        d2_2.b(this.edge, this.source, this.target, this.startX, this.startY, this.endX, this.endY, this.stateHolder, this.animationSpec, function5, (Composer)composer, n);
        return Unit.INSTANCE;
    }
}
