/*
 * A shared single instance of a String-typed OrderedRegistry observer.
 */
package unnamed;

public final class StringKeyHolder implements OrderedRegistry.Observer<String> {
    public static final StringKeyHolder INSTANCE = new StringKeyHolder();
}
