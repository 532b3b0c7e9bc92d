package unnamed;

/**
 * Whether a search was overtaken (ActionCallable kind 1's "cancelled"): true once the shared
 * search generation (SearchCache.generation) has moved on from the one the search started in.
 */
public final class KeyedTask implements Action<Boolean> {
    public final int generation;
    public final int kind;

    public KeyedTask(int generation, int kind) {
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke() {
        return SearchCache.generation.get() != this.generation;
    }
}
