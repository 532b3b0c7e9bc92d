package unnamed;

import java.util.ArrayList;

/**
 * The media library navigator: it loads the providers' item trees. Each load runs with a
 * LoadContext that carries the source address or path, the log that a provider writes its
 * messages to, and the load items whose progress the screens show.
 */
public class ActivityNavigator {

    public static final class LoadContext {
        /** Bits of the defaults mask: url, path. */
        public static final int DEFAULT_URL = 1;
        public static final int DEFAULT_PATH = 2;

        public final String url;
        public final String path;
        public final LogBuffer log = new LogBuffer();
        public final ArrayList<LoadItem> items = new ArrayList<>();

        public LoadContext(String url, String path) {
            this.url = url;
            this.path = path;
        }

        /** A context whose arguments named by the defaults mask are left out (null). */
        public LoadContext(String url, int defaultsMask) {
            this((defaultsMask & DEFAULT_URL) != 0 ? null : url, null);
        }

        /** Adds a load item, once. */
        public final void add(LoadItem item) {
            synchronized (items) {
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }
    }
}
