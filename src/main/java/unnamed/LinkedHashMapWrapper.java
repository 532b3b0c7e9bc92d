package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapWrapper extends MapBackedSupplier
    implements ValueSupplier2
{
    public LinkedHashMapWrapper(LinkedHashMap map) {
        super(map);
    }

    @Override
    public final Object supplyValue() {
        return this.map;
    }
}
