package unnamed;

/**
 * A mutable int that lambdas share with the code that made them (count, value and remaining are
 * read by different callers; all start at the given value).
 */
public final class Counter {
    public int count;
    public int value;
    public int remaining;

    public Counter() {
        this(0);
    }

    public Counter(int start) {
        this.count = start;
        this.value = start;
        this.remaining = start;
    }
}
