/*
 * Runnable that performs one of several actions, chosen by kind, on a target object. The kinds
 * cover sending a playback event, updating an output state, rescheduling an overlay task, warming
 * a tabs connection, destroying a web view host, resolving a sink with the configured address, and
 * destroying a WebView.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

public final class WorkDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The int and long arguments are not kept, and this constructor always selects kind 0.
     */
    public WorkDispatchRunnable(int i, long j, MainThreadDispatcher dispatcher) {
        this.kind = 0;
        this.target = dispatcher;
    }

    public WorkDispatchRunnable(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    public WorkDispatchRunnable(WebViewOwner webViewOwner) {
        this.kind = 6;
        // Keeps only the owner's WebView, which the default branch destroys.
        this.target = webViewOwner.webView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                MainThreadDispatcher dispatcher = (MainThreadDispatcher) target;
                int limit = Limits.current;
                PlaybackEventCollector eventCollector = dispatcher.callback.player.eventCollector;
                // Sends event 1021 stamped with the event time of the current media period.
                eventCollector.sendEvent(eventCollector.eventTimeFor((PeriodKey) eventCollector.mediaPeriodQueue.current), 1021, new EventDispatch(10));
                return;
            case 1:
                OutputManager outputManager = (OutputManager) target;
                // Sets the state to 4 before calling update, so update sees the new state.
                outputManager.state = 4;
                outputManager.update();
                return;
            case 2:
                OverlayController controller = ((OverlayHost) target).controller;
                if (controller != null) {
                    ToggleTask task = controller.task;
                    task.active = false;
                    Handler handler = CookieLogger.mainHandler;
                    // Removing the pending task before posting it again leaves one delayed run,
                    // 250 ms from now.
                    handler.removeCallbacks(task);
                    handler.postDelayed(task, 250);
                    handler.post(new ControllerTask(2, controller));
                    return;
                }
                return;
            case 3:
                TabsLaunchRequest request = (TabsLaunchRequest) target;
                CustomTabsConnection connection = App.instance.tabsConnection;
                Context context = request.context;
                TrackingClient trackingClient = request.trackingClient;
                // Binds the tabs service only once
                if (!connection.warmedUp.getAndSet(true)) {
                    connection.context = context;
                    connection.client = trackingClient;
                    if (connection.clientHandle == null && context != null) {
                        String packageName = TabsServiceBinder.findPackage(context, null, false);
                        if (packageName != null) {
                            TabsServiceBinder.bind(context, packageName, connection);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((WebViewHost) target).destroy();
                return;
            case 5:
                String urlToLoad = App.instance.store.current().settings().address;
                // TextUtils.isEmpty treats null and "" alike, and either one fails the sink with a
                // bare Exception.
                boolean empty = TextUtils.isEmpty(urlToLoad);
                ResultSink sink = (ResultSink) target;
                if (!empty) {
                    sink.set(urlToLoad);
                    return;
                }
                sink.setException(new Exception());
                return;
            default:
                ((WebView) target).destroy();
                return;
        }
    }
}
