package unnamed;

import org.json.JSONObject;

/**
 * One event of a batch: the name of the handler it is for and its JSON payload (null when it
 * carries none, and then no handler is called).
 */
public final class EventRecord {
    public final String name;
    public final JSONObject json;

    public EventRecord(String name, JSONObject json) {
        this.name = name;
        this.json = json;
    }
}
