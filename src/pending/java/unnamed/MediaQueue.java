/*
 * Keeps a local copy of the item ids of a remote media queue for one fx3 client, and requests the
 * id list from that client. itemIds holds the ids in order and indexById maps each id back to its
 * position, so the two must change together, with the index rebuilt through rebuildIndex.
 * Construction must run on the main thread; it registers a QueueEventHandler with the client,
 * computes lastPosition and starts the first fetch. pendingInsert holds the outstanding id
 * request, and while it is set, further fetchItems calls do nothing. reset drops all local state
 * and cancels outstanding requests.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class MediaQueue {

    public final PrefixedLogger log = new PrefixedLogger("MediaQueue");

    public final fx3 remoteMediaClient;
    public ArrayList itemIds;
    public final SparseIntArray indexById;
    public final ArrayList pendingItems;
    public final ArrayDeque pendingQueue;
    public final EntryEvictionCache cache;
    public final HashSet listeners = new HashSet<>();
    public BasePendingResult pendingInsert;
    public BasePendingResult pendingFetch;
    public long lastPosition;
    public final LooperHandler handler;
    public final PendingFlushTask updateRunnable;

    public MediaQueue(final fx3 fx3Var) {
        super();
        this.remoteMediaClient = fx3Var;
        Math.max(20, 1);
        this.itemIds = new ArrayList<>();
        this.indexById = new SparseIntArray();
        this.pendingItems = new ArrayList<>();
        // pendingQueue starts with room for 20 entries; ArrayDeque grows past that as needed.
        this.pendingQueue = new ArrayDeque<>(20);
        this.handler = new LooperHandler(Looper.getMainLooper());
        this.updateRunnable = new PendingFlushTask(this);
        final QueueEventHandler eventHandler = new QueueEventHandler(this);
        Preconditions3.checkMainThread("Must be called from the main thread.");
        fx3Var.h.add(eventHandler);
        this.cache = new EntryEvictionCache(this);
        // lastPosition must be set before fetchItems runs, because fetchItems returns without a
        // request when it is 0.
        this.lastPosition = this.computeStartPosition();
        this.fetchItems();
    }

    /**
     * Positions follow list order, and a repeated id keeps its last position. Example: itemIds [7,
     * 3, 7] gives 3→1 and 7→2.
     */
    public static void rebuildIndex(final MediaQueue queue) {
        final SparseIntArray indexById = queue.indexById;
        indexById.clear();
        for (int i = 0; i < queue.itemIds.size(); ++i)
            indexById.put((int) (Integer) queue.itemIds.get(i), i);
    }

    public final void reset() {
        this.notifyRemoved();
        this.itemIds.clear();
        this.indexById.clear();
        this.cache.evictAll();
        this.pendingItems.clear();
        // Removing the queued updateRunnable keeps a pending flush from running against the
        // cleared lists.
        this.handler.removeCallbacks(this.updateRunnable);
        this.pendingQueue.clear();
        // Both outstanding results are cancelled and dropped, so a later fetchItems can start a
        // new request.
        BasePendingResult pending = this.pendingInsert;
        if (pending != null) {
            pending.cancel();
            this.pendingInsert = null;
        }
        pending = this.pendingFetch;
        if (pending != null) {
            pending.cancel();
            this.pendingFetch = null;
        }
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final Listener listener = (Listener) iterator.next();
            listener.getClass();
        }
        this.notifyListeners();
    }

    public final void fetchItems() {
        Preconditions3.checkMainThread("Must be called from the main thread.");

        if (this.lastPosition == 0L) {
            return;
        }

        // An outstanding id request suppresses a new one.
        if (this.pendingInsert != null)
            return;

        final BasePendingResult insert = this.pendingInsert;
        if (insert != null) {
            insert.cancel();
            this.pendingInsert = null;
        }

        // Any outstanding pendingFetch is cancelled before new ids are requested.
        final BasePendingResult fetch = this.pendingFetch;
        if (fetch != null) {
            fetch.cancel();
            this.pendingFetch = null;
        }

        final fx3 client = this.remoteMediaClient;
        BasePendingResult result;
        Preconditions3.checkMainThread("Must be called from the main thread.");
        // When client.t() is false, the result comes from fx3.o() and no QueueItemIdsRequest is
        // made; otherwise a new request is created and passed to fx3.u. Either way, the result
        // becomes pendingInsert and gets a QueueItemIdsCallback.
        if (!client.t()) {
            result = fx3.o();
        } else {
            final QueueItemIdsRequest request = new QueueItemIdsRequest(client);
            result = request;
            fx3.u(request);
        }

        this.pendingInsert = result;
        result.f(new QueueItemIdsCallback(this));
    }

    /**
     * Returns 0 when there is no status. When playerState is 1: idleReason 2 returns
     * mediaStatus2.b only for streamType 2; idleReason 1 or 3 returns it only when currentItemId
     * is non-zero; any other idleReason returns 0. Any other playerState returns mediaStatus2.b.
     * Example: playerState 1, idleReason 2 and streamType 1 give 0, so fetchItems makes no
     * request.
     */
    public final long computeStartPosition() {
        final rw2 mediaStatus2 = this.remoteMediaClient.d();
        if (mediaStatus2 != null) {
            final MediaInfo mediaInfo = mediaStatus2.a;
            // A missing MediaInfo gives streamType -1, which never matches 2.
            final int streamType = (mediaInfo == null) ? -1 : mediaInfo.b;
            final int playerState = mediaStatus2.e;
            final int idleReason = mediaStatus2.f;
            final int currentItemId = mediaStatus2.l;
            if (playerState == 1) {
                if (idleReason != 1) {
                    if (idleReason == 2) {
                        if (streamType != 2)
                            return 0L;
                        return mediaStatus2.b;
                    }
                    if (idleReason != 3)
                        return 0L;
                }
                if (currentItemId == 0)
                    return 0L;
            }
            return mediaStatus2.b;
        }
        return 0L;
    }

    public final void notifyListeners() {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final Listener listener = (Listener) iterator.next();
            listener.getClass();
        }
    }

    public final void notifyRemoved() {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final Listener listener = (Listener) iterator.next();
            listener.getClass();
        }
    }

    public static abstract class Listener {

    }
}
