package unnamed;

/** A ranked list's entries: ActionDispatcher's comparator orders them by weight, lightest first. */
public final class Ranking {
    private Ranking() {
    }

    public static final class Item {
        public final Object value;
        public final double weight;

        public Item(Object value, double weight) {
            this.value = value;
            this.weight = weight;
        }
    }
}
