package unnamed;

/** A stand-in for the ad SDK's internals: a registry an ad manager is given (AdManagerBase t3). Only its type stands here; no ad is ever really loaded. */
public interface Registry {
    /** A stand-in for the ad SDK's internals: an empty registry entry (DispatchTask4 kind 15 supplies a new one); it holds nothing. */
    final class Entry {
        public Entry() {
        }
    }
}
