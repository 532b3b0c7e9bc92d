/*
 * Check that ignores every update and always finishes with zero bytes.
 */
package unnamed;

public final class EmptyCheck extends Check {
    @Override
    public final byte[] finish() {
        return new byte[0];
    }

    @Override
    public final void update(byte[] source, int start, int count) {
    }
}
