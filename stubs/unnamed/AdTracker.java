package unnamed;

/** Stand-in for the ad SDK's internals: one image asset of a custom native template. */
public final class AdTracker {
}
