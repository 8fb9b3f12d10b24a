@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package braneno.fu.app.ui.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the three-argument LeaderboardDataCache.refreshMyRank.
internal class LeaderboardDataCacheRefreshMyRank1(private val cache: LeaderboardDataCache, completion: Continuation<Any?>?): ContinuationImpl(completion){ var label : Int = 0; var result : Any? = null; var savedObject0 : Any? = null; var savedObject1 : Any? = null; var savedObject2 : Any? = null; override fun invokeSuspend(result: Any?): Any?{ this.result = result; this.label = this.label or Int.MIN_VALUE; return cache.refreshMyRank(null, null, null, this) } }
