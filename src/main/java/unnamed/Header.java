/*
 * Immutable name and value pair with value equality. Two headers are equal when both strings
 * match, with null matching only null. The hash and the text form are built from the same two
 * fields.
 */
package unnamed;

import android.text.TextUtils;

public final class Header {

    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class otherClass = obj.getClass();
            Class cls = Header.class;
            if (cls == otherClass) {
                Header other = (Header) obj;
                if (TextUtils.equals(this.name, other.name) && TextUtils.equals(this.value, other.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 × name hash + value hash, so a header and one with its name and value
        // swapped usually hash differently.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + "]";
    }
}
