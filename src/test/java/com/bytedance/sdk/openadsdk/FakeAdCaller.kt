package com.bytedance.sdk.openadsdk

import android.content.Context
import android.content.Intent
import guard.IntentGuard

/** Test helper: asks IntentGuard from a frame inside an ad SDK package. */
object FakeAdCaller {
    /**
     * Returns the guard's verdict unchanged, so tests assert on it directly.
     */
    fun start(context: Context, intent: Intent): Boolean = IntentGuard.canStart(context, intent)
}
