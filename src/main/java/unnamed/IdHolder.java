package unnamed;

import android.os.Bundle;

/** Holds the last id values that PrefsUpdateTask wrote for a package. */
public final class IdHolder {
    public volatile Bundle values;
    public volatile String packageName;
}
