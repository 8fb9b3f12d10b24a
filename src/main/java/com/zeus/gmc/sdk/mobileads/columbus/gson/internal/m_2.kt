package com.zeus.gmc.sdk.mobileads.columbus.gson.internal

/** Creates a new instance of a type (the SDK's Gson object constructor). */
fun interface m_2 {
    /**
     * May return null.
     */
    fun d(): Any?
}
