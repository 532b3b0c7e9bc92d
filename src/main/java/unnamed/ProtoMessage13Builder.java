/*
 * Builds ProtoMessage13 messages. It passes the given BuilderParent to AbstractBuilder unchanged
 * and adds nothing of its own.
 */
package unnamed;

/**
 * Builder for ProtoMessage13.
 */
public final class ProtoMessage13Builder extends AbstractBuilder<ProtoMessage13, ProtoMessage13Builder> implements MessageLiteOrBuilder {
    public ProtoMessage13Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
