package com.pelsaza.renderer;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dk.pelsaza.model.PelsazaNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Captures one node's position, size, animation spec and content lambda, and replays
 * NodeRenderer.renderNode with them each time invoke receives a Composer. The flags come from the
 * captured changedFlags with the low bit set, and the second invoke argument is ignored.
 */
public final class NodeComposeLambda
implements Function2 {
    public final AnimationSpec animationSpec;
    public final int changedFlags;
    public final Function3 content;
    public final float height;
    public final PelsazaNode node;
    public final float width;
    public final float x;
    public final float y;

    /**
     * The four floats map in order to x, y, width and height.
     */
    public NodeComposeLambda(PelsazaNode pelsazaNode, float f, float f2, float f3, float f4, AnimationSpec animationSpec, Function3 function3, int n) {
        this.node = pelsazaNode;
        this.x = f;
        this.y = f2;
        this.width = f3;
        this.height = f4;
        this.animationSpec = animationSpec;
        this.content = function3;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function3 function3 = this.content;
        NodeRenderer.renderNode(this.node, this.x, this.y, this.width, this.height, this.animationSpec, function3, (Composer)composer, n);
        return Unit.INSTANCE;
    }
}
