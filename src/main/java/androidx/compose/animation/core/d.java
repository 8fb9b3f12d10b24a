/*
 * Packs a target object, a saved changed-flags value and an index into a two-argument callback
 * that later re-runs one of twenty-one Compose calls with a new Composer. The index picks both the
 * call and the type that c is cast to, so the index and the target must be created as a matching
 * pair. Indices 0 to 4 pass b and the incoming flags on unchanged and return the callee's result.
 * Every other index ignores the incoming flags, passes b with bit 0 set through
 * updateChangedFlags, and returns Unit.INSTANCE.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import braneno.app.ui.feature_review.BattleDuelResult;
import braneno.app.ui.feature_review.BattleDuelRouteKt;
import braneno.app.ui.feature_review.BattleDuelUiState;
import braneno.app.ui.feature_review.RootMapNode;
import braneno.app.ui.feature_review.RootQuestMapScreenKt;
import braneno.app.ui.feature_study.sub_study.AssimGroup;
import braneno.app.ui.feature_study.sub_study.ConceptItem;
import braneno.app.ui.feature_study.sub_study.OriginComponentsKt;
import braneno.app.ui.feature_study.sub_study.OriginItem;
import braneno.app.ui.feature_study.sub_study.PracticeWord;
import braneno.app.ui.feature_study.sub_study.PrefixCategory;
import braneno.app.ui.feature_study.sub_study.RootEntry;
import braneno.app.ui.feature_study.sub_study.RootSemanticCategory;
import braneno.app.ui.feature_study.sub_study.SilentGroup;
import braneno.app.ui.feature_study.sub_study.SuffixCategory;
import braneno.app.ui.feature_study.sub_study.WordDecryptionCategoryCards;
import braneno.app.ui.feature_study.sub_study.WordDecryptionConceptComponents;
import braneno.app.ui.feature_study.sub_study.WordDecryptionScreenKt;
import braneno.app.ui.feature_word_detail.WordDetailMoreRouteKt;
import braneno.app.ui.feature_wordring.WordRingDetailCardKt;
import braneno.app.ui.feature_wordring.WordRingRootPart;

/**
 * All three fields are final, so each invocation repeats the same call and only the Composer and
 * flags vary.
 */
public final class d implements Function2 {
   /**
    * Selects the branch in invoke. Values of 20 and above, and negative values, all fall to the
    * default branch.
    */
   public final int a;
   /**
    * Passed as the first argument to the chosen call. Its runtime type must match the branch that
    * a selects, or the cast throws ClassCastException.
    */
   public final Object c;
   /**
    * Changed flags captured when the object is created. Cases 0 to 4 pass this value as it is, and
    * later cases set bit 0 first.
    */
   public final int b;

   /**
    * The argument order differs from the field order: the index comes last here but is stored in
    * a.
    */
   public d(Object target, int changed, int index) {
      a = index;
      c = target;
      b = changed;
   }

   // Dispatches by index to the composable this lambda restarts.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a Composer, and for cases 0 to 4 changedArg must be a non-null
      // Integer, because both are cast without checks. A null Integer would throw
      // NullPointerException on unboxing.
      switch (a) {
         case 0:
             return InfiniteTransition.a((InfiniteTransition) c, b, (Composer) composerArg, ((Integer) changedArg).intValue());
         case 1:
            return LazySaveableStateHolderKt.c((Function3) c, b, (Composer) composerArg, ((Integer) changedArg).intValue());
         case 2:
            return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) c, b, (Composer) composerArg, ((Integer) changedArg).intValue());
         case 3:
             return CoreTextFieldKt.j((TextFieldSelectionManager) c, b, (Composer) composerArg, ((Integer) changedArg).intValue());
         case 4:
             return TextLinkScope.m((TextLinkScope) c, b, (Composer) composerArg, ((Integer) changedArg).intValue());
          // From this case on, changedArg is never read; only the captured b is used.
          case 5: {
            BattleDuelUiState state = (BattleDuelUiState) c;
            int changed = b;
            // Example: b = 4 becomes 4 | 1 = 5 before it reaches updateChangedFlags, while b = 5
            // stays 5 because bit 0 is already set.
            BattleDuelRouteKt.k(state, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 6: {
            BattleDuelResult result = (BattleDuelResult) c;
            int changed = b;
            BattleDuelRouteKt.m(result, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 7: {
            ArrayList tiles = (ArrayList) c;
            int changed = b;
            RootQuestMapScreenKt.g(tiles, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 8: {
            RootMapNode node = (RootMapNode) c;
            int changed = b;
            RootQuestMapScreenKt.m(node, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 9: {
            RootSemanticCategory category = (RootSemanticCategory) c;
            int changed = b;
            WordDecryptionCategoryCards.b(category, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 10: {
            PrefixCategory category = (PrefixCategory) c;
            int changed = b;
            WordDecryptionCategoryCards.a(category, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 11: {
            SuffixCategory category = (SuffixCategory) c;
            int changed = b;
            WordDecryptionCategoryCards.c(category, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 12: {
            ConceptItem item = (ConceptItem) c;
            int changed = b;
            WordDecryptionConceptComponents.a(item, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 13: {
            OriginItem item = (OriginItem) c;
            int changed = b;
            OriginComponentsKt.a(item, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 14: {
            AssimGroup group = (AssimGroup) c;
            int changed = b;
            WordDecryptionScreenKt.a(group, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 15: {
            PracticeWord word = (PracticeWord) c;
            int changed = b;
            WordDecryptionScreenKt.d(word, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 16: {
            RootEntry entry = (RootEntry) c;
            int changed = b;
            WordDecryptionScreenKt.e(entry, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 17: {
            SilentGroup group = (SilentGroup) c;
            int changed = b;
            WordDecryptionScreenKt.r(group, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 18: {
            ScrollState scrollState = (ScrollState) c;
            int changed = b;
            WordDecryptionScreenKt.s(scrollState, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          case 19: {
            FontFamily fontFamily = (FontFamily) c;
            int changed = b;
            WordDetailMoreRouteKt.WordDetailMoreEmpty(fontFamily, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
          // Handles index 20 and any index not matched above, so any unexpected index reaches this
          // cast to WordRingRootPart.
          default: {
            WordRingRootPart rootPart = (WordRingRootPart) c;
            int changed = b;
            WordRingDetailCardKt.a(rootPart, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
          }
      }
   }
}
