package unnamed;

/**
 * Stand-in for a parcel type of the Google Mobile Ads SDK (not served, not rebuilt): the ad request's content options, as
 * AdRequestOptions carries them from its builder. No request is built here, so none is made and
 * no member is read.
 */
public final class ContentLocator {
}
