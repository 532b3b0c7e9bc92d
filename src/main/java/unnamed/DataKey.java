/*
 * Pairs a text value with a byte array as one key, whose equality and hash compare the array by
 * content rather than by reference, so keys built from separate but equal arrays match.
 */
package unnamed;

import java.util.Arrays;

public final class DataKey extends TextWrapper {
    public final byte[] data;

    public DataKey(String str, byte[] data) {
        super(str);
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DataKey.class != obj.getClass()) {
            return false;
        }
        DataKey dataKey = (DataKey) obj;
        return this.value.equals(dataKey.value) && Arrays.equals(this.data, dataKey.data);
    }

    @Override
    public final int hashCode() {
        // Mixes the text hash (offset by 527) and the array's content hash with factor 31; a null
        // array counts as hash 0 and equals only another null array.
        return (this.value.hashCode() + 527) * 31 + Arrays.hashCode(this.data);
    }
}
