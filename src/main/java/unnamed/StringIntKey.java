/*
 * Value key pairing a name with an int id; equals and hashCode both use the two fields, so equal
 * keys hash alike.
 */
package unnamed;

public final class StringIntKey {
        public final String name;
        public final int id;

        public StringIntKey(String name, int id) {
            this.name = name;
            this.id = id;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof StringIntKey)) return false;
            StringIntKey o = (StringIntKey) other;
            // The cheap id check runs before the string comparison.
            if (this.id != o.id) return false;
            return this.name.equals(o.name);
        }

        @Override
        public final int hashCode() {
            // A null name in this key throws NullPointerException here and in equals.
            return this.name.hashCode() * 31 + this.id;
        }
}
