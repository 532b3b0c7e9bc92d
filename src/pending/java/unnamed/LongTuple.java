/*
 * Five nullable Long slots passed to SerialBase with a version; toMap always returns five entries
 * keyed by Integer 0 to 4, keeping null slots as null values.
 */
package unnamed;

import java.util.HashMap;

public final class LongTuple extends SerialBase {
    public Long valueSlot0;
    public Long valueSlot1;
    public Long valueSlot2;
    public Long valueSlot3;
    public Long valueSlot4;

    public LongTuple(int version) {
        super(version);
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put(0, this.valueSlot0);
        map.put(1, this.valueSlot1);
        map.put(2, this.valueSlot2);
        map.put(3, this.valueSlot3);
        map.put(4, this.valueSlot4);
        return map;
    }
}
