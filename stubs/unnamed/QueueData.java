package unnamed;

/**
 * Stand-in for a parcel type of the Google Mobile Ads SDK (not served, not rebuilt): the argument
 * that the mediation adapter's binder interface takes in RemoteSessionService.setQueue. The
 * stand-in adapter (MediationAdapterStub) refuses every call, so no member is read.
 */
public final class QueueData {
}
