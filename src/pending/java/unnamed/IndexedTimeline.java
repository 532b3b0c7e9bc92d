package unnamed;

import java.util.List;

public interface IndexedTimeline {
    int findIndex(long positionUs);

    List<TimelineItem> itemsAt(long positionUs);

    int size();

    long timeAt(int index);
}
