/*
 * A two-argument callback whose accept may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoConsumer<TValue, TContext> {
    void accept(TValue value, TContext context) throws IOException;
}
