package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One state variable of a UPnP service (an SCPD &lt;stateVariable&gt;): its name, whether changes
 * are sent as events, its default and the values it may take (empty when any value goes).
 */
public final class StateVariable {
    public final List<String> allowedValues;
    public final boolean sendEvents;
    public final String name;
    public final String defaultValue;

    public StateVariable(List<String> allowedValues, boolean sendEvents, String name, String defaultValue) {
        this.allowedValues = Collections.unmodifiableList(new ArrayList<>(allowedValues));
        this.sendEvents = sendEvents;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name + (sendEvents ? " (evented)" : "") + " = " + defaultValue + " " + allowedValues;
    }

    /** Collects a &lt;stateVariable&gt; element's fields while the SCPD is parsed. */
    public static final class Builder {
        public boolean sendEvents = true;
        public String name;
        public String dataType;
        public String defaultValue;
        public final ArrayList<String> allowedValues = new ArrayList<>();
    }
}
