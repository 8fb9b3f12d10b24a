// Stand-in for the fusion SDK's landing page dialog settings, handed to the page in its Intent.
package com.dalrilor.fusion;

import java.io.Serializable;

public class LpOptimizeModule implements Serializable {
    public String dialogImageUrl;
    public int dialogSwitch, hasMask, dialogMode, dialogType, retryMode, retryLimit, autoJumpType, autoJumpDelay;

    public String getDialogImageUrl() { return dialogImageUrl; }
    public int getDialogSwitch() { return dialogSwitch; }
    public int getHasMask() { return hasMask; }
    public int getDialogMode() { return dialogMode; }
    public int getDialogType() { return dialogType; }
    public int getRetryMode() { return retryMode; }
    public int getRetryLimit() { return retryLimit; }
    public int getAutoJumpType() { return autoJumpType; }
    public int getAutoJumpDelay() { return autoJumpDelay; }
}
