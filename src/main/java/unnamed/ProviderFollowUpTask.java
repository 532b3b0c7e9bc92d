package unnamed;

import java.util.List;

/**
 * What ProviderRefresher schedules two seconds after a provider (not a local file) gave its
 * channels (kind 2): it holds the provider, its channels and the refresher. The tree names no work
 * for it beyond that hand-over, so it does nothing more.
 */
public final class ProviderFollowUpTask implements Action {
    public final ProviderRegistry.ProviderEntry provider;
    public final List channels;
    public final ProviderRefresher refresher;
    public final int kind;

    public ProviderFollowUpTask(ProviderRegistry.ProviderEntry provider, List channels, ProviderRefresher refresher, int kind) {
        this.provider = provider;
        this.channels = channels;
        this.refresher = refresher;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return UnitObject.instance;
    }
}
