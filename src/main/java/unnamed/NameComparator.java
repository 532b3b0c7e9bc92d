package unnamed;

import java.util.Comparator;
import java.util.Locale;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Orders elements by their name, telling apart what it is given: pairs by their second value,
 * ChannelCategory constants by enum name (case-insensitively through Locale.ROOT lowercasing),
 * file entries by file name (so subtitle tracks are listed in file-name order), and channels,
 * list items, media items and recordings by their title.
 */
public final class NameComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        if (first instanceof KotlinPair) {
            return BitOps.compare((String) ((KotlinPair) first).second, (String) ((KotlinPair) second).second);
        }
        if (first instanceof ChannelCategory) {
            String one = ((ChannelCategory) first).name();
            if (one.length() != 0) {
                one = one.toLowerCase(Locale.ROOT);
            }
            String two = ((ChannelCategory) second).name();
            if (two.length() != 0) {
                two = two.toLowerCase(Locale.ROOT);
            }
            return BitOps.compareStrings(one, two);
        }
        if (first instanceof FileEntry) {
            return BitOps.compare(((FileEntry) first).name, ((FileEntry) second).name);
        }
        return BitOps.compareStrings(titleOf(first), titleOf(second));
    }

    private static String titleOf(Object item) {
        if (item instanceof Channel) {
            return ((Channel) item).tag;
        } else if (item instanceof ListItem) {
            return ((ListItem) item).getTitle();
        } else if (item instanceof LazyListItemRow) {
            return ((LazyListItemRow) item).listItem.getValue().getTitle();
        } else if (item instanceof VodItem) {
            return ((VodItem) item).info.getTitle();
        } else if (item instanceof Recording) {
            return ((Recording) item).title;
        }
        return null;
    }
}
