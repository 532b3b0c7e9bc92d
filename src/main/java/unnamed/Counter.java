package unnamed;

/**
 * A mutable int that lambdas share with the code that made them (count and value are read by
 * different callers; both start at the given value).
 */
public final class Counter {
    public int count;
    public int value;

    public Counter() {
        this(0);
    }

    public Counter(int start) {
        this.count = start;
        this.value = start;
    }
}
