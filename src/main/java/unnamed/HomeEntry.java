package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row of the VOD home screen: a titled list of cards of one kind. The row key is also called
 * its id; extra names the row's continuation (the "more" tile links to it). Bit 1 of flags makes
 * a row of wide tiles, bit 2 shows the "more" tile even for a short row.
 */
public final class HomeEntry {

    /** The kind of a row, stored by id in the home cache; an unknown id reads as Collection. */
    public enum EntryKind {
        Continue(0),
        Collection(1),
        Genre(2),
        Provider(3),
        Programmes(4),
        Recordings(5);

        public static final Object companion = new Object();
        public static final List<EntryKind> items = Arrays.asList(values());

        public final int id;

        EntryKind(int id) {
            this.id = id;
        }
    }

    public final String id;
    public final String key;
    public final EntryKind kind;
    public final String title;
    public final ArrayList<Card> cards;
    public final ArrayList<Card> items;
    public final String extra;
    public final String more;
    public final int flags;
    public final int order;
    public final int priority;
    /** The seventh argument of the full constructor; the home providers pass false. */
    public final boolean pinned;

    public HomeEntry(String id, EntryKind kind, String title, List<? extends Card> cards, String extra, int flags) {
        this(id, kind, title, cards, extra, 0, flags);
    }

    public HomeEntry(String id, EntryKind kind, String title, List<? extends Card> cards, String extra, int priority, int flags) {
        this.id = id;
        this.key = id;
        this.kind = kind;
        this.title = title;
        this.cards = cards instanceof ArrayList ? (ArrayList<Card>) cards : new ArrayList<Card>(cards);
        this.items = this.cards;
        this.extra = extra;
        this.more = extra;
        this.flags = flags;
        this.order = flags;
        this.priority = priority;
        this.pinned = false;
    }

    /**
     * Full form used by the home providers (joined from HomeEntry). defaultsMask is the Kotlin
     * default-arguments mask: bit 6 means pinned was left at false, bit 7 that flags was left at 0,
     * bit 4 that extra was left at null.
     */
    public HomeEntry(String id, EntryKind kind, String title, List<? extends Card> cards, String extra, int priority,
            boolean pinned, int flags, int defaultsMask) {
        this.id = id;
        this.key = id;
        this.kind = kind;
        this.title = title;
        this.cards = cards instanceof ArrayList ? (ArrayList<Card>) cards : new ArrayList<Card>(cards);
        this.items = this.cards;
        this.extra = (defaultsMask & 16) != 0 ? null : extra;
        this.more = this.extra;
        this.flags = (defaultsMask & 128) != 0 ? 0 : flags;
        this.order = this.flags;
        this.priority = priority;
        this.pinned = (defaultsMask & 64) == 0 && pinned;
    }

    public final boolean isWide() {
        return (flags & 1) != 0;
    }

    @Override
    public String toString() {
        return "HomeEntry(" + key + ", " + kind + ", " + title + ", " + cards.size() + " cards)";
    }
}
