/*
 * Splits a character sequence into an iterator of pieces using a Splitter.
 */
package unnamed;

import java.util.Iterator;

public interface TokenSplitter {
    Iterator split(Splitter matcher, CharSequence sequence);
}
