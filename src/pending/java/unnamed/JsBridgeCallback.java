/*
 * One callback object serves three roles: dispatching a JavaScript call, setting up ad handlers on
 * a web view, and showing an ad through an adapter, with its four untyped fields cast differently
 * in each role. For a promise, state is the invocation, owner the release lock, payload the
 * argument and target the pending result. For impression setup they are the request context, the
 * clock source, the request metadata and the event source. For showing they are an optional
 * notifier, the clock source, the adapter and the ad format; the three-argument constructor leaves
 * state null, which showAd handles by skipping the notifier.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class JsBridgeCallback implements ShowableAd, WebViewConfigurer, FutureCallback {
    public Object state;
    public final Object owner;
    public final Object payload;
    public final Object target;

    public JsBridgeCallback(ClockSource clockSource, RtbAdapter rtbAdapter, AdFormat adFormat) {
        this.state = null;
        this.owner = clockSource;
        this.payload = rtbAdapter;
        this.target = adFormat;
    }

    public JsBridgeCallback(Object obj, Object obj1, Object obj2, Object obj3) {
        this.owner = obj1;
        this.payload = obj2;
        this.target = obj3;
        this.state = obj;
    }

    /**
     * Does nothing on a failed promise; only the fulfilled path below dispatches the call.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onPromiseFulfilled(Object obj) {
        JsEngine jsEngine = (JsEngine) obj;
        DebugLog.logChunked("callJs > getEngine: Promise fulfilled");
        Object argument = this.payload;
        PendingResult pendingResult = (PendingResult) this.target;
        JsInvocation invocation = (JsInvocation) this.state;
        ReleaseOnceLock releaseOnceLock = (ReleaseOnceLock) this.owner;
        try {
            CookieLogger cookieLogger = App.instance.cookieLogger;
            // A fresh random id is registered with its response callback before the call is sent,
            // so even a reply that arrives at once can be matched.
            String string = UUID.randomUUID().toString();
            JsCallRegistry.instance.register(string, new JsonResponseCallback(invocation, releaseOnceLock, pendingResult));
            // The engine receives a message of the form id plus serialized args, sent under the
            // invocation's method name.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", string);
            jSONObject.put("args", ((Eligibility) invocation.serializer).serialize(argument));
            jsEngine.onJsonReceived((String) invocation.methodName, jSONObject);
        } catch (Exception e) {
            // the lock is only released here when the call could not be dispatched
            try {
                pendingResult.fail(e);
                AdsLogBase.logError("Unable to invokeJavascript", e);
            } finally {
                releaseOnceLock.release();
            }
        }
    }

    @Override
    public void recordImpression(Object obj) {
        RequestContext2 requestContext2 = (RequestContext2) this.state;
        EventTracker eventTracker = requestContext2.session;
        AdEventSource adEventSource = (AdEventSource) this.target;
        WebViewHost webViewHost = (WebViewHost) obj;
        ClockSource clockSource = (ClockSource) this.owner;
        webViewHost.setChannel(clockSource, (AdRequestMetadata) this.payload);
        EventHandlerSet eventHandlers = webViewHost.getEventHandlers();
        BooleanFlagDefinition booleanFlag2 = FlagKeys.attachHandlersFlag;
        StoreHolder storeHolder = StoreHolder.INSTANCE;
        // Handlers are bound only when the flag is on and the host has a handler set; both
        // bindings share the event source and tracker but use separate configs.
        if (((Boolean) storeHolder.tertiaryStore.get(booleanFlag2)).booleanValue() && eventHandlers != null) {
            eventHandlers.bindPrimary(adEventSource, eventTracker, requestContext2.primaryConfig);
            eventHandlers.bindSecondary(adEventSource, eventTracker, requestContext2.secondaryConfig);
        }
        if (((Boolean) storeHolder.tertiaryStore.get(FlagKeys.scionEventFlag)).booleanValue() && eventHandlers != null) {
            View view = eventHandlers.view;
            if (App.instance.scionLogging.isEnabled(view.getContext())) {
                // Unregistering first keeps a single handler on this path if setup runs more than
                // once.
                eventHandlers.unregister("/logScionEvent");
                new HashMap<>();
                eventHandlers.register("/logScionEvent", new ScionEventHandler(view.getContext(), 0, clockSource.extraParams));
            }
        }
    }

    @Override
    public void showAd(boolean z, Context context, TimeoutRequest timeoutRequest) throws AdShowException {
        RtbAdapter rtbAdapter = (RtbAdapter) this.payload;
        boolean shown;
        try {
            int ordinal = ((AdFormat) this.target).ordinal();
            // Format ordinal 1 shows an interstitial, 2 a rewarded ad and 5 an app-open ad; any
            // other ordinal counts as not shown and ends in the exception below.
            shown = ordinal != 1 ? ordinal != 2 ? ordinal != 5 ? false : rtbAdapter.showAppOpen(new ObjectWrapper(context)) : rtbAdapter.showRewarded(new ObjectWrapper(context)) : rtbAdapter.showInterstitial(new ObjectWrapper(context));
        } catch (Throwable th) {
            // Any throwable from the adapter, errors included, is rewrapped as AdShowException.
            throw new AdShowException(th);
        }
        if (!shown) {
            throw new AdShowException("Adapter failed to show.");
        }
        OneShotNotifier oneShotNotifier = (OneShotNotifier) this.state;
        if (oneShotNotifier != null) {
            BooleanFlagDefinition booleanFlag2 = FlagKeys.disableNotifyOnShowFlag;
            // Notifies only when a notifier exists, the disabling flag is off and the clock
            // source's ad type is the string 2.
            if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(booleanFlag2)).booleanValue() && "2".equals(((ClockSource) this.owner).adType)) {
                oneShotNotifier.notifyOnce();
            }
        }
    }
}
