package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Where a playlist parser hands what it reads: the header attributes (onLabelsChanged), the groups'
 * descriptions (onStatesChanged) and each channel entry with its stream address
 * (onErrorCallback). The guide source is the one the playlist's provider relates its channels to
 * (null when it names none).
 */
public final class EpgRelationResolver {
    public final Function1 onLabelsChanged;
    public final Function1 onStatesChanged;
    public final Function2 onErrorCallback;
    public final Object config;

    public EpgRelationResolver(Function1 onLabelsChanged, Function1 onStatesChanged, Function2 onErrorCallback, Object config) {
        this.onLabelsChanged = onLabelsChanged;
        this.onStatesChanged = onStatesChanged;
        this.onErrorCallback = onErrorCallback;
        this.config = config;
    }

    /** Bit 0 of {@code defaults} leaves out the header handler. */
    public EpgRelationResolver(Function1 onLabelsChanged, Function2 onErrorCallback, int defaults) {
        this((defaults & 1) != 0 ? null : onLabelsChanged, null, onErrorCallback, null);
    }

    /** The header's attributes (TvgKeys.Attribute to value). */
    public final void onHeader(Map attributes) {
        if (onLabelsChanged != null) {
            onLabelsChanged.invoke(attributes);
        }
    }

    /** The descriptions of the playlist's groups, by group title. */
    public final void onGroups(Map groups) {
        if (onStatesChanged != null) {
            onStatesChanged.invoke(groups);
        }
    }

    /** One channel entry (M3uEntry.Attr to value) and its stream address. */
    public final void onChannel(Map entry, String address) {
        onErrorCallback.invoke(entry, address);
    }
}
