package unnamed;

import java.util.List;

/** A result handed back to a service's client: its status code and its items (null for none). */
public final class ResultEnvelope {
    public final int status;
    public final List items;

    public ResultEnvelope(int status, List items) {
        this.status = status;
        this.items = items;
    }
}
