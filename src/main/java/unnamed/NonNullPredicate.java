/*
 * Accepts any non-null FilterItem; a non-null object of another type throws ClassCastException.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return Objects.nonNull((FilterItem) obj);
    }
}
