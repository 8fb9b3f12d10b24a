/*
 * Builds, when invoked, the text of a log line about a splash-ad navigation blocked because no
 * user click preceded it. It summarises the intent's action, data scheme, data host and target
 * package. The package comes from the explicit component, then the intent's own package, then the
 * activity the package manager resolves, and is otherwise an empty string.
 */
package braneno.ads.app.platform;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

import braneno.app.MainActivity;

public final class BlockedAdNavigationMessage implements Function0 {
    public final SplashAdScene scene;
    public final Intent intent;
    public final MainActivity activity;

    public BlockedAdNavigationMessage(SplashAdScene splashAdScene, Intent intent, MainActivity mainActivity) {
        this.scene = splashAdScene;
        this.intent = intent;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String packageName;
        String intentDescription;
        Object resolvedResult;
        Context context = this.activity;
        Intent intent = this.intent;
        // A null intent gives, for example, "Blocked splash ad navigation without user click
        // scene=ColdStart intent=<null>", since the enum prints its constant name.
        if (intent == null) {
            intentDescription = "<null>";
        } else {
            ComponentName component = intent.getComponent();
            if (component == null || (packageName = component.getPackageName()) == null) {
                packageName = intent.getPackage();
            }
            // Resolution runs inside a catch, so a package-manager failure leaves the resolved
            // package null instead of throwing out of the message builder.
            try {
                ComponentName componentNameResolveActivity = intent.resolveActivity(context.getPackageManager());
                resolvedResult = Result.constructor_impl(componentNameResolveActivity != null ? componentNameResolveActivity.getPackageName() : null);
            } catch (Throwable th) {
                resolvedResult = Result.constructor_impl(ResultKt.createFailure(th));
            }
            if (Result.isFailure_impl(resolvedResult)) {
                resolvedResult = null;
            }
            String resolvedPackage = (String) resolvedResult;
            String action = intent.getAction();
            if (action == null) {
                action = "";
            }
            Uri data = intent.getData();
            String scheme = data != null ? data.getScheme() : null;
            if (scheme == null) {
                scheme = "";
            }
            Uri data1 = intent.getData();
            String host = data1 != null ? data1.getHost() : null;
            if (host == null) {
                host = "";
            }
            // The resolved package is used only when neither the component nor the intent names
            // one; an implicit intent with neither set reports the resolving activity's package.
            if (packageName == null) {
                packageName = resolvedPackage == null ? "" : resolvedPackage;
            }
            intentDescription = androidx.core.content.b_2.r(
                    androidx.core.content.b_2.w("action=", action, " scheme=", scheme, " host="),
                    host, " target=", packageName);
        }
        return "Blocked splash ad navigation without user click scene=" + this.scene + " intent=" + intentDescription;
    }
}
