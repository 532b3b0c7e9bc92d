package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The debug tags that are known. */
public final class DebugTags {
    public static final List<String> tags = new ArrayList<>();

    private DebugTags() {
    }
}
