package unnamed;

/** Stand-in for the ad SDK's internals: the request an ad load belongs to (AdLoadCallable takes it and reads nothing from it). */
public final class AdRequestParams {
}
