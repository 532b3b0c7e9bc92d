package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads the guide of one group of a source's channels from their provider (ContentLoadTask kind 0
 * hands the groups to Analytics.runBatch), as the whole list is loaded when the provider takes it
 * at once: the provider's filters, reporting to a LoadTracker of the load. A disabled provider
 * loads nothing.
 */
public final class ProviderChunkTask implements Function1<Object, UnitObject> {
    public final EpgLoader loader;
    public final ProviderRegistry.ProviderEntry entry;
    public final StreamInfo stream;
    public final SessionState session;
    public final int kind;

    public ProviderChunkTask(EpgLoader loader, ProviderRegistry.ProviderEntry entry, StreamInfo stream, SessionState session, int kind) {
        this.loader = loader;
        this.entry = entry;
        this.stream = stream;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke(Object chunk) {
        if (entry.enabled) {
            entry.handler.applyFilters((List) chunk, session, new LoadTracker(session, stream));
        }
        return UnitObject.instance;
    }
}
