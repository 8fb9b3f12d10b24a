/*
 * Registers Koin singletons whose instances ContextDefinition builds from the app context. The
 * kind chosen at construction decides which set of singletons is declared.
 */
package appmodules

import android.content.Context
import app.di.ContextDefinition
import org.koin.core.module.Module
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.ads.app.platform.AndroidWechatAuthProvider
import braneno.ads.app.platform.PlatformCallbackSink
import braneno.catalog.app.data.local.db.AndroidDictionaryDatabasePackageInstaller
import braneno.catalog.app.data.local.db.DictionaryDatabase
import braneno.catalog.app.data.local.db.WordsDatabase

/**
 * Declares the singles built from the app context by [ContextDefinition]: kind 1 the context
 * itself, kind 2 the platform services and the two databases.
 */
class ContextModuleDeclaration(val context: Context, val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Kind 1 declares only the Context single and returns, so none of the later declarations
        // are made. Any other kind declares everything below.
        if (kind == 1) {
            module.single<Context> { ContextDefinition(context, 1)(this, it) as Context }
            return
        }
        // Each ContextDefinition gets its own number, from 2 to 6, to pick what it builds. The
        // cast fails with ClassCastException if it returns a different type. Koin runs these
        // lambdas only when the type is first resolved.
        module.single<AndroidWechatAuthProvider> { ContextDefinition(context, 2)(this, it) as AndroidWechatAuthProvider }
        // PlatformCallbackSink is not a separate object. It resolves to the
        // AndroidWechatAuthProvider single, so both types hand out the same instance.
        module.single<PlatformCallbackSink> { get<AndroidWechatAuthProvider>() }
        module.single<AndroidPushRegistrationCoordinator> { ContextDefinition(context, 3)(this, it) as AndroidPushRegistrationCoordinator }
        module.single<WordsDatabase> { ContextDefinition(context, 4)(this, it) as WordsDatabase }
        module.single<DictionaryDatabase> { ContextDefinition(context, 5)(this, it) as DictionaryDatabase }
        module.single<AndroidDictionaryDatabasePackageInstaller> {
            ContextDefinition(context, 6)(this, it) as AndroidDictionaryDatabasePackageInstaller
        }
    }
}
