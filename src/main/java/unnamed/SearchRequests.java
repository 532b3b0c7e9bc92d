package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The number of the latest VOD search request: SearchGroupLoader and VersionMatchCheck drop the
 * results of a request whose number is no longer the current one.
 */
public final class SearchRequests {
    public static final AtomicInteger current = new AtomicInteger();

    private SearchRequests() {
    }
}
