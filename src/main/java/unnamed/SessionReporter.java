package unnamed;

/**
 * Stand-in for the ad SDK's session reporter, whose reporting service is not rebuilt here: a built
 * session is logged at debug level and sent nowhere.
 */
public final class SessionReporter {
    public void report(Object session) {
        AdsLogBase.debug("Ad session ended (no ad service to report to): " + session);
    }
}
