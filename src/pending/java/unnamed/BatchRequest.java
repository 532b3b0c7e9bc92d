/*
 * Action that runs one batched load when its condition holds and then hands every loaded item to
 * BatchLoader.handleLoadedItem. The load is delegated to LenientJson2.launch with a start action,
 * an optional failure callback, and a load action that fills a shared synchronized list and
 * request counter. Afterwards this thread walks the list. The result is always the Unit instance.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchRequest implements Action {
    public final GenerationMatcher condition;
    public final Callback callback;
    public final ResultChannel channel;
    public final FlagHolder failFlag;
    public final HashSet ids;
    public final List items;
    public final FlagHolder requestFlag;
    public final boolean retryEnabled;
    public final boolean successFlag;

    public BatchRequest(GenerationMatcher condition, boolean retryEnabled, Callback callback, boolean successFlag, FlagHolder requestFlag, FlagHolder failFlag, List items, HashSet ids, ResultChannel channel) {
        this.condition = condition;
        this.retryEnabled = retryEnabled;
        this.callback = callback;
        this.successFlag = successFlag;
        this.requestFlag = requestFlag;
        this.failFlag = failFlag;
        this.items = items;
        this.ids = ids;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        GenerationMatcher runFlag = this.condition;
        boolean done = this.retryEnabled;
        Callback doneFlag = this.callback;
        boolean successFlag = this.successFlag;
        FlagHolder itemsReq = this.requestFlag;
        FlagHolder expiry = this.failFlag;
        List items = this.items;
        HashSet ids = this.ids;
        ResultChannel channel = this.channel;
        // A false condition returns before anything is launched.
        if (!(Boolean) runFlag.invoke()) {
            return UnitObject.instance;
        }
        // The deadline is fixed once here and passed into the load action.
        long expiryTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        SynchronizedList<LoadedItemWrapper> loadedItems = new SynchronizedList<>();
        AtomicInteger startRequestsCounter = new AtomicInteger();
        // The failure callback is built only when a callback exists and successFlag is false.
        LenientJson2.launch(new BatchStartAction(doneFlag, successFlag, done), done, (doneFlag == null || successFlag) ? null : new IndexedCallback(10, doneFlag), new BatchLoadAction(runFlag, itemsReq, expiry, startRequestsCounter, doneFlag, expiryTime, items, successFlag, ids, loadedItems, channel), 5);
        if ((Boolean) runFlag.invoke()) {
            for (LoadedItemWrapper itemWrapper : loadedItems) {
                boolean success = itemsReq.value;
                // Stops walking the items once both the request flag and the fail flag are set.
                if (success && expiry.value) {
                    break;
                }
                long expiryValue = itemWrapper.entry.expiryTime;
                // The last argument is true when the item expires later than the retry window; for
                // example, with a delay of 60000 ms, an item expiring 90000 ms from now gives
                // true.
                BatchLoader.handleLoadedItem(expiry, itemsReq, channel, itemWrapper, expiryValue > System.currentTimeMillis() + TaskUtils.retryDelay);
            }
        }
        return UnitObject.instance;
    }
}
