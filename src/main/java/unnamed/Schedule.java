/*
 * Contract for a time-indexed sequence: its size, the items getRange returns for a given time, and
 * an offset for each index.
 */
package unnamed;

import java.util.ArrayList;

public interface Schedule {
	int count();

	ArrayList getRange(long time);

	long getOffset(int index);
}
