package unnamed;

import java.util.Objects;

public final class NullBuilder extends BaseHolder implements SessionProvider  {

    // Always throws a NullPointerException.
    public NullBuilder() {
        this(Objects.requireNonNull((GeneratedMessage2) null));
    }

    public NullBuilder(GeneratedMessage2 generatedMessage2) {
        super(generatedMessage2);
    }
}
