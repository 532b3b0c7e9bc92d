package unnamed;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Category implements Serializable, Comparable<Object>
{
    public final String key;
    public String label;
    public String description;
    /** The group's own logo, from the playlist ("group-logo"). */
    public String logoUrl;
    public ChannelCategory kind;
    public int rank;
    /**
     * Transient fields are lost on serialization, so a deserialized category fetches its channel
     * info again on first resolve.
     */
    public transient List<? extends Category> children;
    public transient ChannelMeta cachedValue;
    public transient long cachedStamp;

    /** The built-in Generic category: a name that matches no kind keeps this kind. */
    public static final Category GENERIC = new Category(ChannelCategory.Generic, "/sys/Generic", "Generic");
    /** The built-in Adult category, the template for adult-only look-ups. */
    public static final Category ADULT = new Category(ChannelCategory.Adult, "/sys/Adult", "Adult");
    /** The keyword table that names of playlist groups are matched against. */
    public static final Lookup factory = new Lookup();

    /**
     * Tells the kind of a category from its name: a group named after a kind outright, or
     * with the kind's name as a word of it ("Adult 18+", "Sports HD").
     */
    public static final class Lookup
    {
        /** The kinds whose own name, as a word of a group's name, tells the group's kind. */
        public final ChannelCategory[] wordKinds = {ChannelCategory.Adult, ChannelCategory.Children,
                ChannelCategory.Sports, ChannelCategory.News, ChannelCategory.Movies, ChannelCategory.Radio,
                ChannelCategory.Music};
        public final Map<ChannelCategory, Category> builtins = new EnumMap<>(ChannelCategory.class);

        public Lookup()
        {
            builtins.put(ChannelCategory.Generic, GENERIC);
            builtins.put(ChannelCategory.Adult, ADULT);
        }

        /**
         * The built-in category of the kind the name shows, or null. A Generic template allows
         * any kind; another template only its own kind.
         */
        public final Category find(Category template, String name)
        {
            if (name == null)
                return null;
            ChannelCategory only = template == null || template.kind == ChannelCategory.Generic ? null : template.kind;
            ChannelCategory named = ChannelCategory.forGroupName(name);
            if (named != null && (only == null || named == only))
                return builtin(named);
            String[] words = name.toLowerCase(Locale.ROOT).split("[\\s,;:|/()\\[\\]._-]+");
            for (ChannelCategory kind : wordKinds)
            {
                if (only != null && kind != only)
                    continue;
                String kindWord = kind.name().toLowerCase(Locale.ROOT);
                for (String word : words)
                {
                    if (kindWord.equals(word))
                        return builtin(kind);
                }
            }
            return null;
        }

        private synchronized Category builtin(ChannelCategory kind)
        {
            Category category = builtins.get(kind);
            if (category == null)
            {
                category = new Category(kind, "/sys/" + kind.name(), kind.name());
                builtins.put(kind, category);
            }
            return category;
        }
    }

    /** The kind a name resolves to. */
    public static final class Match
    {
        public final ChannelCategory type;
        public final Category found;

        public Match(ChannelCategory type, Category found)
        {
            this.type = type;
            this.found = found;
        }
    }

    public static final class Factory
    {
        private Factory()
        {
        }

        /** The built-in category of whatever kind the name shows, or null. */
        public static Category find(Lookup lookup, String name)
        {
            return lookup.find(GENERIC, name);
        }

        /** The kind the name shows in the default table, else the fallback's kind. */
        public static Match resolve(String name, Category fallback)
        {
            Category found = factory.find(GENERIC, name);
            return new Match(found != null ? found.kind : fallback.kind, found);
        }
    }

    public Category(final String category, final String name)
    {
        this(ChannelCategory.Generic, category, name);
    }

    public Category(final ChannelCategory type, final String category, final String name)
    {
        kind = type;
        label = name;

        // Pipes become underscores, so "a|b" and "a_b" give the same key and compare equal.
        if (StringUtils.contains(category, '|'))
            this.key = category.replace('|', '_');
        else
            this.key = category;

        rank = Integer.MAX_VALUE;
    }

    /**
     * Results sit at the extremes of the int range, so these kinds sort before or after all
     * others. Reordering the enum constants changes which kinds get them.
     */
    public final int computeRank()
    {
        // ranks keyed by the ordinal of the category kind
        switch (kind.ordinal())
        {
            case 12:
                return Integer.MAX_VALUE;

            case 13:
                return Integer.MAX_VALUE - 1;

            case 14:
                return Integer.MAX_VALUE - 2;

            case 4:
                return Integer.MIN_VALUE + 1;

            case 10:
                return Integer.MIN_VALUE + 2;

            case 16:
                return Integer.MIN_VALUE + 3;

            case 17:
                return Integer.MAX_VALUE - 3;

            case 15:
                return Integer.MIN_VALUE;

            default:
                return 0;
        }
    }

    public final ChannelMeta resolve()
    {
        // Fetches again when nothing is cached or the repository's expiry time has moved past the
        // value stored at the last fetch.
        if ((cachedValue == null) || (cachedStamp < Analytics.repository.expiryTime))
        {
            ChannelRepository repository = Analytics.repository;
            ChannelMeta resolved = repository.getChannelInfo(this);
            cachedStamp = repository.expiryTime;
            cachedValue = resolved;
        }

        return cachedValue;
    }

    @Override
    public final int compareTo(Object o)
    {
        PrefKeys.TrackingState firstPrefs = PrefKeys.trackingState;
        String primarySetting = SettingsDefaults2.categoryOrder.getValue();
        // The fallback preference is used only when the order setting is null.
        if (primarySetting == null)
            primarySetting = Prefs.fallbackPref.get(true);
        ChannelFilters.Order defaultOrder = ChannelFilters.Order.Frequency;
        ChannelFilters.Order primaryValue = PrefKeys.TrackingState.fromString(primarySetting);
        ChannelFilters.Order fallbackValue = PrefKeys.TrackingState.fromState(firstPrefs, Prefs.secondaryPref.get(true));
        return ChannelFilters.compare(this, o, primaryValue, fallbackValue);
    }

    @Override
    public final boolean equals(final Object obj)
    {
        if (this == obj)
            return true;
        // Only an exact Category class matches, and only the key is compared; label, kind and rank
        // are ignored.
        if ((obj == null) || !Category.class.equals(obj.getClass()))
            return false;
        final Category other = (Category) obj;
        return Objects2.equal(key, other.key);
    }

    @Override
    public final int hashCode()
    {
        return key.hashCode();
    }

    @Override
    public final String toString()
    {
        return PaddingUtils.wrap("CAT'", label, "'");
    }
}
