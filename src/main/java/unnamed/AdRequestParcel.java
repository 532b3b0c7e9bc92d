package unnamed;

/** Stand-in for the ad SDK's internals: the parcel of one ad request that AdFetchTask hands to the HTTP client. */
public final class AdRequestParcel {
}
