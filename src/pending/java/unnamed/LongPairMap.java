/*
 * Holds two long values and exposes them as a map that puts them under the Integer keys 0 and 1.
 */
package unnamed;

import java.util.HashMap;

public final class LongPairMap extends SerialBase {
    public long firstValue;
    public long secondValue;

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap<>();
        map.put(0, firstValue);
        map.put(1, secondValue);
        return map;
    }

    public LongPairMap(int ver) {
        super(ver);
    }
}
