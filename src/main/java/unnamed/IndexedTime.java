/*
 * Pairs an index with a millisecond timestamp. Note that the constructor takes the index first.
 */
package unnamed;

public final class IndexedTime {
	public final long timeMillis;
	public final int index;

	public IndexedTime(int index, long timeMillis) {
		this.index = index;
		this.timeMillis = timeMillis;

	}


}
