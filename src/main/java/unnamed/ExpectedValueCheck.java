package unnamed;

public final class ExpectedValueCheck implements Action {
    public final int expected;

    public ExpectedValueCheck(int expected) {
        this.expected = expected;
    }

    // Returns whether the shared counter still holds the expected value.
    @Override
    public final Object invoke() {
        int current = SearchCache.generation.get();
        return expected == current;
    }
}
