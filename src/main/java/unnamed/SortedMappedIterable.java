/*
 * Maps every source element through its transform into a new list, sorts it with the comparator,
 * and iterates that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class SortedMappedIterable implements LazySequence<Object> {

	public final TransformSequence source;
	public final Comparator<Object> comparator;

	public SortedMappedIterable(TransformSequence source, Comparator comparator) {
		this.source = source;
		this.comparator = comparator;
	}

	@Override
	public final Iterator<Object> iterator() {
		// Each iterator() call repeats the whole map and sort, so it sees the source as it is
		// then.
		ArrayList list = new ArrayList<>();
		TransformSequence source = this.source;
		Iterator iterator = source.source.iterator();
		while (iterator.hasNext()) {
			list.add(source.transform.invoke(iterator.next()));
		}
		kotlin.collections.CollectionsKt.sortWith(list, this.comparator);
		return list.iterator();
	}
}
