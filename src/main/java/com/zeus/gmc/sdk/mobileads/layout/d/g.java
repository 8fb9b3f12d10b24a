package com.zeus.gmc.sdk.mobileads.layout.d;

/** The loading drawable's style settings (obfuscated SDK class); the drawable keeps one but reads none of it yet. */
public final class g {
}
