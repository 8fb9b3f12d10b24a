/*
 * Turns an integer kind into one of several two-argument functions, so one class can serve as many
 * different lambdas. Kinds 0 to 16 take a Koin Scope and ParametersHolder and build a data-layer
 * object, getting its collaborators from the scope: key-value stores, token handling, HTTP APIs
 * that share a scope-provided HttpClient and HttpRequestBuilder2, and that client itself. Kinds 17
 * to 27, and every kind other than 0 to 28, take a Composer and a change mask and emit fixed UI,
 * skipping when the mask allows. Kind 28 takes an index and a RootMapNode and returns the node's
 * root. The kind is fixed at construction, so each instance always acts as the same single
 * function.
 */
package braneno.fu.app.data.local.keyvalue

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import theme.colorOf
import braneno.app.data.local.db.dao.ConnectionAction
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorAvatarUploadApi
import braneno.app.data.remote.api.KtorPaymentApi
import braneno.app.data.remote.api.KtorRemoteConfigApi
import braneno.app.data.remote.api.KtorUserInteractionApi
import braneno.app.data.remote.api.KtorUserSyncApi
import braneno.app.data.remote.api.KtorWordApi
import braneno.app.data.remote.api.UserApi
import braneno.fu.app.data.remote.http.ApiBaseUrlProvider
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.remote.http.BaseUrlProvider
import braneno.fu.app.data.remote.http.BaseUrlProviderImpl
import braneno.fu.app.data.remote.http.ClientConfigurer
import braneno.fu.app.data.remote.http.HttpDefaults
import braneno.fu.app.data.remote.http.HttpRequestBuilder2
import braneno.fu.app.data.remote.http.NetworkConfig
import braneno.fu.app.domain.config.RuntimeConfigStore
import braneno.app.ui.feature_profile.ProfileFragmentPreview
import braneno.app.ui.feature_review.RootMapNode
import braneno.app.ui.feature_study.sub_study.ConceptCard
import braneno.app.ui.feature_study.sub_study.ConceptItem
import braneno.fu.app.ui.feature_study.sub_study.StudyContent

// Composable calls need a composition context; run them against the supplied composer.
@Suppress("UNCHECKED_CAST")
private fun Composer.runComposable(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}

/**
 * The (Any?, Any?) -> Any? shape fits both a Koin definition (Scope, ParametersHolder) and a
 * composable body (Composer, Int), so each branch casts its arguments before use. If a caller
 * passes the wrong types for the kind, the cast throws ClassCastException instead of returning a
 * value.
 */
class ModuleLambdaDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each call picks its branch from kind alone, so the same instance gives the same kind of
     * result every time. Any value not listed, negative ones included, falls to the else branch
     * and is treated as a composable.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            // The ParametersHolder is cast but never read in kinds 0 to 16, so any parameters a
            // caller passes when resolving have no effect on what is built.
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // The named("app_kv_store") qualifier picks the MmkvStore bound under that name, not
            // an unqualified one. If nothing is bound under that qualifier, Scope.get throws when
            // this definition is resolved.
            SharedWordPositionStore(scope.get<MmkvStore>(named("app_kv_store")))
        }
        1 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // Kinds 1 and 2 both depend on whatever SharedAppKVManager the scope supplies, so they
            // read and write through the same manager only if that binding is shared.
            RootReviewProgressStore(scope.get<SharedAppKVManager>())
        }
        2 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // TokenManager is in turn needed by kind 14, so resolving AuthTokenProvider also
            // resolves this definition and SharedAppKVManager through it.
            TokenManager(scope.get<SharedAppKVManager>())
        }
        3 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // Resolving this resolves UserApi (kind 4), which in turn needs HttpClient (kind 13),
            // so the whole HTTP stack must be resolvable first.
            ContentSessionKeyManager(scope.get<UserApi>())
        }
        4 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // Kinds 4, 5, 7, 9, 10, 11, 15 and 16 all get the HttpClient and HttpRequestBuilder2
            // from the scope in the same way, so they share whatever client and builder instances
            // the scope returns.
            UserApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        5 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            KtorWordApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        6 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            val networkConfig: NetworkConfig = scope.get<NetworkConfig>()
            // The base URL provider here is made locally rather than taken from the scope's
            // BaseUrlProvider binding, so this client's base URL does not come from the provider
            // kind 13 resolves.
            val baseUrlProvider = BaseUrlProviderImpl()
            val clientConfigurer = ClientConfigurer(baseUrlProvider)
            val defaults: Json = HttpDefaults.json
            // This remote-config API gets its own HttpClient, built like the one in kind 13 but
            // with the local configurer, and a null second argument where the other APIs take an
            // HttpRequestBuilder2.
            KtorRemoteConfigApi(HttpClient(OkHttp) { ConnectionAction(20, networkConfig, clientConfigurer)(this) }, null)
        }
        7 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            KtorUserSyncApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        8 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // Built with no dependencies, so kinds 6 and 13 can resolve it before anything else is
            // in place.
            NetworkConfig()
        }
        9 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            KtorUserInteractionApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        10 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            KtorPaymentApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        11 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            KtorAvatarUploadApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        12 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // Wraps the scope's RuntimeConfigStore, so the base URL it supplies is whatever that
            // store holds when asked.
            ApiBaseUrlProvider(scope.get<RuntimeConfigStore>())
        }
        13 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            val networkConfig: NetworkConfig = scope.get<NetworkConfig>()
            // The configurer is built on the BaseUrlProvider the scope returns, so every request
            // made through this client takes its base URL from that binding.
            val apiBaseUrlProvider: BaseUrlProvider = scope.get<BaseUrlProvider>()
            val clientConfigurer = ClientConfigurer(apiBaseUrlProvider)
            val defaults: Json = HttpDefaults.json
            // The config block runs ConnectionAction with 20, the scope's NetworkConfig and the
            // configurer, applied to the OkHttp client config. This client is the one kinds 4, 5,
            // 7, 9, 10, 11, 15 and 16 share when they request an HttpClient.
            HttpClient(OkHttp) { ConnectionAction(20, networkConfig, clientConfigurer)(this) }
        }
        14 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            // Depends on TokenManager, so any token it provides comes from the store kind 2 wraps.
            AuthTokenProvider(scope.get<TokenManager>())
        }
        15 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            KtorAuthApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        16 -> {
            val scope: Scope = arg1 as Scope
            val it: ParametersHolder = arg2 as ParametersHolder
            KtorAchievementApi(scope.get<HttpClient>(), scope.get<HttpRequestBuilder2>())
        }
        17 -> {
            // From here on, arg2 is the change mask that composable bodies receive, not a
            // parameter holder.
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            // The low two bits equal to 2 mean the caller reports nothing changed, so the first
            // argument is false: changed = 2 gives 2 and 3 = 2, so false; changed = 3 gives 3, so
            // true. Bit 0 is passed separately, and the composer decides from both whether the
            // body must run.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Trace start and end are each guarded by the same check, so they stay paired only
                // if tracing does not switch on or off mid-body.
                if (isTraceInProgress()) {
                    traceEventStart(-500162222, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$LearningSettingsScreenKt.lambda\$-500162222.<anonymous> (LearningSettingsScreen.kt:714)")
                }
                // The text colour comes from colorOf applied to the current MaterialTheme colour
                // scheme, so it follows theme changes on recomposition.
                composer.runComposable {
                    Text("调整学习计划", color = colorOf(MaterialTheme.colorScheme), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When execution is skipped, the composer moves past this group's stored content,
                // so the nodes it emitted before stay as they were.
                composer.skipToGroupEnd()
            }
            // Composable branches always return Unit, while kinds 0 to 16 and 28 return the built
            // object.
            Unit
        }
        18 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(129991156, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileFragmentKt.lambda\$129991156.<anonymous> (ProfileFragment.kt:440)")
                }
                composer.runComposable { Text("修改用户名") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-119933563, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileFragmentKt.lambda\$-119933563.<anonymous> (ProfileFragment.kt:450)")
                }
                composer.runComposable { Text("用户名") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2053323675, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileFragmentKt.lambda\$-2053323675.<anonymous> (ProfileFragment.kt:836)")
                }
                // Kinds 20 and 21 emit the same preview content and differ only in their trace key
                // and label.
                composer.runComposable { ProfileFragmentPreview() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1021696799, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileFragmentKt.lambda\$1021696799.<anonymous> (ProfileFragment.kt:842)")
                }
                // Identical to kind 20 apart from its trace identity.
                composer.runComposable { ProfileFragmentPreview() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(646665996, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileSettingsNotificationScreenKt.lambda\$646665996.<anonymous> (ProfileSettingsNotificationScreen.kt:599)")
                }
                // Kinds 22 to 27 each emit one fixed Text with no state, so their output only
                // changes if the theme or locale around them does.
                composer.runComposable { Text("支持 http/https、本地相册 URI，留空则恢复默认头像") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1926971690, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileSettingsNotificationScreenKt.lambda\$-1926971690.<anonymous> (ProfileSettingsNotificationScreen.kt:548)")
                }
                composer.runComposable { Text("修改用户名", fontWeight = FontWeight.SemiBold) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1391276431, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileSettingsNotificationScreenKt.lambda\$-1391276431.<anonymous> (ProfileSettingsNotificationScreen.kt:556)")
                }
                composer.runComposable { Text("用户名") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-207622998, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileSettingsNotificationScreenKt.lambda\$-207622998.<anonymous> (ProfileSettingsNotificationScreen.kt:588)")
                }
                composer.runComposable { Text("修改头像地址", fontWeight = FontWeight.SemiBold) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(238880121, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileSettingsNotificationScreenKt.lambda\$238880121.<anonymous> (ProfileSettingsNotificationScreen.kt:596)")
                }
                composer.runComposable { Text("头像 URL") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1800583366, changed, -1, "braneno.fu.app.ui.feature_profile.ComposableSingletons\$ProfileSettingsNotificationScreenKt.lambda\$-1800583366.<anonymous> (ProfileSettingsNotificationScreen.kt:597)")
                }
                composer.runComposable { Text("https://example.com/avatar.png") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            // The index is only type-checked and then ignored, so the result depends on the node
            // alone. A non-Int first argument still throws.
            arg1 as Int
            val node: RootMapNode = arg2 as RootMapNode
            // Returns the node's root as is, with no copy or lookup; the same node always gives
            // the same root.
            node.root
        }
        else -> {
            // Every kind that is not explicitly listed ends up here, so a wrong kind renders this
            // concept list rather than failing.
            val composer: Composer = arg1 as Composer
            val changed: Int = arg2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-991570737, changed, -1, "braneno.fu.app.ui.feature_study.sub_study.ComposableSingletons\$WordDecryptionConceptComponentsKt.lambda\$-991570737.<anonymous> (WordDecryptionConceptComponents.kt:32)")
                }
                // Cards are emitted in the order of StudyContent.wordParts, and an empty list
                // emits nothing but the surrounding group.
                StudyContent.wordParts.forEachIndexed { index, item ->
                    composer.runComposable { ConceptCard(item as ConceptItem) }
                    // A spacer goes only between cards: with three parts, indices 0 and 1 get a 10
                    // dp spacer after their card and index 2 does not.
                    if (index < StudyContent.wordParts.lastIndex) {
                        // Both outcomes open a replace group, each with its own key, so when an
                        // item moves between last and not-last the composer swaps the group's
                        // content instead of mismatching slots.
                        composer.startReplaceGroup(-2013237492)
                        composer.runComposable { Spacer(modifier = Modifier.height(10.dp)) }
                    } else {
                        // The last item still opens an empty group so that every iteration has the
                        // same start and end structure.
                        composer.startReplaceGroup(2014186591)
                    }
                    // Closes whichever group was opened above; leaving it out would unbalance the
                    // group stack for every later item.
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the whole list at once, so none of the cards or spacers are recomposed
                // when the mask allows skipping.
                composer.skipToGroupEnd()
            }
            // Unit is returned whether or not the body ran, so callers cannot tell a skip from a
            // full run by the result.
            Unit
        }
    }
}
