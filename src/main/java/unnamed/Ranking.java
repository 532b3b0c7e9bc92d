package unnamed;

/**
 * A ranked list's entries: ActionDispatcher's comparator orders Items by weight, lightest first;
 * OrderComparator kind 1 orders Entries by score, highest first.
 */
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

    /** An entry ranked by its score. */
    public interface Entry {
        int score();
    }
}
