/*
 * Pairs a settable timestamp with a fixed, growable list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class TimedBatch {
    public long timestamp;
    public final ArrayList items = new ArrayList();
}
