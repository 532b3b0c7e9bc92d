package unnamed;

import java.util.UUID;

/** Makes the tag that names one request queue (RequestQueue): a new random id per queue. */
public final class RequestIds {
    private RequestIds() {
    }

    public static String create(ResultPair request) {
        return UUID.randomUUID().toString();
    }
}
