package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapWrapper extends MapBackedSupplier
    implements ValueSupplier2
{
    /** A map that holds the given number of entries without growing. */
    public static LinkedHashMap withCapacity(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) Math.ceil(expectedSize / 0.75));
    }

    public LinkedHashMapWrapper(LinkedHashMap map) {
        super(map);
    }

    @Override
    public final Object supplyValue() {
        return this.map;
    }
}
