package studio.daldefen.ottnavigator.ui.views;

import unnamed.Action;
import unnamed.ArchiveTriple;
import unnamed.BaseProvider;
import unnamed.ListItem;
import unnamed.ProgramEntry;

import unnamed.Channel;
import unnamed.ProviderRegistry;

/**
 * The multi-view tile's source provider (ContentBinding.surfaceProvider): the channel's provider
 * gives the URL, as LazyResolver does for the same pair. The guide's registry is ProviderRegistry,
 * its entry's source the provider's handler (BaseProvider), the query a ListItem of the programme.
 */
public final class EpgTextProvider implements Action<Object> {
    public final ProgramEntry epg;
    public final Channel channel;

    public EpgTextProvider(ProgramEntry epg, Channel channel) {
        this.epg = epg;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        String epgText;
        Channel channel = this.channel;

        if (epg != null) {
            ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProviderFor(channel);
            BaseProvider epgSource = entry != null ? entry.handler : null;
            // With an Epg the source describes it; without one, only the source title is used.
            epgText = epgSource != null ? epgSource.getPlaybackUrl(channel, new ListItem(epg, false), 0) : null;
        } else {
            ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProviderFor(channel);
            BaseProvider epgSource = entry != null ? entry.handler : null;
            epgText = epgSource != null ? epgSource.getTitle(channel) : null;
        }

        // The Epg in the result may be null.
        return epgText != null ? new ArchiveTriple<>(epgText, channel, epg) : null;
    }
}
