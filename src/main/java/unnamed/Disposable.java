package unnamed;

/**
 * The third of the interfaces an analytics processor joins (AnalyticsProcessor): a processor that
 * its player lets go of. No caller asks anything of it beyond the type.
 */
public interface Disposable {
}
