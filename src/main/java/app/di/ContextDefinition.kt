/*
 * Supplies Koin definitions from one Android context. invoke receives the Koin scope and
 * parameters and, by a fixed kind code, returns the context, its application context, or a
 * provider or database built from the application context. Kind 3 pulls its two dependencies from
 * the scope, and kind 5 keeps a single shared dictionary database.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import braneno.catalog.app.data.local.db.AndroidDictionaryDatabasePackageInstaller
import braneno.catalog.app.data.local.db.DictionaryDatabase
import braneno.catalog.app.data.local.db.DictionaryDatabaseBuilder
import braneno.catalog.app.data.local.db.WordsDatabaseProvider
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.data.remote.api.KtorAuthApi
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.ads.app.platform.AndroidWechatAuthProvider

class ContextDefinition(val appContext: Context, val kind: Int) : Function2<Any?, Any?, Any?> {
    // Builds the Koin definition selected by kind from the captured context.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val b = appContext
        val scope = p1 as Scope
        val holder = p2 as ParametersHolder
        when (kind) {
            // Kind 0 returns the context as given. Every kind from 1 on uses the application
            // context instead.
            0 -> return b
            1 -> return b.applicationContext
            2 -> return AndroidWechatAuthProvider(b.applicationContext)
            3 -> return AndroidPushRegistrationCoordinator(b.applicationContext, scope.get(KtorAuthApi::class, null, null) as KtorAuthApi, scope.get(SharedAppKVManager::class, null, null) as SharedAppKVManager)
            4 -> return WordsDatabaseProvider.getDatabase(b)
            5 -> {
                // Double-checked creation of the shared dictionary database
                var database: DictionaryDatabase? = DictionaryDatabaseBuilder.instance
                // The unlocked read skips locking once the instance exists. The second read inside
                // the lock stops two threads that both saw null from each creating a database.
                if (database == null) {
                    synchronized(DictionaryDatabaseBuilder) {
                        database = DictionaryDatabaseBuilder.instance
                        if (database == null) {
                            database = DictionaryDatabaseBuilder.create(b.applicationContext)
                            DictionaryDatabaseBuilder.instance = database
                        }
                    }
                }
                return database
            }
            else -> return AndroidDictionaryDatabasePackageInstaller(b.applicationContext)
        }
    }
}
