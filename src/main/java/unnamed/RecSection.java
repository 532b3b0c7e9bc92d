package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * A row of VOD recommendations: why its items were picked (because of a watched title, a genre,
 * fresh arrivals, a person, a category), the label that names the reason, how many seeds gave it,
 * and the picks to resolve into items.
 */
public final class RecSection {

    public enum Kind {
        Because,
        Genre,
        Fresh,
        Person,
        Category
    }

    public final Kind kind;
    public final String label;
    public final int count;
    public final List<?> picks;

    public RecSection(Kind kind, String label, int count, List<?> picks) {
        this.kind = kind;
        this.label = label;
        this.count = count;
        this.picks = picks;
    }

    /** The home row's key: one row per kind and label. */
    public String rowKey() {
        return "rec_" + kind.name().toLowerCase(Locale.ROOT) + "_" + label;
    }
}
