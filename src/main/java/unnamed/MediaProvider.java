package unnamed;

import java.util.List;

/**
 * A source of the media library's items (DLNA servers are one): its id and label, where it stands
 * among the sources, whether it is switched on, and the items that a catalogue request finds.
 */
public abstract class MediaProvider {
    public abstract boolean isEnabled();

    public abstract String getId();

    public abstract String getLabel();

    public abstract int getOrder();

    public abstract List<VodItem> loadItems(ActivityNavigator.LoadContext request);
}
