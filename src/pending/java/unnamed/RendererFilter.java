package unnamed;

import java.util.List;

/**
 * Records each incoming ResultPair on the shared AdSessionData, then forwards it to the host as a
 * completed result only when all of its names mark the first-party renderer; otherwise it returns
 * LoadResults.empty.
 */
public final class RendererFilter implements Converter3 {
    public final AdSessionData holder;
    public final RendererHost resolver;

    public RendererFilter(AdSessionData adSessionData, RendererHost host) {
        this.holder = adSessionData;
        this.resolver = host;
    }

    @Override
    public final PendingResult convert(Object input) {
        ResultPair result = (ResultPair) input;
        // Stored before filtering, so a rejected result is still recorded on the session.
        this.holder.adState = result;

        // Proceed only when there is at least one name and every name refers to the first-party renderer
        boolean foundRelevantStream = false;
        for (Object entry : (List) result.second.entries) {
            for (Object streamName : ((EventHandler2) entry).names) {
                if (!((String) streamName).contains("FirstPartyRenderer")) {
                    return LoadResults.empty;
                }
                foundRelevantStream = true;
            }
        }

        // Stays false when no entry has any names, so empty name lists are rejected.
        if (foundRelevantStream) {
            return this.resolver.transform(Converters.completed(result));
        }

        return LoadResults.empty;
    }
}
