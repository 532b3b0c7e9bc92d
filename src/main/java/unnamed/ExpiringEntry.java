/*
 * Declares an entry that accepts loads and reports size, timestamp and expiry.
 */
package unnamed;

public interface ExpiringEntry {
    boolean accept(LoadingInfo loadingInfo);

    long getSize();

    long getTimestamp();

    boolean isExpired();

    void setTimestamp(long timestamp);
}
