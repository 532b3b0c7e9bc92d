package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The guide source that TrackerEndpointSource hands the playlist parsers (EpgRelationResolver's
 * config): the names of the playlist attributes its provider keeps, and the function that stores
 * one of them (name, value) in the provider's settings (DispatchFunction7 kind 0). mode is what the
 * caller gives (0).
 */
public final class ProviderAttrSink {
    public final List<String> names;
    public final int mode;
    public final Function2 store;

    public ProviderAttrSink(List<String> names, int mode, Function2 store) {
        this.names = names;
        this.mode = mode;
        this.store = store;
    }
}
