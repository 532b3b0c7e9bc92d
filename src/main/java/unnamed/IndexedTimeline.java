/*
 * Time-indexed list of cues: find an index, fetch cues, count them and read times.
 */
package unnamed;

import java.util.List;

public interface IndexedTimeline {
    int findIndex(long positionUs);

    List<com.google.android.exoplayer2.text.Cue> itemsAt(long positionUs);

    int size();

    long timeAt(int index);
}
