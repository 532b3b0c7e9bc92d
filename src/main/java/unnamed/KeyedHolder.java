/*
 * Holds a value with two flags and a BitSetBuilder. Equality and hash code use only the value, so
 * holders of equal values are equal whatever their flags or metadata.
 */
package unnamed;

public final class KeyedHolder {

    public final Object value;
    public boolean flagA;
    public boolean flagB;
    public BitSetBuilder metadata;

    public KeyedHolder(Object value) {
        this.value = value;
        this.metadata = new BitSetBuilder();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.value.equals(((KeyedHolder) obj).value);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value.hashCode();
    }
}
