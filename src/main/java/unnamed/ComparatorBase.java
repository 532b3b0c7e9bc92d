/*
 * Raw-typed Comparator base that declares nothing, leaving compare to subclasses.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
}
