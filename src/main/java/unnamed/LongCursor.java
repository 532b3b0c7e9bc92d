/*
 * Cursor over long key/value pairs, stepped by next(). EMPTY holds no pairs, so its next() is
 * always false and both of its getters throw NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public interface LongCursor {
    public static final LongCursor EMPTY = new LongCursor() {
        @Override
        public long getKey() {
            throw new NoSuchElementException();
        }

        @Override
        public long getValue() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean next() {
            return false;
        }
    };

    long getKey();

    long getValue();

    boolean next();
}
