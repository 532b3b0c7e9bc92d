package unnamed;

import java.util.List;

/**
 * One category of a VOD catalog: a named group of items from one provider. Regular categories
 * come from the provider; the other kinds are built from the items (recently added, top rated)
 * and have no sort order of their own.
 */
public final class VodCategory {

    /** How the category was made; ordinals 1 and 2 pick a fixed sort order (RecyclerOwner.KindCases). */
    public enum Kind {
        Regular,
        Recent,
        TopRated,
        Favorites
    }

    /** What the category holds. */
    public enum MediaCategory {
        Movies,
        Series,
        Folders,
        Provider
    }

    public final String key;
    public final String name;
    public final String label;
    public final String title;
    public final Kind kind;
    public final MediaCategory category;
    public final List<VodItem> items;

    public VodCategory(String key, String name, String title, Kind kind, MediaCategory category, List<VodItem> items) {
        this.key = key;
        this.name = name;
        this.title = title;
        this.label = title != null ? title : name;
        this.kind = kind;
        this.category = category;
        this.items = items;
    }

    /** A category that the catalog computes rather than one the provider lists. */
    public final boolean isVirtual() {
        return kind != Kind.Regular;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodCategory)) {
            return false;
        }
        VodCategory that = (VodCategory) other;
        return kind == that.kind && category == that.category && java.util.Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, kind, category);
    }

    @Override
    public String toString() {
        return label;
    }
}
