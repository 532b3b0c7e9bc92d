package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

/**
 * Contract for a web view wrapper. It combines the listener and provider interfaces, so one object
 * can be passed wherever any of them is expected.
 */
public interface WebViewHost extends WebContentHost, NavigationListener, ActivityProvider, ScriptMessageListener,
        RenderListener, LayoutListener, JsBridgeHost, ViewProvider, OverlayListener, WebClickHandler, WindowListener,
        VisibilityListener, LifecycleListener, SizeProvider {
    /** A stand-in for the ad SDK's internals: where a web host's navigation would be reported; it keeps none. */
    default void setNavigationHandler(MultiListener handler) {
    }

    /** A stand-in for the ad SDK's internals: the video view of an html5 ad's web host; none is built here. */
    default android.view.View getVideoView() {
        return null;
    }

    /** A stand-in for the ad SDK's internals: the size an ad web view is laid out in; it keeps none. */
    default void applyAdSize(StateFlags size) {
    }

    void setContext(Context context);

    boolean isDestroyed();

    void setVideoHost(VideoHost videoHost);

    void removeEventHandler(String name, EventHandler2 handler);

    PageState getPageState();

    @Override
    Activity getActivity();

    @Override
    HostConfig getHostConfig();

    Context getOriginalContext();

    void addEventHandler(String name, EventHandler2 handler);

    /** A stand-in for the ad SDK's internals: the handler a loaded page answers under name (addEventHandler). */
    default void evaluateScript(String name, EventHandler2 handler) {
        addEventHandler(name, handler);
    }

    LoadMetrics getLoadMetrics();

    @Override
    VersionInfo getVersionInfo();

    WebDelegate getDelegate();

    @Override
    ClientHandler getClientHandler();

    boolean isReady();

    ClickTracker getClickTracker();

    SessionInfo getSessionInfo();

    void resetState();

    void clearState();

    void notifyShown();

    TrackingInfo getTrackingInfo();

    void setOrientation(int orientation);

    boolean isLoaded();

    void notifyHidden();

    String getRequestId();

    /**
     * A current and a pending page state are kept separately, each with its own getter and setter.
     */
    void setPageState(PageState state);

    void setResponse(ResponseInfo response, RequestInfo request);

    ArrayList getPendingUrls();

    void sendMessage(String name, String message);

    boolean canGoBack();

    void setReady(boolean ready);

    void destroy();

    WebView getWebView();

    ClickUrlDecorator getClickUrlDecorator();

    @Override
    Context getContext();

    /**
     * getLayoutParams, getParent, getWidth and isAttachedToWindow match View's own signatures, so
     * a View subclass satisfies them directly.
     */
    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    int getWidth();

    void goBack();

    void notifyClosed();

    @Override
    DisplaySize getDisplaySize();

    boolean isAttachedToWindow();

    @Override
    ResponseInfo getResponseInfo();

    boolean hasOverlay();

    void setCustomClose(boolean customClose);

    /**
     * The three load methods take the same parameters, in the same order, as the matching WebView
     * methods.
     */
    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    PageState getPendingPageState();

    void setDelegate(WebDelegate delegate);

    @Override
    EventLogger getEventLogger();

    void setPendingPageState(PageState state);

    InputHandler getInputHandler();

    void setDisplaySize(DisplaySize size);

    void onPause();

    void onResume();

    void addScriptCallback(String name, ScriptCallback callback);

    @Override
    View getView();

    void setNativeHandler(NativeHandler handler);

    VideoHost getVideoHost();

    boolean isInteractive();

    /**
     * These listener and client setters share WebView's signatures.
     */
    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient client);

    void setSessionInfo(SessionInfo info);

    void setFullscreen(boolean fullscreen);

    void setInteractive(boolean interactive);

    void setLayoutMode(int mode);

    void refreshLayout();

    @Override
    RequestInfo getRequestInfo();

    void setTrackingInfo(TrackingInfo info);

    boolean isFullscreen();

    void setOverlayVisible(boolean visible);

    void setPaused(boolean paused);

    /**
     * The page's settings, the overlays that show it (its bridge, else its callback bridge), its
     * navigator and its request's tag; loadScript loads the page from a base URL and a path, and
     * the setters block it, lock its focus, give its client's flags and the channel it reports to.
     */
    PageSettings getPageSettings();

    Overlay getBridge();

    Overlay getCallbackBridge();

    ChannelNav getNavigator();

    String getRequestTag();

    void loadScript(String baseUrl, String path);

    void setBlocked(boolean blocked);

    void setFocusableLocked(boolean locked);

    void setClient(StateFlags flags);

    void setChannel(ClockSource clockSource, AdRequestMetadata metadata);
}
