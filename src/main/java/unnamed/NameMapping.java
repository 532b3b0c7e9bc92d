package unnamed;

import java.util.Map;

/** Names mapped to other names (DispatchFunction kind 6 maps a name through a Lookup; unmapped names pass). */
public final class NameMapping {
    private NameMapping() {
    }

    public static final class Lookup {
        public final Map<String, String> names;

        public Lookup(Map<String, String> names) {
            this.names = names;
        }
    }
}
