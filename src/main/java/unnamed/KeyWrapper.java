/*
 * Wraps a TargetSize that apply returns unchanged for any continuation. Equality compares the
 * wrapped keys with Objects2.equal, and the hash is the key's own, so equal wrappers hash alike.
 */
package unnamed;

public final class KeyWrapper implements SizeResolver {

    public final TargetSize key;

    public KeyWrapper(TargetSize key) {
        this.key = key;
    }

    @Override
    public Object apply(KtContinuation continuation) {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyWrapper) {
            TargetSize that = ((KeyWrapper) obj).key;
            if (Objects2.equal(key, that)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
