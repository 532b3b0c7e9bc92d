/*
 * Shared stateless filter that accepts only the keys 0 and 1.
 */
package unnamed;

public final class ZeroOneFilter implements Filter2 {
    public static final ZeroOneFilter INSTANCE = new ZeroOneFilter();

    @Override
    public final boolean accepts(int key) {
        return key == 0 || key == 1;
    }
}
