/*
 * Immutable holder that pairs a source range, a callback and a string key for one playback
 * request, with seeking and pausing always allowed.
 */
package unnamed;

public final class PlaybackRequest {
  public final AttrValueRange source;

  public final PlaybackCallback callback;

  public final boolean allowSeek;

  public final boolean allowPause;

  public final String key;

  public PlaybackRequest(AttrValueRange source, PlaybackCallback callback, String key) {
    this.allowSeek = true;
    this.allowPause = true;
    this.source = source;
    this.callback = callback;
    this.key = key;
  }
}
