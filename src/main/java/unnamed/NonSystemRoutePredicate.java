/*
 * Accepts only media routes that are not system routes; any input that is not a MediaRoute2Info
 * fails the cast.
 */
package unnamed;

import android.media.MediaRoute2Info;

import java.util.function.Predicate;

public final class NonSystemRoutePredicate implements Predicate<Object>
{
    @Override
    public final boolean test(final Object o) {
        return !((MediaRoute2Info)o).isSystemRoute();
    }
}
