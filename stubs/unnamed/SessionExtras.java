package unnamed;

/**
 * Stand-in for a parcel type of the Google Mobile Ads SDK (not served, not rebuilt): what the
 * mediation adapter's binder interface (RemoteSessionService.getExtras) answers. The stand-in
 * adapter (MediationAdapterStub) refuses every call, so no instance is made and no member is read.
 */
public final class SessionExtras {
}
