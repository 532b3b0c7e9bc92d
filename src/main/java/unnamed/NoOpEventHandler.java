/*
 * Ignores its three arguments and returns the Unit instance, though the casts still throw for a
 * non-null key that is not a String or a value that is not a List.
 */
package unnamed;

import java.util.List;

public final class NoOpEventHandler implements TripleHandler {
    @Override
    public final Object handle(Object key, Object value, Object extra) {
        String keyText = (String) key;
        List valueList = (List) value;
        return UnitObject.instance;
    }
}
