package unnamed;

/**
 * One ad-request signal's value, written into a BundleHolder (the request's bundle and its network
 * extras) once the signals are collected: writeExtras puts it in the extras, writeBundle in the
 * request's own bundle.
 */
public interface BundleWriter {
    void writeExtras(Object target);

    void writeBundle(Object target);
}
