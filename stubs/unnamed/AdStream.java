package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad SDK's internals: what an ad renderer is made from - the ad response (its
 * payload's metadata) and the response's rendering config (height suppression, size tags, sizes).
 * Nothing fills it from a server: no ad is ever really loaded.
 */
public final class AdStream {
    public final Response response;
    public final Config handler;

    public AdStream(Response response, Config handler) {
        this.response = response;
        this.handler = handler;
    }

    public static final class Response {
        public final Payload payload;

        public Response(Payload payload) {
            this.payload = payload;
        }
    }

    public static final class Payload {
        public final Object metadata;

        public Payload(Object metadata) {
            this.metadata = metadata;
        }
    }

    public static final class Config {
        public boolean suppressHeight;
        public boolean checkFirstParty;
        public List sizeTags = Collections.EMPTY_LIST;
        public List adSizes = Collections.EMPTY_LIST;
    }
}
