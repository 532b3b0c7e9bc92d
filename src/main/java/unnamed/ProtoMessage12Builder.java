/*
 * Builds ProtoMessage12 messages. It passes the given BuilderParent to AbstractBuilder unchanged
 * and adds nothing of its own.
 */
package unnamed;

/**
 * Builder for ProtoMessage12.
 */
public final class ProtoMessage12Builder extends AbstractBuilder<ProtoMessage12, ProtoMessage12Builder> implements MessageLiteOrBuilder {
    public ProtoMessage12Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
