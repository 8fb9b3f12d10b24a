/*
 * Packs many unrelated two-argument functions behind one Function2, with the kind fixed in the
 * constructor choosing the target on every call. Kinds 0 through 21 take a Compose SaverScope plus
 * a text-related value, which is the shape of a Compose Saver's save step, and forward to
 * SaversKt, Savers_androidKt or TextFieldValue. The remaining kinds forward to Koin scope setup,
 * Ktor retry handling, websocket URL building and HTTP parsing helpers. The class keeps no state
 * besides the kind, and each call casts its arguments to the types its kind expects.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryModifyRequestContext;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.ConnectionOptions;
import io.ktor.http.cio.HttpParserKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class c implements Function2 {
    // Selects which two-argument function is invoked.
    public final int a;

    public c(int kind) {
        this.a = kind;
    }

    /**
     * An argument of the wrong type for the chosen kind fails with ClassCastException at the cast,
     * before the target runs; a null passes the cast unchanged.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                // Kinds 0 to 15 forward to SaversKt, passing the SaverScope through and casting
                // the second argument to the one type each target accepts.
                return SaversKt.N(((SaverScope)first), ((TextUnit)second));
            case 1:
                return SaversKt.t(((SaverScope)first), ((LinkAnnotation.Clickable)second));
            case 2:
                return SaversKt.u(((SaverScope)first), ((TextUnitType)second));
            case 3:
                return SaversKt.K(((SaverScope)first), ((Offset)second));
            case 4:
                return SaversKt.Q(((SaverScope)first), ((AnnotatedString.Range)second));
            case 5:
                return SaversKt.M(((SaverScope)first), ((LocaleList)second));
            case 6:
                return SaversKt.a0(((SaverScope)first), ((Locale)second));
            case 7:
                return SaversKt.l(((SaverScope)first), ((LineHeightStyle)second));
            case 8:
                return SaversKt.O(((SaverScope)first), ((LineHeightStyle.Alignment)second));
            case 9:
                return SaversKt.R(((SaverScope)first), ((LineHeightStyle.Trim)second));
            case 10:
                return SaversKt.V(((SaverScope)first), ((LineHeightStyle.Mode)second));
            case 11:
                return SaversKt.r(((SaverScope)first), ((VerbatimTtsAnnotation)second));
            case 12:
                return SaversKt.e0(((SaverScope)first), ((ParagraphStyle)second));
            case 13:
                return SaversKt.H(((SaverScope)first), ((UrlAnnotation)second));
            case 14:
                return SaversKt.j(((SaverScope)first), ((SpanStyle)second));
            case 15:
                return SaversKt.s(((SaverScope)first), ((TextLinkStyles)second));
            case 16:
                // Kinds 16 to 20 use the Android-specific Savers_androidKt targets for platform
                // paragraph style, emoji support, line break and text motion values.
                return Savers_androidKt.d(((SaverScope)first), ((PlatformParagraphStyle)second));
            case 17:
                return Savers_androidKt.i(((SaverScope)first), ((EmojiSupportMatch)second));
            case 18:
                return Savers_androidKt.g(((SaverScope)first), ((LineBreak)second));
            case 19:
                return Savers_androidKt.e(((SaverScope)first), ((TextMotion)second));
            case 20:
                return Savers_androidKt.c(((SaverScope)first), ((TextMotion.Linearity)second));
            case 21:
                // TextFieldValue also receives a SaverScope, so kind 21 has the same save shape as
                // the savers above.
                return TextFieldValue.a(((SaverScope)first), ((TextFieldValue)second));
            case 22:
                // Koin receives the Scope and the ParametersHolder in the order the caller gave
                // them.
                return KoinApplicationExtKt.b(((Scope)first), ((ParametersHolder)second));
            case 23:
                // The retry context and the request builder pass straight through to
                // HttpRequestRetryConfig.g.
                return HttpRequestRetryConfig.g(((HttpRetryModifyRequestContext)first), ((HttpRequestBuilder)second));
            case 24:
                // Kinds 24 and 25 both take two URLBuilder arguments and differ only in their
                // BuildersKt target.
                return BuildersKt.b(((URLBuilder)first), ((URLBuilder)second));
            case 25:
                return BuildersKt.q(((URLBuilder)first), ((URLBuilder)second));
            case 26:
                // From here on the second argument is an Integer kept boxed, paired with a Pair
                // for kind 26 or a Character for the later kinds.
                return ConnectionOptions.a(((Pair)first), ((Integer)second));
            case 27:
                return ((ConnectionOptions.Companion) null).b(((Character)first), ((Integer)second));
            case 28:
                return ((ConnectionOptions.Companion) null).a(((Character)first), ((Integer)second));
            default:
                // Every kind above 28 reaches HttpParserKt.a.
                return HttpParserKt.a(((Character)first), ((Integer)second));
        }
    }
}
