package unnamed;

/**
 * The third of the interfaces an analytics processor joins (AnalyticsProcessor): a processor that
 * its player lets go of; UriCryptoHelper's kind 11 consumer disposes it.
 */
public interface Disposable {
    void dispose();
}
