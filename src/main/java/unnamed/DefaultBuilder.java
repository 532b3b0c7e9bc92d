package unnamed;

/** The builder of TextMessage2 (its dynamicMethod's new-builder answer). */
public final class DefaultBuilder extends BaseHolder<TextMessage2, DefaultBuilder> implements SessionProvider {
    public DefaultBuilder() {
        super(GeneratedMessageLite.getDefaultInstanceFor(TextMessage2.class));
    }

    public DefaultBuilder(TextMessage2 defaultInstance) {
        super(defaultInstance);
    }
}
