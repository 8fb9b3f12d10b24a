/*
 * Re-invokes one of thirteen composable functions with values captured when the instance was
 * built, acting as a Function2 that receives a Composer and a changed-flags integer. Each
 * constructor stores up to three objects and two ints, and either fixes classId or takes it as an
 * argument. invoke switches on classId, casts the stored objects back to the callee's parameter
 * types and calls the callee. Branches 0 to 6 pass both stored ints and the incoming integer to a
 * library helper and return its result. The later branches call an app composable directly, build
 * the changed mask from one stored int and return Unit. What firstInt and secondInt mean differs
 * by branch, so a constructor call must place them to match the classId it selects.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import braneno.app.AppKt;
import braneno.app.ui.common.PageTopBarKt;
import braneno.app.ui.feature_review.RootQuestMiniGameScreensKt;
import braneno.app.ui.feature_review.RootQuestMapScreenKt;
import braneno.app.ui.feature_review.RootMapNode;
import braneno.app.ui.feature_study.StudyBannersKt;
import braneno.app.ui.main.LaunchScreens;

// Shared composable restart lambda: classId selects which composable is re-invoked with the captured values.
public final class h implements Function2 {
    /**
     * The values 0 to 11 have their own branches. Any other value runs the default
     * LaunchStateInfoScreen branch, which requires all three stored objects to be Strings.
     */
    public final int classId;
    /**
     * Holds the Modifier in branches 0, 1, 4, 7, 8, 9 and 11. In the others it holds a pinned-item
     * list, a Function1, a LifecycleOwner, an ImageVector, a String, or an object passed on
     * uncast.
     */
    public final Object first;
    public final Object second;
    /**
     * Its role depends on the branch. In 7, 9 and 11 it is an ordinary argument of the composable.
     * In 8, 10 and the default it is the changed mask before bit 0 is set. In 0 to 6 it is
     * forwarded unchanged.
     */
    public final int firstInt;
    public final Object third;
    /**
     * In 7, 9 and 11 it is the changed mask. In 8, 10 and the default it is passed unchanged as
     * the last argument, after the derived mask. In 0 to 6 it is forwarded next to firstInt.
     */
    public final int secondInt;

    /**
     * Fixes classId at 7, the bottom navigation bar branch. The two ints come first here, unlike
     * the field order. firstInt becomes the bar's int argument and secondInt becomes its changed
     * mask.
     */
    public h(int firstInt, int secondInt, Modifier first, String second, Function1 third) {
        this.classId = 7;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.third = third;
        this.secondInt = secondInt;
    }

    /**
     * Takes classId as its fifth parameter. second is stored from the second parameter and first
     * from the fourth, so swapping them silently changes which value each branch casts.
     */
    public h(int firstInt, Object second, int secondInt, Object first, int classId, Object third) {
        this.classId = classId;
        this.second = second;
        this.first = first;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes classId at 2, the lazy-layout item content branch. first and third stay typed as
     * Object because that branch passes them on without casting.
     */
    public h(LazyLayoutItemProvider second, Object first, int firstInt, Object third, int secondInt) {
        this.classId = 2;
        this.second = second;
        this.first = first;
        this.firstInt = firstInt;
        this.third = third;
        this.secondInt = secondInt;
    }

    public h(Modifier first, Object second, kotlin.e third, int firstInt, int secondInt, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes classId at 11, the check-in streak banner. firstInt becomes the banner's int argument
     * and secondInt becomes its changed mask.
     */
    public h(Modifier first, String second, String third, int firstInt, int secondInt) {
        this.classId = 11;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.third = third;
        this.secondInt = secondInt;
    }

    /**
     * Like the overload above, except that second and firstInt lead. classId is still the last
     * parameter.
     */
    public h(Object second, int firstInt, Object first, kotlin.e third, int secondInt, int classId) {
        this.classId = classId;
        this.second = second;
        this.firstInt = firstInt;
        this.first = first;
        this.third = third;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each branch casts the stored objects to its callee's parameter types. A constructor call
        // that pairs a classId with values of other types therefore fails here with
        // ClassCastException, not when the instance is built.
        switch (this.classId) {
            case 0: {
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.second;
                Modifier modifier = (Modifier) this.first;
                Function3 function3 = (Function3) this.third;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                // The helper receives both stored ints plus the incoming integer unchanged, and
                // its return value becomes this lambda's result. Branches 1 to 6 follow the same
                // pattern.
                return ContextMenuUiKt.f(contextMenuColors, modifier, function3, this.firstInt, this.secondInt, composer, intValue);
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return ContextMenuUiKt.c(modifier, contextMenuColors, function1, this.firstInt, this.secondInt, composer, intValue);
            }
            case 2: {
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.second;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                // first and third go through as Object without any cast, so a value of any type
                // reaches the helper.
                return LazyLayoutItemContentFactoryKt.a(lazyLayoutItemProvider, this.first, this.firstInt, this.third, this.secondInt, composer, intValue);
            }
            case 3: {
                LazyLayoutPinnedItemList lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) this.first;
                Function2 function2 = (Function2) this.third;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                // The argument order differs from the field order: second leads, then firstInt,
                // then the pinned list from first and the content from third.
                return LazyLayoutPinnableItemKt.b(this.second, this.firstInt, lazyLayoutPinnedItemList, function2, this.secondInt, composer, intValue);
            }
            case 4: {
                Modifier modifier = (Modifier) this.first;
                Function1 function1 = (Function1) this.second;
                Function2 function2 = (Function2) this.third;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return AndroidTextContextMenuToolbarProvider_androidKt.b(modifier, function1, function2, this.firstInt, this.secondInt, composer, intValue);
            }
            case 5: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                Function1 function1 = (Function1) this.first;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return AccessibilityServiceStateProvider_androidKt.a(lifecycleOwner, function1, function0, this.firstInt, this.secondInt, composer, intValue);
            }
            case 6: {
                Lifecycle.Event event = (Lifecycle.Event) this.second;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                return LifecycleEffectKt.q(event, lifecycleOwner, function0, this.firstInt, this.secondInt, composer, intValue);
            }
            case 7: {
                Modifier modifier = (Modifier) this.first;
                String str = (String) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Bit 0 is ORed into secondInt before updateChangedFlags, so a stored mask of 6
                // becomes 7 and a mask of 7 stays 7. The incoming integer is only dereferenced by
                // the getClass call above, which throws NullPointerException on null. Its value is
                // not forwarded.
                AppKt.AppBottomNavigationBar(modifier, str, function1, this.firstInt, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.first;
                Function2 function2 = (Function2) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Here the roles swap. firstInt is the mask that gets bit 0, so for example 4
                // becomes 5, and secondInt follows unchanged as the final argument.
                PageTopBarKt.PageTopBar(function0, modifier, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 9: {
                RootMapNode rootMapNode = (RootMapNode) this.second;
                Modifier modifier = (Modifier) this.first;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // firstInt is the card's second parameter and secondInt supplies the mask, as in
                // the navigation bar branch.
                RootQuestMapScreenKt.RootQuestNodeCard(rootMapNode, this.firstInt, modifier, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                org.jetbrains.compose.resources.e resource = (org.jetbrains.compose.resources.e) this.second;
                ImageVector imageVector = (ImageVector) this.first;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Same layout as the PageTopBar branch: the mask comes from firstInt and secondInt
                // is passed last.
                RootQuestMiniGameScreensKt.RootQuestIconButton(resource, imageVector, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 11: {
                Modifier modifier = (Modifier) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // firstInt sits between the Modifier and the two strings, and secondInt carries
                // the mask.
                StudyBannersKt.BannerCheckInStreak(modifier, this.firstInt, str, str2, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
            // Reached by any classId other than 0 to 11. The second field is passed as the first
            // string and the first field as the second.
            default: {
                String str = (String) this.second;
                String str2 = (String) this.first;
                String str3 = (String) this.third;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                LaunchScreens.LaunchStateInfoScreen(str, str2, str3, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }
}
