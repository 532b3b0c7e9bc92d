package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The channel list's filter and sort settings (applied from the preferences by SettingsApplier and
 * the option switches) and the orders that channels, categories and VOD items sort by.
 */
public final class ChannelFilters {

    /** The channel filter option. */
    public static volatile boolean enabled;
    public static volatile boolean extraFilterEnabled;
    /** Channels and categories may be rearranged by hand. */
    public static volatile boolean rearrangeEnabled;
    /** Channel numbers are positions in the list of all channels (the start step reads Prefs.channelFilter into it). */
    public static volatile boolean useDefaultListNumbering;
    /** Channel numbers are positions in the channel's category (the start step reads Prefs.groupFilter into it). */
    public static volatile boolean useCategoryNumbering;

    /** What a list sorts by. */
    public enum Order {
        /** the playlist's order (number, then position) */
        Number,
        Name,
        /** most watched (recently) first */
        Frequency,
        /** grouped by provider */
        Provider
    }

    private ChannelFilters() {
    }

    /**
     * Orders Channels, Categories and VOD items by their own compareTo (which reads the sort
     * settings). Items of different types keep a fixed order: categories before channels.
     */
    public static final class ChannelComparator implements Comparator<Object> {
        /** The category being listed, or null for lists across categories. */
        public final Category context;

        public ChannelComparator(Category context) {
            this.context = context;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int compare(Object first, Object second) {
            if (first == second) {
                return 0;
            }
            if (first instanceof Category != second instanceof Category) {
                return first instanceof Category ? -1 : 1;
            }
            return ((Comparable<Object>) first).compareTo(second);
        }
    }

    public static ChannelComparator comparator(Category context) {
        return new ChannelComparator(context);
    }

    /** A new list of the channels in the comparator's order; the given collection is not changed. */
    public static List sortChannels(Collection channels, Category context) {
        ArrayList list = new ArrayList<>(channels);
        Collections.sort(list, comparator(context));
        return list;
    }

    /**
     * The channels a list may show, sorted: those inside the category (when one is given) that
     * the parental lock does not hold back.
     */
    public static List filterList(Collection channels, Category category) {
        boolean unlocked = ParentalLock.isUnlocked();
        ArrayList kept = new ArrayList<>(channels.size());
        for (Object item : channels) {
            Channel channel = (Channel) item;
            if (category != null && !category.equals(channel.category)) {
                continue;
            }
            if (!unlocked && ParentalLock.isLocked(channel)) {
                continue;
            }
            kept.add(channel);
        }
        return sortChannels(kept, category);
    }

    /**
     * Categories sort by their kind's rank first (built-in lists at the ends), then by the
     * primary order, then the fallback order, and last by key, so only equal categories compare
     * equal. Anything that is not a category sorts after.
     */
    public static int compare(Category category, Object other, Order primary, Order fallback) {
        if (!(other instanceof Category)) {
            return -1;
        }
        Category that = (Category) other;
        int result = Integer.compare(category.computeRank(), that.computeRank());
        if (result == 0 && primary != null) {
            result = compareCategories(category, that, primary);
        }
        if (result == 0 && fallback != null) {
            result = compareCategories(category, that, fallback);
        }
        return result != 0 ? result : category.key.compareTo(that.key);
    }

    private static int compareCategories(Category first, Category second, Order order) {
        switch (order) {
            case Name:
                return compareText(first.label, second.label);
            case Number:
                return Integer.compare(first.rank, second.rank);
            case Frequency:
                // Categories with more channels first.
                return Integer.compare(size(second.children), size(first.children));
            default:
                return 0;
        }
    }

    /**
     * Channels sort favourites first when asked, then by the primary order, then the secondary
     * order, and last by key, so only equal channels compare equal. Anything that is not a
     * channel sorts after.
     */
    public static int compare(Channel channel, Object other, Order primary, boolean favoritesFirst, Order secondary) {
        if (!(other instanceof Channel)) {
            return -1;
        }
        Channel that = (Channel) other;
        int result = 0;
        if (favoritesFirst) {
            result = Boolean.compare(that.favorite, channel.favorite);
        }
        if (result == 0 && primary != null) {
            result = compareChannels(channel, that, primary);
        }
        if (result == 0 && secondary != null) {
            result = compareChannels(channel, that, secondary);
        }
        if (result == 0) {
            result = compareText(channel.channelKey, that.channelKey);
        }
        return result;
    }

    private static int compareChannels(Channel first, Channel second, Order order) {
        switch (order) {
            case Number: {
                int result = Integer.compare(first.number, second.number);
                return result != 0 ? result : Integer.compare(first.sortIndex, second.sortIndex);
            }
            case Name:
                return compareText(first.displayName(), second.displayName());
            case Frequency:
                // Most recently watched first.
                return Long.compare(second.lastWatched, first.lastWatched);
            case Provider:
                return compareText(first.epgSource, second.epgSource);
            default:
                return 0;
        }
    }

    /** VOD items sort by title, then year, then key; anything else sorts after. */
    public static int compare(VodItem item, Object other) {
        if (!(other instanceof VodItem)) {
            return -1;
        }
        VodItem that = (VodItem) other;
        int result = compareText(item.info.title, that.info.title);
        if (result == 0) {
            result = Integer.compare(item.info.year, that.info.year);
        }
        return result != 0 ? result : compareText(item.key, that.key);
    }

    /** Case-insensitive, nulls last. */
    private static int compareText(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(first, second);
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
