package unnamed;

/** A stand-in for the ad SDK's internals: a callback handle an ad manager is given (AdManagerBase N0). Only its type stands here; no ad is ever really loaded. */
public interface CallbackHandle {
}
