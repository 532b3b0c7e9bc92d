package studio.daldefen.ottnavigator.ui.views;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import unnamed.ProgramEntry;

import unnamed.Channel;
import x6.EpgQuery;

import y6.EpgSource;
import y6.EpgRegistry;

public final class EpgTextProvider implements Function0<Object> {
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
            EpgRegistry.Entry entry = EpgRegistry.find(channel);
            EpgSource epgSource = entry != null ? entry.source : null;
            // With an Epg the source describes it; without one, only the source title is used.
            epgText = epgSource != null ? epgSource.describe(channel, new EpgQuery(epg), 0) : null;
        } else {
            EpgRegistry.Entry entry = EpgRegistry.find(channel);
            EpgSource epgSource = entry != null ? entry.source : null;
            epgText = epgSource != null ? epgSource.title(channel) : null;
        }

        // The Epg in the result may be null.
        return epgText != null ? new Triple<>(epgText, channel, epg) : null;
    }
}
