/*
 * Abstract long-valued time source; class initialization creates one l27 instance and discards it.
 */
package unnamed;

public abstract class TimeSource2 {

    static {
        new l27();
    }

    public abstract long getTimeUs();
}
