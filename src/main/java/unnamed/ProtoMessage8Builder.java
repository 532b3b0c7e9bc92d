/*
 * Builds ProtoMessage8 messages. It passes the given BuilderParent to AbstractBuilder unchanged
 * and adds no members.
 */
package unnamed;

/**
 * Builder for ProtoMessage8.
 */
public final class ProtoMessage8Builder extends AbstractBuilder<ProtoMessage8, ProtoMessage8Builder> implements MessageLiteOrBuilder {
    public ProtoMessage8Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
