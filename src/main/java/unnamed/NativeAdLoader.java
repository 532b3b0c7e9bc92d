package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's native ad loader, whose service is not rebuilt here: it holds what its
 * listener (NativeAdListener) reads: the response parser handed to each response, the executors,
 * the session reporter and the ad context's event sink. No ad service: nothing is loaded through it.
 */
public final class NativeAdLoader {
    public final State state = new State();
    public final Executors executors = new Executors();
    public final SessionReporter reporter = new SessionReporter();
    public final AdContext adContext = new AdContext();

    /** The loader's state: the parser that parses each response. */
    public static final class State {
        public ResponseParser responseParser;
    }

    /** The executors the loader posts to. */
    public static final class Executors {
        public Executor uiExecutor() {
            return ServiceExecutors.uiExecutor;
        }
    }

    /** Where the loader's ad events go; without an ad service none is listening. */
    public static final class AdContext {
        public AdEventSink adEventSink = () -> AdsLogBase.debug("Native ad event: no ad service listens.");
    }
}
