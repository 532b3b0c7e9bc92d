package unnamed;

/** The builder of NameConfig, made from its default instance. */
public final class NameConfigBuilder extends BaseHolder<NameConfig, NameConfigBuilder> implements SessionProvider {
    public NameConfigBuilder() {
        super(NameConfig.getDefaultInstance());
    }
}
