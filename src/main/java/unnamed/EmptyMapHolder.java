/*
 * Singleton holding one shared immutable empty Map, reachable as INSTANCE.emptyMap.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
    public final Map emptyMap = Collections.EMPTY_MAP;
}
