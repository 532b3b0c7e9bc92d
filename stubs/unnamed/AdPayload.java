package unnamed;

/** Stand-in for the ad SDK's internals: a loaded ad's payload (AdVideoHolder.getPayload); no ad is ever loaded, so none is made. */
public final class AdPayload {
}
