/*
 * Builds ProtoRecord2 messages. It passes the given BuilderParent to AbstractBuilder unchanged and
 * adds no members.
 */
package unnamed;

/**
 * Builder for ProtoRecord2.
 */
public final class ProtoRecord2Builder extends AbstractBuilder<ProtoRecord2, ProtoRecord2Builder> implements MessageLiteOrBuilder {
    public ProtoRecord2Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
