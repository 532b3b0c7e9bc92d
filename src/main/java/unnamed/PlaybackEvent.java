package unnamed;

/** An event that a playback sync session hands its listeners (DispatchFunction3 kind 1 only checks the session's generation). */
public final class PlaybackEvent {
}
