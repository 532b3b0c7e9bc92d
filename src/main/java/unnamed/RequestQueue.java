/*
 * Runs a ranked list of items with at most maxActive out at once and resolves a future with the
 * best-ranked result that arrives. poll hands out pending items while canDispatch allows, and each
 * one comes back through submit with a Completion or through release without one. An item's rank
 * is its index in the original list, and once no pending or active item can beat the kept rank,
 * finish sets the future. Each method other than the constructor locks this object.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RequestQueue {
    public Completion callback;
    public ClockSource currentItem;
    public final TaskTracker dispatcher;
    /**
     * Tags of handed-out items; poll skips any pending item whose tag is listed here.
     */
    public final HashSet activeTags = new HashSet();
    public final ArrayList active = new ArrayList();
    public final ArrayList pending = new ArrayList();
    /**
     * Item to its index in the constructor's list; a lower index is better, and an item missing
     * here counts as Integer.MAX_VALUE.
     */
    public final HashMap priorities = new HashMap();
    public final int maxActive;
    public final SettableValueFuture future;
    public final String tag;
    /**
     * Rank of the kept result; MAX_VALUE until the first submit, so every listed item beats it at
     * the start.
     */
    public int bestPriority = Integer.MAX_VALUE;
    /**
     * Set when a barrier item is handed out and cleared by the next release or submit; while set,
     * canDispatch returns false.
     */
    public boolean hasBarrier;

    public RequestQueue(ResultPair resultPair, TaskTracker blockDict, SettableValueFuture completionSlot) {
        int i = 0;
        this.hasBarrier = false;
        this.maxActive = ((AdRequestMetadata) resultPair.second.commonData).maxConcurrent;
        this.dispatcher = blockDict;
        this.future = completionSlot;
        this.tag = RequestIds.create(resultPair);
        List list = (List) resultPair.second.items;
        while (true) {
            int size = list.size();
            ArrayList pending = this.pending;
            if (i < size) {
                this.priorities.put((ClockSource) list.get(i), Integer.valueOf(i));
                i++;
            } else {
                pending.addAll(list);
                return;
            }
        }
    }

    public final ClockSource poll() {
        ClockSource clockSource;
        synchronized (this) {
            if (canDispatch()) {
                int i = 0;
                while (true) {
                    if (i >= this.pending.size()) {
                        clockSource = null;
                        break;
                    }
                    ClockSource candidate = (ClockSource) this.pending.get(i);
                    String candidateTag = candidate.tag;
                    if (this.activeTags.contains(candidateTag)) {
                        i++;
                    } else {
                        if (candidate.barrier) {
                            this.hasBarrier = true;
                        }
                        // Empty tags are not recorded, so untagged items never hold each other
                        // back.
                        if (!TextUtils.isEmpty(candidateTag)) {
                            this.activeTags.add(candidateTag);
                        }
                        this.active.add(candidate);
                        clockSource = (ClockSource) this.pending.remove(i);
                        break;
                    }
                }
            } else {
                clockSource = null;
            }
        }
        return clockSource;
    }

    /**
     * Takes back a handed-out item that brought no result, freeing its slot and tag, and finishes
     * the queue if nothing left can beat bestPriority.
     */
    public final void release(ClockSource clockSource) {
        boolean stillRunning;
        synchronized (this) {
            this.hasBarrier = false;
            this.active.remove(clockSource);
            this.activeTags.remove(clockSource.tag);
            if (this.future.isDone()) {
                return;
            }
            synchronized (this) {
                // With true, pending items count even if their tag is busy, since they can still
                // be handed out later.
                if (hasHigherPriority(true)) {
                    stillRunning = true;
                } else {
                    stillRunning = false;
                    // an active item with a better priority may still deliver
                    Iterator it = this.active.iterator();
                    while (it.hasNext()) {
                        Integer num = (Integer) this.priorities.get((ClockSource) it.next());
                        int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
                        if (intValue < this.bestPriority) {
                            stillRunning = true;
                            break;
                        }
                    }
                }
            }
            if (!stillRunning) {
                finish();
            }
        }
    }

    /**
     * Keeps a better-ranked result and drops a worse one. With ranks 0, 1, 2 all out: item 1
     * submits, so bestPriority is 1 and item 0 can still win; item 2 then ranks worse and is
     * marked finished; item 0 submits, item 1 is marked finished, and with nothing left finish
     * gives item 0's Completion.
     */
    public final void submit(Completion completion, ClockSource clockSource) {
        boolean stillRunning;
        synchronized (this) {
            this.hasBarrier = false;
            this.active.remove(clockSource);
            if (this.future.isDone()) {
                // A result arriving after the future is set is completed at once and not kept.
                completion.complete();
                return;
            }
            Integer num = (Integer) this.priorities.get(clockSource);
            int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
            if (intValue > this.bestPriority) {
                this.dispatcher.markFinished(clockSource);
                return;
            }
            // The result being replaced has its item marked finished on the tracker.
            if (this.callback != null) {
                this.dispatcher.markFinished(this.currentItem);
            }
            this.bestPriority = intValue;
            this.callback = completion;
            this.currentItem = clockSource;
            synchronized (this) {
                if (hasHigherPriority(true)) {
                    stillRunning = true;
                } else {
                    stillRunning = false;
                    // an active item with a better priority may still deliver
                    Iterator it = this.active.iterator();
                    while (it.hasNext()) {
                        Integer num2 = (Integer) this.priorities.get((ClockSource) it.next());
                        int intValue2 = num2 != null ? num2.intValue() : Integer.MAX_VALUE;
                        if (intValue2 < this.bestPriority) {
                            stillRunning = true;
                            break;
                        }
                    }
                }
            }
            if (!stillRunning) {
                finish();
            }
        }
    }

    /**
     * Stops the tracker's clock, adds the kept item to its finished items, then sets the future;
     * with no Completion kept it fails with a RequestFailure built from the code 3 and this
     * queue's tag.
     */
    public final void finish() {
        synchronized (this) {
            TaskTracker dispatcher = this.dispatcher;
            ClockSource currentItem = this.currentItem;
            synchronized (dispatcher) {
                dispatcher.elapsed = dispatcher.clock.now() - dispatcher.startTime;
                if (currentItem != null) {
                    dispatcher.finishedItems.add(currentItem);
                }
                dispatcher.isRunning = true;
            }
            Completion callback = this.callback;
            if (callback != null) {
                this.future.set(callback);
            } else {
                this.future.setException(new RequestFailure(3, this.tag));
            }
        }
    }

    public final boolean canDispatch() {
        synchronized (this) {
            // A barrier item at the head of pending is held back until no item is active.
            if (!this.hasBarrier && (this.pending.isEmpty() || !((ClockSource) this.pending.get(0)).barrier || this.active.isEmpty())) {
                if (!this.future.isDone() && this.active.size() < this.maxActive) {
                    return hasHigherPriority(false);
                }
            }
            return false;
        }
    }

    /**
     * Walks pending in list order, which is rank order, and returns true at the first item ranked
     * better than bestPriority; with includeActiveTags false, items whose tag is busy are passed
     * over. It stops at the first considered item ranked worse, since later ones rank worse still.
     */
    public final boolean hasHigherPriority(boolean includeActiveTags) {
        synchronized (this) {
            Iterator it = this.pending.iterator();
            while (it.hasNext()) {
                ClockSource clockSource = (ClockSource) it.next();
                Integer num = (Integer) this.priorities.get(clockSource);
                int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
                if (includeActiveTags || !this.activeTags.contains(clockSource.tag)) {
                    int best = this.bestPriority;
                    if (intValue >= best) {
                        if (intValue > best) {
                            break;
                        }
                    } else {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
