package unnamed;

public final class DefaultBuilder extends BaseHolder<DefaultMessage, DefaultBuilder> implements SessionProvider {
    public DefaultBuilder() {
        super(DefaultMessage.getDefaultInstance());
    }
}
