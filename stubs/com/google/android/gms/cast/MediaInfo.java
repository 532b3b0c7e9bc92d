package com.google.android.gms.cast;

import java.util.List;

/**
 * Stand-in for the Cast SDK's MediaInfo (play-services-cast, not served): the media item that a
 * receiver plays, with its tracks.
 */
public class MediaInfo {
    private final List<MediaTrack> mediaTracks;

    public MediaInfo(List<MediaTrack> mediaTracks) {
        this.mediaTracks = mediaTracks;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }
}
