package unnamed;

import java.util.HashMap;

/** A stream request: its config (what its response is parsed for) and the parameters read off its link. */
public final class StreamRequest {
    public enum Param {
        PATH_PREFIX,
        QUERY_VALUE
    }

    public final Object config;
    public final HashMap<Param, String> params = new HashMap<>();

    public StreamRequest(Object config) {
        this.config = config;
    }
}
