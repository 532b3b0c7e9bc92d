/*
 * Holder around a GeneratedMessageLite handed to BaseHolder; only the one-argument constructor
 * yields an instance.
 */
package unnamed;

import java.util.Objects;

public final class NullBuilder extends BaseHolder implements SessionProvider  {

    // Always throws a NullPointerException.
    public NullBuilder() {
        this(Objects.requireNonNull((GeneratedMessageLite) null));
    }

    public NullBuilder(GeneratedMessageLite generatedMessage2) {
        super(generatedMessage2);
    }
}
