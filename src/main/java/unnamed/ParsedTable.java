package unnamed;

import java.util.HashMap;

/**
 * A watch-progress table read from the binary cache (ParseTableReader): its type and format
 * version, the progress entries by item key, and the pool that lets equal labels share one string.
 */
public final class ParsedTable {
    public final int type;
    public final int version;
    public final HashMap<String, ShowProgress> entries = new HashMap<>();
    public final HashMap internPool = new HashMap();

    public ParsedTable(int type, int version) {
        this.type = type;
        this.version = version;
    }
}
