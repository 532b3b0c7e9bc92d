package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The ad SDK's process-wide services that its classes reach through instance (or INSTANCE): the
 * clock, the shared services, the exception reporters and the looper the remote-service clients run on. Stand-in where
 * the service is the ad SDK's own: the reporters log and report nowhere (AdExceptionReporter).
 */
public final class App {
    public static final App instance = new App();
    public static final App INSTANCE = instance;

    public final Clock clock = DefaultClock.getInstance();
    public final Clock timeSource = clock;
    public final AdExceptionReporter errorReporter = AdExceptionReporter.get(null);
    public final AdExceptionReporter exceptionReporter = errorReporter;
    /** The reporter with the app context it was first given (null before any), as the ad SDK's environment. */
    public final AdExceptionReporter environment = errorReporter;
    public final AppInfoReporter reporter = new AppInfoReporter();
    public final AdLooper looperProvider = new AdLooper();
    public final AdLooper looperManager = looperProvider;
    public final AdLooper looperSource = looperProvider;
    public final AdServices services = new AdServices();
    public final ContextProvider.Factory contextProvider = new ContextProvider.Factory();
    public final CookieLogger cookieLogger = new CookieLogger();
    public final CookieLogger logger = cookieLogger;
    public final CookieLogger deviceHelper = cookieLogger;
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    /** The SDK's shared helpers (CsiReporterTask reaches them here). */
    public final SharedUtils sharedUtils = new SharedUtils();
    /** Tells its listeners when the app goes to and comes back from the background (PausableScheduler). */
    public final ForegroundTracker foregroundTracker = new ForegroundTracker();
    /** The API-level helper that hands out the WebView CookieManager (the chain's last class). */
    public final CookieManagerProvider cookieHolder = new DefaultAdapter2();
    /** The same API-level helper as the web view makers reach it (WebViewSupplier2 only checks that it is there). */
    public final CookieManagerProvider webViewSupport = cookieHolder;
    /** The maker of ad web views (NativeOmidViewFactory). */
    public final WebViewFactory factory = new WebViewFactory();
    /** The ad SDK's own resources (InterstitialCloseButton's close drawables). */
    public final AdResources resourceProvider = new AdResources();
    /** The SDK's own injector that ProviderFactory2's kind 1 hands on; the SDK is not rebuilt, so none. */
    public final Object injector = null;

    private App() {
    }

    /**
     * The ad SDK's own resources, loaded with its module. The SDK is not rebuilt here, so there are
     * none: getResources gives null, and its callers fall back to the platform's resources.
     */
    public static final class AdResources {
        public android.content.res.Resources getResources() {
            return null;
        }
    }

    /** The background looper of the ad service clients, started on first use. */
    public static final class AdLooper {
        private HandlerThread thread;

        public synchronized Looper getLooper() {
            if (thread == null) {
                thread = new HandlerThread("AdLooper");
                thread.start();
            }
            return thread.getLooper();
        }
    }
}
