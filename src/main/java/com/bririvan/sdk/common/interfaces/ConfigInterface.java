/*
 * Exposes the SDK's mode code, version string, and debug and log switches.
 */
package com.bririvan.sdk.common.interfaces;

public interface ConfigInterface {
    int getModeCode();

    String getSdkVersion();

    boolean isDebug();

    boolean isShowLog();
}
