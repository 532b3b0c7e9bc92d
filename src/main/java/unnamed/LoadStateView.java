package unnamed;

/** The load-state tile's lines: each a value (a count, "3 / 4") beside what it counts. */
public final class LoadStateView {
    private LoadStateView() {
    }

    public static final class Row {
        public final String value;
        public final String label;

        public Row(String value, String label) {
            this.value = value;
            this.label = label;
        }

        @Override
        public String toString() {
            return value + " " + label;
        }
    }
}
