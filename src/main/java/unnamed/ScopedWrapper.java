/*
 * Wraps a generated message by passing it to BaseEmpty and adds nothing.
 */
package unnamed;

public final class ScopedWrapper extends BaseEmpty {
    public ScopedWrapper(GeneratedMessageBase generatedMessage) {
        super(generatedMessage);
    }
}
