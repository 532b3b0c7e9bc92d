package unnamed;

/** Stand-in for the ad SDK's internals: the event an ad's playback stops with. No ad is ever really loaded. */
public final class StopEvent {
}
