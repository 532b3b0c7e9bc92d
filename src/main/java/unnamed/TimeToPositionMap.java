/*
 * Maps a time to a value through two parallel long arrays held in session. getTime scales n by
 * timescale divided by 1,000,000 and finds an index in session.first with
 * ListenerIds.binarySearchFloor. It returns offset plus session.second at that index.
 */
package unnamed;

public final class TimeToPositionMap implements TimeSource
{
    public final Session2 session;
    public final long timescale;
    public final long offset;

    public TimeToPositionMap(final Session2 session, final long timescale, final long offset) {
        this.session = session;
        this.timescale = timescale;
        this.offset = offset;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final long getTime(final long n) {
        // Multiplying before dividing keeps precision: with timescale 90,000 and n 2,000,000, the
        // search key is 180,000.
        return this.offset + ((long[])this.session.second)[ListenerIds.binarySearchFloor((long[])this.session.first, n * this.timescale / 1000000L, true)];
    }

}
