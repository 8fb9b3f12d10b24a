package com.zeus.gmc.sdk.mobileads.dynamicstyle.exception

/** A dynamic style whose version is newer than the renderer supports. */
class VersionNotSupportException(message: String) : Exception(message)
