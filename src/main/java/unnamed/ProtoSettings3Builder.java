/*
 * Builds ProtoSettings3 messages. It passes the given BuilderParent to AbstractBuilder unchanged
 * and adds nothing of its own.
 */
package unnamed;

/**
 * Builder for ProtoSettings3.
 */
public final class ProtoSettings3Builder extends AbstractBuilder<ProtoSettings3, ProtoSettings3Builder> implements MessageLiteOrBuilder {
    public ProtoSettings3Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
