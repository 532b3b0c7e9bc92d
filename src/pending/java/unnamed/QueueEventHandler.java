/*
 * Applies queue change callbacks to a MediaQueue. The queue keeps the ordered itemIds, an
 * id-to-position index, an item cache and a pendingItems list. Each change handler calls
 * notifyRemoved first, then changes the list or cache, then rebuilds the index where positions
 * moved and calls notifyListeners. If an id is missing from the index, most handlers call
 * fetchItems and return without changing the list.
 */
package unnamed;

import android.util.Log;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class QueueEventHandler extends MediaClient.Callback {

    public final MediaQueue controller;

    public QueueEventHandler(MediaQueue controller) {
        this.controller = controller;
    }

    @Override
    public final void onStatusUpdated() {
        MediaQueue c = controller;
        long curPosFromClient = c.computeStartPosition();
        if (curPosFromClient != c.lastPosition) {
            c.lastPosition = curPosFromClient;
            c.reset();
            if (c.lastPosition != 0) {
                c.fetchItems();
            }
        }
    }

    @Override
    public final void onItemsReplaced(int[] itemIds) {
        ArrayList<Integer> newItemIds = ListUtils.toList(itemIds);
        MediaQueue c = controller;
        // An identical id list returns without any notification.
        if (c.itemIds.equals(newItemIds)) {
            return;
        }
        // Observers are told before the cache and pending list are cleared and the ids replaced.
        // The index is rebuilt for the new list.
        c.notifyRemoved();
        c.cache.evictAll();
        c.pendingItems.clear();
        c.itemIds = newItemIds;
        MediaQueue.rebuildIndex(c);
        for (MediaQueue.Listener listener : c.listeners) {
            listener.getClass(); // null check
        }
        c.notifyListeners();

    }

    @Override
    public final void onItemsInserted(int insertBeforeId, int[] itemIds) {
        MediaQueue c = controller;
        int curInsertBeforePosition;
        // An anchor of 0 means append. For example, with five items the new ids go in at position
        // 5.
        if (insertBeforeId == 0) {
            curInsertBeforePosition = c.itemIds.size();
        } else {
            // An unknown anchor gives up on this change and refetches the whole queue.
            curInsertBeforePosition = c.indexById.get(insertBeforeId, -1);
            if (curInsertBeforePosition == -1) {
                c.fetchItems();
                return;
            }
        }

        c.notifyRemoved();
        c.itemIds.addAll(curInsertBeforePosition, ListUtils.toList(itemIds));
        // The index is rebuilt because every position after the insertion point has shifted.
        MediaQueue.rebuildIndex(c);
        for (MediaQueue.Listener listener : c.listeners) {
            listener.getClass(); // null check
        }
        c.notifyListeners();
    }

    @Override
    public final void onItemsUpdated(MediaQueueItem[] items) {
        // A set keeps each position once even if several sources report it.
        HashSet<Integer> positions = new HashSet<>();
        MediaQueue c = controller;
        SparseIntArray index = c.indexById;
        ArrayList<Integer> pendingItems = c.pendingItems;
        pendingItems.clear();
        for (MediaQueueItem item : items) {
            int itemId = item.itemId;
            // Each item is cached before its position is checked, so even an item that triggers a
            // refetch stays cached.
            c.cache.put(itemId, item);
            int position = index.get(itemId, -1);
            if (position == -1) {
                c.fetchItems();
                return;
            }
            positions.add(position);
        }
        for (int itemId : pendingItems) {
            int position = index.get(itemId, -1);
            if (position != -1) {
                positions.add(position);
            }
        }
        pendingItems.clear();
        ArrayList<Integer> dirtyPositions = new ArrayList<>(positions);
        // Positions are sorted ascending before dispatch. For example, {7, 2, 4} becomes [2, 4,
        // 7].
        Collections.sort(dirtyPositions);
        c.notifyRemoved();
        ListUtils.dispatch(dirtyPositions);
        for (MediaQueue.Listener listener : c.listeners) {
            listener.getClass(); // null check
        }
        c.notifyListeners();

    }

    @Override
    public final void onItemsRemoved(int[] itemIds) {
        MediaQueue c = controller;
        SparseIntArray index = c.indexById;
        ArrayList<Integer> removedPositions = new ArrayList<>();
        for (int itemId : itemIds) {
            c.cache.remove(itemId);
            // An unknown id triggers a refetch and returns before itemIds is changed.
            int position = index.get(itemId, -1);
            if (position == -1) {
                c.fetchItems();
                return;
            }
            index.delete(itemId);
            removedPositions.add(position);
        }
        // Empty input returns without notifying anyone.
        if (removedPositions.isEmpty()) {
            return;
        }
        Collections.sort(removedPositions);
        c.notifyRemoved();
        // Ids are removed by value, and the index is then rebuilt so the remaining positions close
        // up.
        c.itemIds.removeAll(ListUtils.toList(itemIds));
        MediaQueue.rebuildIndex(c);
        ListUtils.dispatch(removedPositions);
        for (MediaQueue.Listener listener : c.listeners) {
            listener.getClass(); // null check
        }
        c.notifyListeners();
    }

    @Override
    public final void onItemsReordered(int insertBeforeId,
                                 ArrayList<Integer> newItemIds,
                                 ArrayList<Integer> reorderedItemIds) {
        MediaQueue c = controller;
        SparseIntArray index = c.indexById;
        ArrayList<Integer> removedPositions = new ArrayList<>();
        if (insertBeforeId == 0) {
            c.itemIds.size();
        } else if (reorderedItemIds.isEmpty()) {
            // A reorder message with a nonzero anchor but no ids is logged as a warning, and
            // processing continues.
            CastLogger logger = c.logger;
            Log.w(logger.tag, logger.format("Received a Queue Reordered message with an empty reordered items IDs list.", new Object[0]));
        } else if (index.get(insertBeforeId, -1) == -1) {
            index.get(reorderedItemIds.get(0), -1);
        }
        for (int itemId : reorderedItemIds) {
            // Every reordered id must already be indexed, or the queue is refetched.
            int position = index.get(itemId, -1);
            if (position == -1) {
                c.fetchItems();
                return;
            }
            removedPositions.add(position);
        }
        c.notifyRemoved();
        // The new order replaces the list as a whole, and the index is rebuilt from it.
        c.itemIds = newItemIds;
        MediaQueue.rebuildIndex(c);
        for (MediaQueue.Listener listener : c.listeners) {
            listener.getClass(); // null check
        }
        c.notifyListeners();
    }

    @Override
    public final void onItemsDeleted(int[] itemIds) {
        ArrayList<Integer> removedPositions = new ArrayList<>();
        MediaQueue c = controller;
        // Unlike removal, deletion drops the cache entries and dispatches the positions but leaves
        // itemIds and the index unchanged.
        for (int id : itemIds) {
            c.cache.remove(id);
            int p = c.indexById.get(id, -1);
            if (p == -1) {
                c.fetchItems();
                return;
            }
            removedPositions.add(p);
        }

        // Positions are sorted ascending before they are dispatched.
        Collections.sort(removedPositions);
        c.notifyRemoved();
        ListUtils.dispatch(removedPositions);
        for (MediaQueue.Listener listener : c.listeners) {
            listener.getClass(); // null check
        }
        c.notifyListeners();
    }

    @Override
    public final void onRefreshRequested() {
        // A refresh request only triggers a fresh fetch of the items.
        controller.fetchItems();
    }
}
