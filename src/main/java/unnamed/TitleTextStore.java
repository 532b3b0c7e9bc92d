package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The texts of one guide programme by language (the "lang" attribute of its title, sub-title and
 * desc elements). Entries are reused from one programme to the next through the pool. allEntries()
 * gives the device language's entry first, then the others in document order.
 */
public final class TitleTextStore {
    public final LinkedHashMap<String, Entry> entriesByKey = new LinkedHashMap<>();
    public final ArrayList<Entry> pool = new ArrayList<>();
    public final ArrayList<String> order = new ArrayList<>();

    /** The language of the element the reader is on, lower-cased, or "" when it names none. */
    public static String readKey(XmlReader xmlReader) {
        String lang = xmlReader.parser.getAttributeValue(null, "lang");
        return lang == null ? "" : lang.trim().toLowerCase(Locale.ROOT);
    }

    /** The texts for a language, made (or taken from the pool) on first use. */
    public final Entry entry(String key) {
        Entry entry = entriesByKey.get(key);
        if (entry == null) {
            entry = pool.isEmpty() ? new Entry() : pool.remove(pool.size() - 1);
            entry.title = "";
            entry.subTitle = null;
            entry.description = null;
            entriesByKey.put(key, entry);
            order.add(key);
        }
        return entry;
    }

    public final List<Entry> allEntries() {
        ArrayList<Entry> entries = new ArrayList<>(order.size());
        Entry preferred = entriesByKey.get(Locale.getDefault().getLanguage());
        if (preferred != null) {
            entries.add(preferred);
        }
        for (String key : order) {
            Entry entry = entriesByKey.get(key);
            if (entry != preferred) {
                entries.add(entry);
            }
        }
        return entries;
    }

    public static final class Entry {
        public String title = "";
        public String subTitle;
        public String description;
    }
}
