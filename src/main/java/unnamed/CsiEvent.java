package unnamed;

import java.util.LinkedHashMap;

/** One CSI (client-side instrumentation) event: its name and its own values. */
public final class CsiEvent {
    public final Object name;
    public final LinkedHashMap values;

    public CsiEvent(String name, LinkedHashMap values) {
        this.name = name;
        this.values = values;
    }
}
