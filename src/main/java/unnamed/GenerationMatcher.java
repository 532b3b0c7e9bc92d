/*
 * Reports, as a Boolean, whether GenerationTracker's current generation still equals the one
 * captured at construction.
 */
package unnamed;

public final class GenerationMatcher implements Action {
    public final int expected;

    public GenerationMatcher(int i) {
        this.expected = i;
    }

    @Override
    public final Object invoke() {
        int current = GenerationTracker.generation.get();
        return this.expected == current;
    }
}
