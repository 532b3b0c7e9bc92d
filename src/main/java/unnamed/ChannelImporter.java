package unnamed;

import java.util.function.Supplier;

/**
 * Reads channels into the channel store (StateFunction kind 3: each channel read is saved there
 * and handed to the import's collector with the group it goes into).
 */
public final class ChannelImporter {
    public final Components components;

    public ChannelImporter(Components components) {
        this.components = components;
    }

    /** What the importer works with: the store that the channels read are saved to. */
    public static final class Components {
        public final Supplier<ChannelStore> channelStore;

        public Components(Supplier<ChannelStore> channelStore) {
            this.channelStore = channelStore;
        }
    }
}
