/*
 * Accepts only the integers 0 through 4 inclusive; one shared stateless INSTANCE serves all
 * callers.
 */
package unnamed;

public final class ValueChecker implements IntValidator {
    public static final ValueChecker INSTANCE = new ValueChecker();

    @Override
    public final boolean isValid(int p) {
        return p == 0
                || p == 1
                || p == 2
                || p == 3
                || p == 4;
    }
}
