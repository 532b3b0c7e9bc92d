package unnamed;

/**
 * A category kind a provider's category is matched to by its type name (PlaylistProvider's category
 * list): one preset per kind a playlist may give (ChannelCategory.forGroupName's kinds). The tree
 * holds no translated labels, so label is the kind's name too.
 */
public final class CategoryPreset {
    /** The key findByKey matches on: the preset's name. */
    public static final String KEY = "name";

    public final ChannelCategory type;
    public final String name;
    public final String label;

    CategoryPreset(ChannelCategory type, String name, String label) {
        this.type = type;
        this.name = name;
        this.label = label;
    }

    public static final class Resolver {
        private Resolver() {
        }

        /** The preset whose field under key (KEY: its name) equals value, or null. */
        public static CategoryPreset findByKey(String key, String value) {
            if (value == null || !KEY.equals(key)) {
                return null;
            }
            ChannelCategory kind = ChannelCategory.forGroupName(value);
            return kind == null ? null : new CategoryPreset(kind, kind.name(), kind.name());
        }

        /** The preset a type text (the provider's alternate-language type) names, else fallback. */
        public static CategoryPreset parse(String text, CategoryPreset fallback) {
            if (text == null) {
                return fallback;
            }
            ChannelCategory kind = ChannelCategory.forGroupName(text);
            return kind == null ? fallback : new CategoryPreset(kind, kind.name(), kind.name());
        }
    }
}
