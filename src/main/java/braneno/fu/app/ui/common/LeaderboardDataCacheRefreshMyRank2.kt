@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package braneno.fu.app.ui.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of the four-argument LeaderboardDataCache.refreshMyRank.
internal class LeaderboardDataCacheRefreshMyRank2(private val cache: LeaderboardDataCache, completion: Continuation<Any?>?): ContinuationImpl(completion){ var label : Int = 0; var result : Any? = null; var savedInt0 : Int = 0; var savedObject0 : Any? = null; var savedObject1 : Any? = null; var savedObject2 : Any? = null; var savedObject3 : Any? = null; var savedObject4 : Any? = null; var savedObject5 : Any? = null; var savedObject6 : Any? = null; override fun invokeSuspend(result: Any?): Any?{ this.result = result; this.label = this.label or Int.MIN_VALUE; return cache.refreshMyRank(null, null, null, null, this) } }
