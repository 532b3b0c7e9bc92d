package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes a network share from the media library (ConditionalTask kind 4's entry with the remove
 * icon, 447, as the other remove and hide entries use): the stored list loses the share with its
 * id (EndpointConfig.kind, which NetSourceUtils.replaceNetShare matches on too), and the list of
 * shares opens again.
 */
public final class ConfigProviderAction implements Action<UnitObject> {
    public final EndpointConfig config;
    public final int kind;
    public final TasteSummaryProvider sources;

    public ConfigProviderAction(EndpointConfig config, int kind, TasteSummaryProvider sources) {
        this.config = config;
        this.kind = kind;
        this.sources = sources;
    }

    @Override
    public final UnitObject invoke() {
        List<EndpointConfig> stored = ImageUrlBuilder.parseList(Prefs.sourcesPref.get(false));
        ArrayList<EndpointConfig> kept = new ArrayList<>();
        for (EndpointConfig share : stored) {
            if (share.kind != this.config.kind) {
                kept.add(share);
            }
        }
        ImageUrlBuilder.save(kept);
        this.sources.invoke();
        return UnitObject.instance;
    }
}
