package unnamed;

import java.util.Objects;

public final class FallbackWrapper extends BaseEmpty {
    /** Always fails with a NullPointerException before the base constructor runs. */
    public FallbackWrapper() {
        super(Objects.requireNonNull((DataSource) null));
    }

    /**
     * Passes inner straight to the base; this is the constructor that can complete.
     */
    public FallbackWrapper(GeneratedMessageBase inner) {
        super(inner);
    }
}
