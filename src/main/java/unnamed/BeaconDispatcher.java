/*
 * Turns lists of ping URLs into outgoing beacons. fetchUrls may resolve each URL asynchronously
 * through urlResolver, and it hands every resulting future to a BeaconPingCallback tagged with the
 * caller's int. sendUrls checks adConfig.bufferPings for each URL: when it is set, the URL is
 * stored with a timestamp and clientId in the reporter's ping store; otherwise it is sent at once
 * through sender. All collaborators are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BeaconDispatcher {
    public final ClockSource adConfig;
    public final AdRequestMetadata clientInfo;
    public final Sender sender;
    public final EventReporter eventReporter;
    public final PingUrlResolver urlResolver;
    public final EventLogger requestParams;

    public BeaconDispatcher(Sender sender, EventReporter eventReporter, ClockSource eventHandler2, AdRequestMetadata adRequestMetadata, PingUrlResolver urlResolver, EventLogger requestParams) {
        this.adConfig = eventHandler2;
        this.clientInfo = adRequestMetadata;
        this.sender = sender;
        this.eventReporter = eventReporter;
        this.urlResolver = urlResolver;
        this.requestParams = requestParams;
    }

    public final void fetchUrls(int i, ArrayList arrayList) {
        ListenableFuture2 pendingResult;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // A URL is resolved only when the URL_RESOLVER_FLAG store flag is on and the resolver
            // accepts the URL. Any other URL is wrapped unchanged in an already-completed future,
            // so both paths feed the same callback.
            if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.URL_RESOLVER_FLAG)).booleanValue() && PingUrlResolver.isResolvable(str)) {
                pendingResult = this.urlResolver.resolve(str, ServiceContainer.instance.random);
            } else {
                pendingResult = Futures.immediateFuture(str);
            }
            pendingResult.addListener(new ListenerTask(pendingResult, 0, new BeaconPingCallback(this, i)), ServiceExecutors.directExecutor);
        }
    }

    public final void sendUrls(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (this.adConfig.bufferPings) {
                String clientId = this.clientInfo.clientId;
                EventReporter eventReporter = this.eventReporter;
                long currentTimeMillis = System.currentTimeMillis();
                // A buffered entry carries type 2, the current wall-clock time, the clientId and
                // the URL. It is submitted to the reporter's store as a task rather than written
                // inline.
                TimedEntry trackedEvent = new TimedEntry(currentTimeMillis, 2, clientId, str);
                PingStore store = eventReporter.store;
                store.submit(new StoreEventTask(store, trackedEvent));
            } else {
                this.sender.send(str, this.adConfig.trackingTag, this.requestParams);
            }
        }
    }
}
