package unnamed;

/**
 * A stand-in for the ad SDK's completion of a loaded ad request (the SDK is not rebuilt here): what
 * a RequestQueue keeps as its accepted result and completes when a late result comes in
 * (complete()), and what OnceCompletion completes at most once with a cause. Nothing here
 * implements it; no ad loads.
 */
public interface Completion {
    void complete();

    void complete(Throwable cause);
}
