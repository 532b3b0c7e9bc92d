package unnamed;

public final class KeyWrapper implements Transformer2 {

    public final Size key;

    public KeyWrapper(Size key) {
        this.key = key;
    }

    @Override
    public Object apply(Payload input) {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyWrapper) {
            Size that = ((KeyWrapper) obj).key;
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
