/*
 * Contract for a source that reports readiness and a count, and hands out messages through fetch.
 */
package unnamed;

public interface DataSource {
    DefaultMessage fetch();

    boolean isReady();

    int count();
}
