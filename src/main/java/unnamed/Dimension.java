/*
 * A dimension is either a positive pixel count or the single Undefined value. Pixels rejects zero
 * or negative values at construction, and two Pixels are equal when their values match.
 */
package unnamed;

public abstract class Dimension {

    public static final class Pixels extends Dimension {
        public final int value;

        public Pixels(int value) {
            this.value = value;
            // For 0 or a negative value such as new Pixels(0), fail is called; if it returns,
            // throw null raises a NullPointerException, so construction never completes.
            if (value <= 0) {
                Preconditions4.fail("px must be > 0.");
                throw null;
            }
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if ((other instanceof Pixels) && this.value == ((Pixels) other).value) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.value;
        }

        public final String toString() {
            return String.valueOf(this.value);
        }
    }

    public static final class Undefined extends Dimension {
        public static final Undefined INSTANCE = new Undefined();

        public final String toString() {
            return "Dimension.Undefined";
        }
    }
}
