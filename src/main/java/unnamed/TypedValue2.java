/*
 * Holds a kind code and two untyped slots whose contents depend on the constructor used.
 * getMaxSize maps kind 2 to 2048, kind 3 to 512 and any other kind to 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class TypedValue2 {
    public final int kind;
    public final Object values;
    public final Object payload;

    public TypedValue2(int type, String creator, int kind, ArrayList values, byte[] data) {
        this.kind = kind;
        // type and creator are not stored. A null list becomes an empty list; otherwise the field
        // holds an unmodifiable view that reflects later changes to the caller's list.
        this.values = values == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(values);
        this.payload = data;
    }

    public TypedValue2(String preLabel, LinkedHashMap data, int kind) {
        this.values = preLabel;
        this.payload = data;
        this.kind = kind;
    }

    public int getMaxSize() {
        if (kind == 2) return 2048;
        if (kind == 3) return 512;
        return 0;
    }
}
