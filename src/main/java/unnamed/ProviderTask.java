/*
 * Supplies a value built from two other providers, and kind picks what is built. Kind 0 gives a
 * set that holds one Adapter for the user account, or an empty set. Any other kind reads WebView
 * cookies off the caller's thread under a one-second timeout and returns that future with
 * exception handling attached.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ProviderTask implements Provider2 {
    public final int kind;
    public final Provider2 primary;
    public final Provider2 secondary;

    public ProviderTask(Provider2 primary, Provider2 secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        // Every kind other than 0 takes the default branch.
        switch (this.kind) {
            case 0: {
                UserAccount userAccount = (UserAccount) this.primary.get();
                Executor2 defaultExecutor = ServiceExecutors.DEFAULT;
                TinkKeyHelper.requireReturn(defaultExecutor);
                // The JSONObject from secondary only decides whether the set is empty; its
                // contents are not read here.
                Set set = ((JSONObject) this.secondary.get()) == null ? Collections.EMPTY_SET : Collections.singleton(new Adapter(userAccount, defaultExecutor));
                TinkKeyHelper.requireReturn(set);
                return set;
            }
            default: {
                Settings2 settings2 = (Settings2) this.primary.get();
                // context is fetched from secondary but not used further in this branch.
                Context context = (Context) this.secondary.get();
                CookieManager cookieManager = App.instance.cookieHolder.getCookieManager();
                CookieCallable cookieCallable = new CookieCallable(0, cookieManager);
                ListeningExecutor executor = settings2.executor;
                LoadResults defaultResults = Settings2.DEFAULT_RESULTS;
                List list = Collections.EMPTY_LIST;
                // The cookie read runs on settings2's executor, so get returns without waiting for
                // it.
                ListenableFuture2 cookieFuture = executor.submit(cookieCallable);
                ScheduledExecutorService scheduler = settings2.scheduler;
                // If the cookie read takes longer than one second, the timed future ends without
                // the cookie; the scheduler enforces the limit.
                ListenableFuture2 timedFuture = FutureUtils.withTimeout(cookieFuture, 1L, TimeUnit.SECONDS, scheduler);
                CookieSource cookieSource = CookieSource.WEBVIEW_COOKIE;
                RequestExecutor request = new RequestExecutor(settings2, cookieSource, null, defaultResults, list, timedFuture);
                FallbackHandler fallbackHandler = new FallbackHandler(1);
                ListeningExecutor requestEnvironment = request.settings.executor;
                // Any Exception from the timed read goes to FallbackHandler(1) on the same
                // executor, so the returned future carries its result in place of the failure.
                ListenableFuture2 catchingFuture = FutureUtils.catching(request.future, Exception.class, fallbackHandler, requestEnvironment);
                ListenableFuture2 fallback = request.fallback;
                List items = request.items;
                Settings2 settings = request.settings;
                Object source = request.source;
                String key = request.key;
                // The second request copies every field of the first and only swaps in the
                // exception-handling future, which execute then returns.
                return new RequestExecutor(settings, source, key, fallback, items, catchingFuture).execute();
            }
        }
    }

    /** Stand-in for the ad SDK's internals: where a request's signal comes from. */
    public enum CookieSource {
        WEBVIEW_COOKIE
    }

    /**
     * Stand-in for the ad SDK's internals: one cookie-signal request (its settings, source, key,
     * fallback result, items and the future that reads the cookie); execute answers that future.
     */
    public static final class RequestExecutor {
        public final Settings2 settings;
        public final Object source;
        public final String key;
        public final ListenableFuture2 fallback;
        public final List items;
        public final ListenableFuture2 future;

        public RequestExecutor(Settings2 settings, Object source, String key, ListenableFuture2 fallback, List items, ListenableFuture2 future) {
            this.settings = settings;
            this.source = source;
            this.key = key;
            this.fallback = fallback;
            this.items = items;
            this.future = future;
        }

        /**
         * Starts nothing itself; it hands back the future given to the constructor.
         */
        public ListenableFuture2 execute() {
            return future;
        }
    }
}
