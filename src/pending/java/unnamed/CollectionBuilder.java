package unnamed;

public final class CollectionBuilder extends AbstractBuilder<CollectionMessage, CollectionBuilder> implements MessageLite2 {
    public CollectionBuilder(BuilderParent parent) {
        super(parent);
    }

}
