package unnamed;

import android.util.JsonReader;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

/**
 * Reads the fields of one page of the media library's listing (MediaLibraryLoader.parseJsonPage):
 * the videos under "data" go one by one through CategoryLoader, "last_page" sets the number of
 * pages and "total" the number of videos, as the search answer and the page lambdas name them;
 * other fields are skipped.
 */
public final class LibraryPageFields implements Function1<Object, UnitObject> {
    public final JsonReader reader;
    public final MediaLibraryLoader loader;
    public final Counter itemCount;
    public final HashSet seenIds;
    public final Counter duplicateCount;
    public final boolean strict;
    public final Counter pageCount;
    public final Counter totalCount;

    public LibraryPageFields(JsonReader reader, MediaLibraryLoader loader, Counter itemCount, HashSet seenIds, Counter duplicateCount, boolean strict, Counter pageCount, Counter totalCount) {
        this.reader = reader;
        this.loader = loader;
        this.itemCount = itemCount;
        this.seenIds = seenIds;
        this.duplicateCount = duplicateCount;
        this.strict = strict;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
    }

    @Override
    public UnitObject invoke(Object name) {
        try {
            if ("data".equals(name)) {
                JsonUtils.readArray(reader, new CategoryLoader(itemCount, duplicateCount, loader, reader, seenIds, strict));
            } else if ("last_page".equals(name)) {
                pageCount.count = reader.nextInt();
            } else if ("total".equals(name)) {
                totalCount.count = reader.nextInt();
            } else {
                reader.skipValue();
            }
            return UnitObject.instance;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
