package unnamed;

/** A stand-in for the ad SDK's internals: an event hook an ad manager is given (AdManagerBase f1). Only its type stands here; no ad is ever really loaded. */
public interface EventHook {
}
