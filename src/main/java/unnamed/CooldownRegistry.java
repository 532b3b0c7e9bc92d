/*
 * Keeps a shared list of cooldown entries, each tied to a ProgramEntry and an interval, whose
 * expiry starts at creation time plus TaskUtils.retryDelay. resetCooldown sets the expiry to zero
 * on every listed entry whose ad has an equal separator, then runs the given task.
 */
package unnamed;

import java.util.ArrayList;

/**
 * In-memory registry of cooldown entries.
 */
public final class CooldownRegistry {

    public static volatile ArrayList<CooldownEntry> entries = new ArrayList<>();

    // Clears the expiry of every entry with the same key as the given one, then runs the task.
    public static void resetCooldown(CooldownEntry entry, KtFunction0 task) {
        String separator = entry.ad.separator;
        // The volatile field is read once into a local, and the size is fixed before the loop, so
        // the loop walks one list even if the field is replaced meanwhile.
        ArrayList<CooldownEntry> entries = CooldownRegistry.entries;
        int i = 0;
        for (int size = entries.size(); i < size; i++) {
            CooldownEntry cooldownEntry = entries.get(i);
            if (Objects2.areEqual(cooldownEntry.ad.separator, separator)) {
                cooldownEntry.expiresAt = 0L;
            }
        }
        task.invoke();
    }

    public static final class CooldownEntry {

        public final ProgramEntry ad;

        public final long intervalMillis;

        public long expiresAt;

        public CooldownEntry(ProgramEntry ad, long intervalMillis) {
            this.ad = ad;
            this.intervalMillis = intervalMillis;

            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            this.expiresAt = System.currentTimeMillis() + TaskUtils.retryDelay;
        }
    }
}
