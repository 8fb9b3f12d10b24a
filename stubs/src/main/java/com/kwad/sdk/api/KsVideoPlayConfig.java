// Stand-in for the Kuaishou ad SDK's video play settings.
package com.kwad.sdk.api;

public interface KsVideoPlayConfig {
    boolean isVideoSoundEnable();
    boolean isShowLandscape();

    class Builder {
        private boolean videoSoundEnable = true, showLandscape;

        public Builder videoSoundEnable(boolean enable) { videoSoundEnable = enable; return this; }
        public Builder showLandscape(boolean landscape) { showLandscape = landscape; return this; }

        public KsVideoPlayConfig build() {
            com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl config = new com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl();
            config.setVideoSoundEnable(videoSoundEnable);
            config.setShowLandscape(showLandscape);
            return config;
        }
    }
}
