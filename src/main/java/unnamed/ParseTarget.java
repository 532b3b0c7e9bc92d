package unnamed;

import java.util.LinkedHashMap;

/** What a parsed JSON answer's nested object is read into (DispatchCallback 6): its fields as text, by name, in their order. */
public final class ParseTarget {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
}
