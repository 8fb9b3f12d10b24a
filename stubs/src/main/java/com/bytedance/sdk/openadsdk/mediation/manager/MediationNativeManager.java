// Stand-in for GroMore's MediationNativeManager: whether a feed ad renders itself (express).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {
    boolean isExpress();
}
