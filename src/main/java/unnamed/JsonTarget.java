package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What a JSON list field is read into: the list's items, as text, in their order. */
public final class JsonTarget {
    public final List<String> items = new ArrayList<>();
}
