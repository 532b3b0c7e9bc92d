/*
 * Holds a group identifier and its list of formats, storing the given list reference without
 * copying it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaGroup {
    public final String groupId;
    public final List<GroupFormat> formats;
    public static final int DEFAULT_FLAGS = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public MediaGroup(String id, List<GroupFormat> formats) {
        this.groupId = id;
        this.formats = formats;
    }
}
