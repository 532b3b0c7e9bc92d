package unnamed;

import java.io.Serializable;
import java.util.List;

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
        TrackingState firstPrefs = Prefs.tracking;
        String primarySetting = SettingsDefaults2.categoryOrder.getValue();
        // The fallback preference is used only when the order setting is null.
        if (primarySetting == null)
            primarySetting = Prefs.fallbackPref.get(true);
        ChannelFilters.Order defaultOrder = ChannelFilters.Order.Frequency;
        ChannelFilters.Order primaryValue = TrackingState.fromString(primarySetting);
        ChannelFilters.Order fallbackValue = TrackingState.fromState(firstPrefs, Prefs.secondaryPref.get(true));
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
