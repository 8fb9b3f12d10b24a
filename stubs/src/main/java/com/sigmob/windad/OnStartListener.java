// Stand-in for the Sigmob SDK's start callback (not served by any registry).
package com.sigmob.windad;

public interface OnStartListener {
    void onStartFail(String message);

    void onStartSuccess();
}
