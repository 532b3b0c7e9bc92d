/*
 * Message builder for DataMessage values, tied to a parent builder.
 */
package unnamed;

public final class ItemPresenter extends AbstractBuilder<DataMessage, ItemPresenter> implements MessageLiteOrBuilder {
    public ItemPresenter(BuilderParent builderParent) {
        super(builderParent);
    }
}
