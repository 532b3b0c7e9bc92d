/*
 * Builder for ProtoMessageImpl that only passes its mutation listener upward.
 */
package unnamed;

public final class ItemSpec extends AbstractBuilder<ProtoMessageImpl, ItemSpec> implements MessageLiteOrBuilder {
    public ItemSpec(BuilderParent mutationListener) {
        super(mutationListener);
    }
}
