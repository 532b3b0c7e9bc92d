/*
 * Immutable value holding one string and two flags, with matching equals and hashCode.
 */
package unnamed;

import android.text.TextUtils;

public final class afa {
    public final String a;
    public final boolean b;
    public final boolean c;

    public afa(String text, boolean first, boolean second) {
        this.a = text;
        this.b = first;
        this.c = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != afa.class) {
            return false;
        }
        afa other = (afa) obj;
        // TextUtils.equals treats two null strings as equal.
        return TextUtils.equals(this.a, other.a) && this.b == other.b && this.c == other.c;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; a null string
        // contributes 0.
        return (((((this.a == null ? 0 : this.a.hashCode()) + 31) * 31) + (true != this.b ? 1237 : 1231)) * 31) + (true != this.c ? 1237 : 1231);
    }
}
