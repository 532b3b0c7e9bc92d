/*
 * Closeable base whose close only works when the instance is a SharedResourceCloser; it then
 * closes the object held in that instance's resourceRef.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class ResourceCloser implements Closeable
{
    @Override
    public final void close() throws IOException {
        (((SharedResourceCloser) this).resourceRef.get()).close();
    }
}
