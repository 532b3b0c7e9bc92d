package unnamed;

import java.util.EnumSet;

/**
 * The kind of a channel category. The playlist's own groups are Generic or a kind the user gives
 * them (Adult, Children, Sports, ...); the others are lists the app builds itself (virtual).
 * Code elsewhere switches on ordinals (Adult 1, Radio 6, All 10, Favorite 12, Recent 13: the
 * recently watched ids, Promoted 14, Tagged 17), so the order stays.
 */
public enum ChannelCategory {
    Generic,
    Adult,
    Children,
    Sports,
    News,
    Movies,
    Radio,
    TimeShift,
    New,
    Top,
    All,
    Music,
    Favorite,
    Recent,
    Promoted,
    Fold,
    Search,
    Tagged,
    Provider;

    public static final SynchronizedLazyImpl allValues = new SynchronizedLazyImpl<>(new DefaultValueSupplier2(0));

    /** The glyph shown beside the kind in a list, none by default. */
    public final Integer icon = null;

    /**
     * The kind a playlist's group title names outright ("Adult", "radio", "Sports"), or null: only
     * the kinds a playlist may give, never the app's own lists.
     */
    public static ChannelCategory forGroupName(String group) {
        for (ChannelCategory kind : values()) {
            if (kind != Generic && !kind.isVirtual() && kind.name().equalsIgnoreCase(group.trim())) {
                return kind;
            }
        }
        return null;
    }

    /** Built by the app rather than read from a playlist. */
    public final boolean isVirtual() {
        return EnumSet.of(New, Recent, All, Favorite, Top, Promoted, Fold, Search, Tagged, Provider).contains(this);
    }

    /** Kept by the app under "/sys/" and its name rather than under a label. */
    public final boolean isBuiltin() {
        return isVirtual();
    }

    /**
     * One of the app's own lists (isVirtual), managed as a list (rearrange, sort, start with it;
     * clear the recent list, mark the new ones viewed); a playlist's group is managed itself
     * (hide, rename, restrict, its kind and folder): ChannelMenus.showCategoryMenu.
     */
    public final boolean isEditable() {
        return isVirtual();
    }

    /** Not offered when the user picks a kind for a group. */
    public final boolean isHidden() {
        return isVirtual();
    }
}
