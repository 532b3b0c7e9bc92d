package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The named entries that the account server last answered with (SwitchTask, SwitchFunction4 and
 * TaskRouter rebuild the list from each answer they parse, an empty list when nothing was
 * parsed); the providers menu offers a switch for each. Empty until an answer comes, and the
 * licence server's stand-in gives none.
 */
public final class ChannelGroups2 {
    public static volatile List groups = Collections.emptyList();

    private ChannelGroups2() {
    }

    /**
     * One entry: the name it shows and the config it loads (ConfigLoadTask's encoded text), as
     * TaskRouter builds it from an entry's name and url and ShareTask loads an account entry.
     */
    public static final class Group {
        public final String name;
        public final String url;

        public Group(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
