package unnamed;

/** Where a playback request was opened from; the VOD player's item menu opens one. */
public enum RequestOrigin {
    VOD_PLAYER
}
