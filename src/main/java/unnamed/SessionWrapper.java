package unnamed;

public final class SessionWrapper extends AbstractBuilder implements MessageLite2 {
    public SessionWrapper(BuilderParent builderParent) {
        super(builderParent);
    }
}
