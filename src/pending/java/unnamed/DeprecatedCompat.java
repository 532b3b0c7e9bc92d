package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class DeprecatedCompat {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }

    @Deprecated
    public interface CompatCallback extends BaseCallback {
    }

    @Deprecated
    public interface CompatListener extends BaseListener {
    }
}
