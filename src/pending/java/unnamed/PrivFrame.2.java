package unnamed;

import java.util.Arrays;

public final class PrivFrame extends TextWrapper {
    public final String owner;
    public final byte[] data;

    public PrivFrame(final String owner, final byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PrivFrame.class != o.getClass()) {
            return false;
        }
        final PrivFrame t = (PrivFrame) o;
        return owner.equals(t.owner)
                       && Arrays.equals(data,
                                        t.data);
    }

    @Override
    public final int hashCode() {
        return (527 + owner.hashCode()) * 31 + Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        return id + ": owner=" + owner;
    }
}
