/*
 * Wraps a target and an index into a no-argument callback that runs one of two helpers on the
 * target: index 0 expects a c0_2, and any other index a SeekableTransitionState.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.c0_2;

public final class e implements Function0 {
   public final int a;
   public final Object b;

   public e(Object target, int index) {
      a = index;
      b = target;
   }

   @Override
   public final Object invoke() {
      switch (a) {
         case 0:
             return InfiniteTransition$run$1$1.d((c0_2) b);
         default:
             return SeekableTransitionState.a((SeekableTransitionState) b);
      }
   }
}
