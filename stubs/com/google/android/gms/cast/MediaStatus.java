package com.google.android.gms.cast;

/**
 * Stand-in for the Cast SDK's MediaStatus (play-services-cast, not served): the state that a
 * receiver reports for its media session.
 */
public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;

    private final MediaInfo mediaInfo;
    private final int playerState;
    private final long[] activeTrackIds;

    public MediaStatus(MediaInfo mediaInfo, int playerState, long[] activeTrackIds) {
        this.mediaInfo = mediaInfo;
        this.playerState = playerState;
        this.activeTrackIds = activeTrackIds;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }
}
