package unnamed;

import android.util.JsonReader;

import java.io.Reader;
import java.util.HashSet;

/**
 * Reads one page of the media library's listing from the answer's Reader, as loadAllPages reads the
 * pages that its pool fetched: a JsonReader over it goes through MediaLibraryLoader.parseJsonPage,
 * and the reader is closed on success and on failure. loadAllPages hands it the first page and
 * every short page that it asks for again; page is the number that was asked for.
 */
public final class PageRetryHandler implements KtFunction1 {
    public final int page;
    public final MediaLibraryLoader loader;
    public final HashSet seenIds;
    public final boolean strict;
    public final Counter pageCount;
    public final Counter totalCount;

    public PageRetryHandler(int page, MediaLibraryLoader loader, HashSet seenIds, boolean strict, Counter pageCount, Counter totalCount) {
        this.page = page;
        this.loader = loader;
        this.seenIds = seenIds;
        this.strict = strict;
        this.pageCount = pageCount;
        this.totalCount = totalCount;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JsonReader reader = JsonUtils.newReader((Reader) o);
            try {
                MediaLibraryLoader.parseJsonPage(pageCount, totalCount, loader, reader, seenIds, strict);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(reader, th);
                throw th;
            }
            reader.close();
            return UnitObject.instance;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
