/*
 * Provides many different lazily built objects through one Function0 type, selected by a fixed
 * index. Indexes 0 to 8 construct a new kotlinx.serialization.internal.d around an element
 * serializer from the domain model, a p1.a value, or the ExamType companion's serializer. Indexes
 * 9 to 28 return the result of a static factory call on a Compose or activity helper class.
 * Nothing is cached here, so each invoke on indexes 0 to 8 creates a fresh object, and the caller
 * decides when and how often to call.
 */
package app.model;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.p1;

import braneno.fu.app.domain.model.CommonMistake$$serializer;
import braneno.fu.app.domain.model.ExamSpecificDefinition$$serializer;
import braneno.fu.app.domain.model.ExamType;
import braneno.fu.app.domain.model.MeaningEvolution$$serializer;
import braneno.fu.app.domain.model.WordDerivative$$serializer;
import braneno.fu.app.domain.model.WordExampleSentence$$serializer;
import braneno.fu.app.domain.model.WordRootInfo$$serializer;

public final class LazyProvider implements Function0 {

    /**
     * Index fixed at construction; it decides which object invoke produces.
     */
    public final int index;

    public LazyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each case maps one index to one producer. Any index outside 0 to 28, negative ones
        // included, falls through to SpanStyleKt.a().
        switch (index) {
            case 0:
                // Cases 0 to 8 all pass 0 as the second constructor argument and differ only in
                // the element serializer they wrap.
                return new kotlinx.serialization.internal.d(
                        CommonMistake$$serializer.INSTANCE, 0);
            case 1:
                return new kotlinx.serialization.internal.d(
                        MeaningEvolution$$serializer.INSTANCE, 0);
            case 2:
                return new kotlinx.serialization.internal.d(
                        ExamSpecificDefinition$$serializer.INSTANCE, 0);
            case 3:
                // Cases 3 and 5 build identical objects from the same p1.a value, but each call
                // still yields a separate instance.
                return new kotlinx.serialization.internal.d(
                        p1.a, 0);
            case 4:
                return new kotlinx.serialization.internal.d(
                        WordRootInfo$$serializer.INSTANCE, 0);
            case 5:
                return new kotlinx.serialization.internal.d(
                        p1.a, 0);
            case 6:
                return new kotlinx.serialization.internal.d(
                        WordExampleSentence$$serializer.INSTANCE, 0);
            case 7:
                return new kotlinx.serialization.internal.d(
                        WordDerivative$$serializer.INSTANCE, 0);
            case 8:
                // Unlike the other cases, this one obtains its serializer by calling the
                // companion's serializer() rather than reading an INSTANCE field.
                return new kotlinx.serialization.internal.d(
                            ExamType.Companion.serializer(), 0);
            case 9:
                // From here on each case returns whatever its factory call returns, with no extra
                // wrapping.
                return ImmLeaksCleaner.a();
            case 10:
                return ActivityResultRegistry.a();
            case 11:
                return TransitionKt.a();
            case 12:
                return ReceiveContentConfigurationKt.a();
            case 13:
                return ContextMenuAreaKt.a();
            case 14:
                return TextContextMenuProviderKt.a();
            case 15:
                return TextContextMenuProviderKt.b();
            case 16:
                return PlatformSelectionBehaviors_androidKt.a();
            case 17:
                return SelectionContainerKt.e();
            case 18:
                return SelectionRegistrarKt.a();
            case 19:
                return TextSelectionColorsKt.a();
            case 20:
                return RippleThemeKt.a();
            case 21:
                return AccessibilityServiceStateProvider_androidKt.g();
            case 22:
                return BasicEdgeToEdgeDialog_androidKt.e();
            case 23:
                return PullToRefreshKt.b();
            case 24:
                return LocalRetainedValuesStoreKt.b();
            case 25:
                return ManagedRetainedValuesStoreKt.a();
            case 26:
                return RetainedValuesStoreRegistryKt.a();
            case 27:
                return CompositionErrorContextKt.a();
            case 28:
                return InspectionTablesKt.a();
            // Default branch, reached by index 29 and above as well as by any negative index.
            default:
                return SpanStyleKt.a();
        }
    }
}
