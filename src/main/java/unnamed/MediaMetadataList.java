package unnamed;

import java.util.Arrays;
import java.util.List;

/** The metadata entries (tags, pictures, event messages) that a format or a sample carries. */
public final class MediaMetadataList {
    /** One metadata entry; what it holds depends on the class that implements it. */
    public interface Entry {
    }

    public final List<Entry> entries;

    public MediaMetadataList(Entry... entries) {
        this.entries = Arrays.asList(entries);
    }

    public MediaMetadataList(List<Entry> entries) {
        this.entries = entries;
    }
}
