// Stand-in for the Kuaishou ad SDK's video play settings value.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsVideoPlayConfig {
    private boolean videoSoundEnable = true, showLandscape;

    public void setVideoSoundEnable(boolean enable) { videoSoundEnable = enable; }
    public void setShowLandscape(boolean landscape) { showLandscape = landscape; }
    @Override public boolean isVideoSoundEnable() { return videoSoundEnable; }
    @Override public boolean isShowLandscape() { return showLandscape; }
}
