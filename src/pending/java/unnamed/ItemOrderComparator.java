package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {

	public final VideoTrackInfo.PriorityComparator comparator = new VideoTrackInfo.PriorityComparator();

	@Override
	public final int compare(Object o, Object o1) {
		TrackOption a = (TrackOption) o;
		TrackOption b = (TrackOption) o1;
		final VideoTrackInfo infoA = a.track, infoB = b.track;
		return comparator.compare(infoA, infoB);
	}
}
