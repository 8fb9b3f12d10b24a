/*
 * Adapts a set of unrelated single-argument calls to one function type, (Any?) -> Any?, so one
 * class can stand in for many different lambdas. Each instance fixes an index when it is
 * constructed. Every invoke then routes its argument to the branch for that index, casts the
 * argument to the type that branch expects, and returns that branch's result. Instances share no
 * state, and no call depends on an earlier one.
 */
package com.pelsaza.renderer

import android.content.Context
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.isCtrlPressed
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.http.URLBuilder
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition

/**
 * index is read on every call and never changes. Values 0 through 28 each pick their own branch.
 * Any other value, negative or 29 and above, reaches the else branch, so index 40 behaves exactly
 * like index 29.
 */
class FunctionDispatcher(val index: Int) : (Any?) -> Any? {
    /**
     * No cast is checked against index, so an argument of the wrong type for the chosen branch
     * throws ClassCastException. A null p1 fails every cast to a non-nullable type. Branch 1
     * ignores p1, and branches 5, 7 and 18 pass it on without a cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Returns true only when Ctrl is held in the event's keyboard modifiers, the same test
            // that ViewerConfig.zoomConditionDesktop applies.
            0 -> (p1 as PointerEvent).keyboardModifiers.isCtrlPressed
            1 -> Unit
            2 -> BeanDefinition.a(p1 as KClass<*>)
            3 -> ProcessTextApi23Impl.a(p1 as Context)
            4 -> HttpClient.b(p1 as HttpClient)
            5 -> HttpClientConfig.h(p1)
            6 -> HttpClientConfig.c(p1 as HttpClientEngineConfig)
            7 -> HttpClientConfig.a(p1)
            8 -> HttpClientJvmKt.a(p1 as HttpClientConfig<*>)
            9 -> HttpClientKt.b(p1 as HttpClientConfig<*>)
            10 -> HttpClientEngineFactory.a(p1 as HttpClientEngineConfig)
            11 -> OkHttpConfig.a(p1 as OkHttpClient.Builder)
            12 -> OkHttpEngine.i(p1 as OkHttpClient)
            13 -> BodyProgressKt.a(p1 as ClientPluginBuilder<*>)
            14 -> DefaultRequest.DefaultRequestBuilder.a(p1 as URLBuilder)
            15 -> DoubleReceivePluginKt.a(p1 as ClientPluginBuilder<*>)
            16 -> DoubleReceivePluginKt.c(p1 as ClientPluginBuilder<*>)
            17 -> HttpCallValidatorKt.a(p1 as ClientPluginBuilder<*>)
            18 -> HttpClientPlugin.a(p1)
            19 -> HttpPlainTextKt.a(p1 as ClientPluginBuilder<*>)
            20 -> HttpRedirectKt.a(p1 as ClientPluginBuilder<*>)
            21 -> HttpRequestLifecycleKt.c(p1 as ClientPluginBuilder<*>)
            22 -> HttpRequestRetryKt.a(p1 as ClientPluginBuilder<*>)
            23 -> HttpTimeoutKt.a(p1 as ClientPluginBuilder<*>)
            24 -> UserAgentKt.a(p1 as UserAgentConfig)
            25 -> UserAgentKt.c(p1 as ClientPluginBuilder<*>)
            26 -> UserAgentKt.b(p1 as UserAgentConfig)
            27 -> ContentNegotiationKt.b(p1 as ContentNegotiationConfig.ConverterRegistration)
            28 -> ContentNegotiationKt.a(p1 as ClientPluginBuilder<*>)
            else -> LoggingKt.g(p1 as LoggingConfig)
        }
    }
}
