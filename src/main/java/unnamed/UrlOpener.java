package unnamed;

/** Stand-in for the ad SDK's internals: opens an ad's click URL (with the referrer and listener it is given, null when none). */
public interface UrlOpener {
    void open(String url, Object referrer, Object listener);
}
