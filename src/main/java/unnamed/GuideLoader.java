package unnamed;

import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Loads one channel's guide from its provider when the stored guide has nothing (or too little
 * history) for it: TeleguideManager.queryEntries asks, then reads the store again when a load
 * brought programmes. The provider's getEpgData (the portal's per-channel guide) does the fetch up
 * to the given end time (0: a day past now); the programmes are merged into the guide store. A
 * channel is asked once per end time until refresh (a new guide session) forgets the asks.
 */
public final class GuideLoader {
    /** mergeRecords' flag that keeps the stored programmes of a day and merges the fetched ones in. */
    private static final int MERGE = 8;

    private static final HashSet<String> asked = new HashSet<>();

    private GuideLoader() {
    }

    /**
     * True when the provider gave programmes and they were stored. first and second are left-out
     * arguments of the callers (defaults, their mask).
     */
    public static boolean load(Channel channel, long end, Object first, Object second, int defaults) {
        BaseProvider provider = ProviderRegistry.findHandler(channel);
        Function2<Channel, Long, List<ProgramEntry>> fetch = provider != null ? provider.getEpgData() : null;
        EpgRepository store = Analytics.epgStore;
        if (fetch == null || store == null) {
            return false;
        }
        synchronized (asked) {
            if (!asked.add(channel.channelKey + "/" + end)) {
                return false;
            }
        }
        List<ProgramEntry> programs;
        try {
            programs = fetch.invoke(channel, end);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return false;
        }
        if (programs == null || programs.isEmpty()) {
            return false;
        }
        EpgRepository.mergeRecords(store, channel.channelKey, programs, true, MERGE);
        return true;
    }

    /** Forgets which channels were asked, so that a reloaded guide asks them again. */
    public static void refresh() {
        synchronized (asked) {
            asked.clear();
        }
    }
}
