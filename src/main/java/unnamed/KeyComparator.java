/*
 * Orders objects by the Comparable value that selector maps each one to. Kotlin's compareValues
 * ranks null keys before non-null keys.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator<T> implements Comparator {
    public final SwitchFunction3 selector;

    public KeyComparator(SwitchFunction3 selector) {
		this.selector = selector;
	}

	@Override
	public final int compare(Object p1, Object p2) {
		SwitchFunction3 selector = this.selector;
		// Both keys must be Comparable; otherwise the cast throws ClassCastException.
		Comparable comp1 = (Comparable) (selector.invoke(p1));
		Comparable comp2 = (Comparable) (selector.invoke(p2));
		return kotlin.comparisons.ComparisonsKt.compareValues(comp1, comp2);
	}
}
