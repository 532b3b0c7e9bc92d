package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Where a playlist parser hands what it reads: the header attributes, the groups' descriptions and
 * each channel entry with its stream address. The guide source is the one the playlist's provider
 * relates its channels to (null when it names none).
 */
public final class EpgRelationResolver {
    public final Function1 headerHandler;
    public final Function1 groupHandler;
    public final Function2 channelHandler;
    public final Object epgSource;

    public EpgRelationResolver(Function1 headerHandler, Function1 groupHandler, Function2 channelHandler, Object epgSource) {
        this.headerHandler = headerHandler;
        this.groupHandler = groupHandler;
        this.channelHandler = channelHandler;
        this.epgSource = epgSource;
    }

    /** The header's attributes (TvgKeys.Attribute to value). */
    public final void onHeader(Map attributes) {
        if (headerHandler != null) {
            headerHandler.invoke(attributes);
        }
    }

    /** The descriptions of the playlist's groups, by group title. */
    public final void onGroups(Map groups) {
        if (groupHandler != null) {
            groupHandler.invoke(groups);
        }
    }

    /** One channel entry (M3uEntry.Attr to value) and its stream address. */
    public final void onChannel(Map entry, String address) {
        channelHandler.invoke(entry, address);
    }
}
