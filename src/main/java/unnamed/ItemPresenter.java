package unnamed;

public final class ItemPresenter extends AbstractBuilder<DataMessage, ItemPresenter> implements MessageLite2 {
    public ItemPresenter(BuilderParent builderParent) {
        super(builderParent);
    }
}
