package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Without maps: orders track options by their video tracks' priority. With maps: sorts launcher
 * items by saved order; an item without a saved order ranks at its default index plus 1000.
 * Example: saved order 3 sorts before default index 0, which ranks 1000.
 */
public final class ItemOrderComparator<T> implements Comparator {

	public final VideoTrackInfo.PriorityComparator comparator = new VideoTrackInfo.PriorityComparator();
	public final Map defaultMap;
	public final LinkedHashMap orderMap;

	public ItemOrderComparator() {
		this.orderMap = null;
		this.defaultMap = null;
	}

	public ItemOrderComparator(LinkedHashMap orderMap, Map defaultMap) {
		this.orderMap = orderMap;
		this.defaultMap = defaultMap;
	}

	@Override
	public final int compare(Object o, Object o1) {
		if (orderMap != null) {
			LauncherMenuController.MenuItem2 item1 = (LauncherMenuController.MenuItem2) o;
			Integer priority1 = (Integer) orderMap.get(item1.key);
			// Every compared key must be present in defaultMap, or unboxing the missing value throws.
			int value1 = priority1 != null ? priority1.intValue() : ((Number) defaultMap.get(item1.key)).intValue() + 1000;
			LauncherMenuController.MenuItem2 item2 = (LauncherMenuController.MenuItem2) o1;
			Integer priority2 = (Integer) orderMap.get(item2.key);
			int value2 = priority2 != null ? priority2.intValue() : ((Number) defaultMap.get(item2.key)).intValue() + 1000;
			return Integer.compare(value1, value2);
		}
		TrackOption a = (TrackOption) o;
		TrackOption b = (TrackOption) o1;
		final VideoTrackInfo infoA = a.track, infoB = b.track;
		return comparator.compare(infoA, infoB);
	}
}
