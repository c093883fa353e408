package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves. It is an ad
 * service: it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing
 * is shown.
 */
public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private boolean videoSoundEnable = true;

    @Override
    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }
}
