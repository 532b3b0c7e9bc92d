/*
 * Tracks weighted entries, each with an urgency level, a pending timeout and a paused flag. It
 * decides whether the pool is active and, on each change, registers or withdraws priority 0 in the
 * shared IntegerQueueHolder. updateEntry refreshes one entry and the pool priority, and recomputes
 * activity through updateWakeLock only when something changed. nextDeadline is the earliest
 * pending timeout while active, else -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class WeightedEntryPool {
    public final ArrayList entries = new ArrayList();
    public final HashMap entryMap = new HashMap();
    /**
     * A timeout gap below 15,000,000 gives level 2 and one above 30,000,000 gives level 0; gaps in
     * between give level 1.
     */
    public final long lowThreshold = 15000000;
    public final long highThreshold = 30000000;
    /**
     * The capacity-to-weight ratio maps to pool priority 2 below 0.2, to 0 above 0.8, and to 1
     * otherwise.
     */
    public final float lowRatio = 0.2f;
    public final float highRatio = 0.8f;
    public int priority;
    public boolean active;
    public boolean scheduled;
    public long nextDeadline;
    public int totalWeight;
    public final BitBuffer2 monitor;

    public static final class Entry {
        public final int weight;
        public int level;
        /**
         * -1 means the entry has no pending timeout.
         */
        public long timestamp;
        public boolean paused;

        public Entry(int i) {
            this.weight = i;
            this.level = 0;
            this.paused = false;
            this.timestamp = -1L;
        }
    }

    public WeightedEntryPool(BitBuffer2 monitor) {
        this.monitor = monitor;
    }

    /**
     * Adds the given weight to totalWeight. Adding a key twice lists it twice and counts its
     * weight twice, while the map keeps only the newer Entry.
     */
    public final void addEntry(int priority, Object key) {
        this.entries.add(key);
        Entry e = new Entry(priority);
        this.entryMap.put(key, e);
        this.totalWeight += priority;
    }

    public final void updateMonitor() {
        this.monitor.trim(this.totalWeight);
    }

    /**
     * A key that was never added throws NullPointerException when its weight is read.
     */
    public final void removeEntry(Object key) {
        this.entries.remove(key);
        Entry e = (Entry) this.entryMap.remove(key);
        this.totalWeight -= e.weight;
        updateWakeLock();
    }

    public final boolean updateEntry(long deadline, long timeout, Object key, boolean paused) {
        // The level rises as the gap between deadline and timeout shrinks.
        int level;
        // Example: deadline 100,000,000 and timeout 110,000,000 give a gap of 10,000,000, which is
        // under the low threshold, so level 2.
        if (timeout == -1) {
            level = 0;
        } else {
            long delta = timeout - deadline;
            if (delta > this.highThreshold) {
                level = 0;
            } else if (delta < this.lowThreshold) {
                level = 2;
            } else {
                level = 1;
            }
        }
        Entry e = (Entry) this.entryMap.get(key);
        boolean readsChanged = (e.level == level && e.timestamp == timeout && e.paused == paused) ? false : true;
        if (readsChanged) {
            e.level = level;
            e.timestamp = timeout;
            e.paused = paused;
        }
        // Example: capacity 50 with totalWeight 100 gives 0.5, so priority 1. With totalWeight 0
        // and positive capacity the float division gives infinity, so priority 0.
        float ratio = (float) this.monitor.capacity() / this.totalWeight;
        int newPriority = ratio > this.highRatio ? 0 : ratio < this.lowRatio ? 2 : 1;
        boolean priorityChanged = this.priority != newPriority;
        if (priorityChanged) {
            this.priority = newPriority;
        }
        if (readsChanged || priorityChanged) {
            updateWakeLock();
        }
        // True when this entry's timeout is set and no later than the earliest pending timeout,
        // using nextDeadline as left by the latest updateWakeLock.
        return timeout != -1 && timeout <= this.nextDeadline;
    }

    public final void updateWakeLock() {
        Integer loadingPriority = 0;
        int effectivePriority2 = this.priority;
        boolean pausedAny = false;
        boolean pendingAny = false;
        int i = 0;
        while (i < this.entries.size()) {
            Entry entry = (Entry) this.entryMap.get(this.entries.get(i));
            pausedAny |= entry.paused;
            pendingAny |= entry.timestamp != -1;
            effectivePriority2 = Math.max(effectivePriority2, entry.level);
            i++;
        }
        // Active needs at least one paused or pending entry and a top level of 2. Level 1 only
        // keeps an already active pool active, so activity starts at level 2 and ends below level
        // 1.
        boolean shouldBeActive = (this.entries.isEmpty() || !(pausedAny || pendingAny)) ? false : effectivePriority2 == 2 || (effectivePriority2 == 1 && this.active);
        this.active = shouldBeActive;
        if (shouldBeActive && !this.scheduled) {
            IntegerQueueHolder holder = IntegerQueueHolder.INSTANCE;
            synchronized (holder.lock) {
                holder.pendingQueue.add(loadingPriority);
                holder.minPending = Math.min(holder.minPending, 0);
            }
            this.scheduled = true;
        } else if (!shouldBeActive && this.scheduled && !pausedAny) {
            IntegerQueueHolder holder = IntegerQueueHolder.INSTANCE;
            synchronized (holder.lock) {
                holder.pendingQueue.remove(loadingPriority);
                // minPending is rebuilt from the queue head, or Integer.MAX_VALUE when empty, and
                // waiters on the lock are woken to see the change.
                holder.minPending = holder.pendingQueue.isEmpty() ? Integer.MAX_VALUE : holder.pendingQueue.peek().intValue();
                holder.lock.notifyAll();
            }
            this.scheduled = false;
        }
        // Reset first so an inactive pool reports -1; when active, the smallest timestamp other
        // than -1 wins.
        this.nextDeadline = -1L;
        if (this.active) {
            int i2 = 0;
            while (i2 < this.entries.size()) {
                long ts = ((Entry) this.entryMap.get(this.entries.get(i2))).timestamp;
                if (ts != -1 && (this.nextDeadline == -1 || ts < this.nextDeadline)) {
                    this.nextDeadline = ts;
                }
                i2++;
            }
        }
    }
}
