/*
 * Decides, per channel during a channel search, whether to return 1 or 2. It returns 2 when the
 * search cycle has moved on since the filter was built, or when the predicate rejects a newly
 * matched channel; every other case returns 1. A channel whose programme title matches the allowed
 * names goes into the shared seen set before the predicate runs, so later calls for it return 1 at
 * once.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

public final class SeenKeyFilter implements Function1 {
    public final ConcurrentSkipListSet seen;
    public final int expectedGeneration;
    public final List allowedNames;
    public final Function1<Object, Boolean> predicate;

    public SeenKeyFilter(ConcurrentSkipListSet seen, int expectedGeneration, List allowedNames, Function1<Object, Boolean> predicate) {
        this.seen = seen;
        this.expectedGeneration = expectedGeneration;
        this.allowedNames = allowedNames;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke(Object arg) {
        Channel channel = (Channel) arg;
        int state;
        ConcurrentSkipListSet seen = this.seen;

        if (seen.contains(channel)) {
            state = 1;
        } else {
            int expectedGeneration = this.expectedGeneration;
            int currentGen = ChannelSearch.searchCycle.get();

            // This check comes before any guide lookup, so a channel from a superseded search is
            // answered without one.
            if (expectedGeneration != currentGen) {
                state = 2;
            } else {
                String key = keyOf(channel);
                if (key == null) {
                    state = 1;
                } else if (ChannelSearch.matches(key, this.allowedNames)) {
                    seen.add(channel);
                    state = 1;
                    if (!this.predicate.invoke(channel).booleanValue()) {
                        state = 2;
                    }
                } else {
                    state = 1;
                }
            }
        }
        return state;
    }

    /**
     * The second thing a search matches, after the channel's name: the title of the programme on
     * the channel now (by the corrected clock), or null when the guide has none.
     */
    static String keyOf(Channel channel) {
        ProgramEntry now = TeleguideManager.findEntry(channel, System.currentTimeMillis() + TaskUtils.retryDelay, false);
        return now == null ? null : now.title;
    }
}
