/*
 * Builds the Android-specific Koin modules from a Context. The first module binds platform
 * implementations to shared types and wires push registration. The second module registers
 * database providers and installers as lazily created singletons.
 */
package app.di

import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.module
import braneno.catalog.app.data.local.db.AndroidDictionaryDatabasePackageInstaller
import braneno.catalog.app.data.local.db.DictionaryDatabaseBuilder
import braneno.catalog.app.data.local.db.EmptyHolder
import braneno.catalog.app.data.local.db.WordsDatabaseProvider
import braneno.app.data.remote.api.KtorAuthApi
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.ads.app.platform.AndroidWechatAuthProvider
import braneno.ads.app.platform.PlatformCallbackSink
import braneno.app.ui.common.AndroidLeaderboardAvatarCache
import braneno.app.ui.common.CommonUiTag

fun platformModules(context: Context): List<Module> = listOf(
    module {
        // Binds the application context rather than the one passed in, so an injected Context is
        // never tied to an Activity's lifetime.
        single<Context> { context.applicationContext }
        single<CommonUiTag> { AndroidLeaderboardAvatarCache(context.applicationContext) }
        single<PlatformCallbackSink> { AndroidWechatAuthProvider(context.applicationContext) }
        // The second constructor argument is resolved by type inference from the graph, so some
        // loaded module must provide it or resolution fails.
        single { AndroidPushRegistrationCoordinator(context.applicationContext, get<KtorAuthApi>(), get()) }
    },
    module {
        single { WordsDatabaseProvider.getDatabase(context) }
        single { EmptyHolder() }
        single { DictionaryDatabaseBuilder.create(context) }
        single { AndroidDictionaryDatabasePackageInstaller(context) }
    },
)
