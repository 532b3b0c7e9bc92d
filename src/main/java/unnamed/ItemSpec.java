package unnamed;

public final class ItemSpec extends AbstractBuilder<ProtoMessageImpl, ItemSpec> implements MessageLite2 {
    public ItemSpec(BuilderParent mutationListener) {
        super(mutationListener);
    }
}
