/*
 * Contract for a fetch that may throw IOException and returns a FetchResult holding a name and a
 * list of pairs mapping strings to ResultPage objects.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface Fetcher {

    FetchResult fetch(String name, String cursor, long since, int limit, List<String> ids) throws IOException;

    final class FetchResult {

        public final List<KotlinPair<String, ResultPage>> entries;
        public final String name;

        public FetchResult(String name, List entries) {
            this.entries = entries;
            this.name = name;
        }
    }
}
