/*
 * Gathers many unrelated one-argument functions into one Function1, with the kind given to the
 * constructor choosing the target on every invoke. Kinds 0 to 10 pass the value uncast to SaversKt
 * and Savers_androidKt. Most later kinds cast the value first to the type their target takes,
 * covering typeface results and requests, text field state, animators, shape corners, Room
 * statements, saved-state configuration, window embedding and metrics, WorkManager preferences and
 * Koin modules. Any kind above 28 returns the value itself.
 */
package androidx.compose.ui.text;

import android.animation.Animator;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.core.animation.AnimatorKt;
import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.Feature;
import androidx.room.RoomRawQuery;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;
import androidx.sqlite.SQLiteStatement;
import androidx.window.embedding.EmbeddingBackend;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.work.impl.utils.PreferenceUtils;

import coil3.compose.j_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.koin.androidx.fragment.koin.KoinApplicationExtKt;

public final class d implements Function1 {
    // Selects which one-argument function is invoked.
    public final int a;

    public d(int kind) {
        this.a = kind;
    }

    /**
     * The value is cast only where the target declares a concrete type, and a mismatch there
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                // Kinds 0 to 10 pass the raw Object on, so any type check happens inside the
                // SaversKt and Savers_androidKt targets.
                return SaversKt.A(value);
            case 1:
                return SaversKt.E(value);
            case 2:
                return SaversKt.a(value);
            case 3:
                return SaversKt.y(value);
            case 4:
                return SaversKt.d0(value);
            case 5:
                return SaversKt.U(value);
            case 6:
                return Savers_androidKt.f(value);
            case 7:
                return Savers_androidKt.b(value);
            case 8:
                return Savers_androidKt.j(value);
            case 9:
                return Savers_androidKt.a(value);
            case 10:
                return Savers_androidKt.h(value);
            case 11:
                return FontFamilyResolverImpl.a(((TypefaceResult.Immutable)value));
            case 12:
                return FontFamilyResolverImpl.e(((TypefaceResult.Immutable)value));
            case 13:
                return FontListFontFamilyTypefaceAdapter.a(((TypefaceRequest)value));
            case 14:
                // Unlike its neighbours from 11 onward, kind 14 forwards the value uncast.
                return TextFieldValue.b(value);
            case 15:
                return AnimatorKt.b(((Animator)value));
            case 16:
                return AnimatorKt.a(((Animator)value));
            case 17:
                return Feature.Corner.a(((Cubic)value));
            case 18:
                // Kinds 18 to 20 each take a SQLiteStatement, cast here before it reaches the Room
                // target.
                return RoomRawQuery.a(((SQLiteStatement)value));
            case 19:
                return TransactorKt.a(((SQLiteStatement)value));
            case 20:
                return TriggerBasedInvalidationTracker.c(((SQLiteStatement)value));
            case 21:
                return SavedStateConfigurationKt.a(((List)value));
            case 22:
                return SavedStateConfiguration_androidKt.a(((List)value));
            case 23:
                // Companion methods receive the instance as an explicit argument, so kinds 23 to
                // 26 apply the companion's function to the backend or calculator passed in.
                return EmbeddingBackend.Companion.b(((EmbeddingBackend)value));
            case 24:
                return EmbeddingBackend.Companion.a(((EmbeddingBackend)value));
            case 25:
                return WindowMetricsCalculator.Companion.b(((WindowMetricsCalculator)value));
            case 26:
                return WindowMetricsCalculator.Companion.a(((WindowMetricsCalculator)value));
            case 27:
                // The value stays a boxed Long, and a value of any other type throws
                // ClassCastException.
                return PreferenceUtils.a(((Long)value));
            case 28:
                return KoinApplicationExtKt.a(((org.koin.core.module.Module)value));
            default:
                // Identity for any kind past 28: the cast checks the type, but the same reference
                // comes back, and null passes through.
                return ((j_2)value);
        }
    }
}
