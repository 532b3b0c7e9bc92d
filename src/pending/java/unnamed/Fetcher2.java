/*
 * A fetch turns a FetchRequest into a FetchResult and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Fetcher2 {
    FetchResult fetch(FetchRequest request) throws IOException;
}
