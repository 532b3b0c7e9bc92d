/*
 * Builder for CollectionMessage that forwards its parent to AbstractBuilder and adds nothing else.
 */
package unnamed;

public final class CollectionBuilder extends AbstractBuilder<CollectionMessage, CollectionBuilder> implements MessageLiteOrBuilder {
    public CollectionBuilder(BuilderParent parent) {
        super(parent);
    }

}
