/*
 * Passes its default instance straight to AbstractBuilder and adds no fields or methods of its
 * own.
 */
package unnamed;

/**
 * Builder for ProtoRecord3.
 */
public final class ProtoRecord3Builder extends AbstractBuilder<ProtoRecord3, ProtoRecord3Builder> implements MessageLiteOrBuilder {
    public ProtoRecord3Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
