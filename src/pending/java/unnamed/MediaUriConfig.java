/*
 * Value object pairing a Uri with an entry list, plus an item list that the constructor sets to
 * the empty list. equals and hashCode are built from those three fields.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaUriConfig {
    public final Uri uri;
    public final List items;
    public final EntryList metadata;

    public MediaUriConfig(Uri uri, EntryList entries) {
        List list = Collections.EMPTY_LIST;
        this.uri = uri;
        ArrayList shared = StaticLists.shared;
        // items is always Collections.EMPTY_LIST here; it does not come from the entries.
        this.items = list;
        this.metadata = entries;
        ImmutableListBuilder builder = EntryList.EMPTY;
        ListBuilder listBuilder = new ListBuilder();
        if (entries.size() > 0) {
            MediaItemEntry entry = (MediaItemEntry) entries.get(0);
            throw null;
        }
        listBuilder.build();
    }

    static {
        int i = Limits.value;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof MediaUriConfig))
            return false;
        MediaUriConfig other = (MediaUriConfig) object;
        // The uri is compared first and dereferenced directly, so a null uri in this object throws
        // NullPointerException.
        if (!this.uri.equals(other.uri))
            return false;
        int i = Limits.value;
        if (!this.items.equals(other.items))
            return false;
        if (!this.metadata.equals(other.metadata))
            return false;
        Long a = Long.valueOf(-9223372036854775807L);
        if (a.equals(a)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int a = this.uri.hashCode() * 923521;
        int b = (this.items.hashCode() + a) * 961;
        // The three field hashes are combined with powers of 31 (923521 is 31⁴ and 961 is 31²).
        // The arithmetic is done in long, a fixed constant is added, and the result is truncated
        // to int.
        return (int) ((this.metadata.hashCode() + b) * 31 * 31L + -9223372036854775807L);
    }
}
