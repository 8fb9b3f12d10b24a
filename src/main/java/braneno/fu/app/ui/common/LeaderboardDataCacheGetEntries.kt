@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package braneno.fu.app.ui.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import braneno.app.data.remote.api.LeaderboardResponseDto

// Continuation state of LeaderboardDataCache.getEntries; yields the response entries or an empty list.
internal class LeaderboardDataCacheGetEntries(private val cache: LeaderboardDataCache, completion: Continuation<Any?>?): ContinuationImpl(completion){ var label : Int = 0; var result : Any? = null; var savedInt0 : Int = 0; var savedObject0 : Any? = null; var savedObject1 : Any? = null; var savedObject2 : Any? = null; var savedObject3 : Any? = null; override fun invokeSuspend(result: Any?): Any?{ this.result = result; this.label = this.label or Int.MIN_VALUE; return cache.getEntries(null, null, null, null, 0, this) } }
