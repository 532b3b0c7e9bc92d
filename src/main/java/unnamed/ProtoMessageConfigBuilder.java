package unnamed;

/** The builder of ProtoMessageConfig, made from its default instance. */
public final class ProtoMessageConfigBuilder extends BaseHolder<ProtoMessageConfig, ProtoMessageConfigBuilder> implements SessionProvider {
    public ProtoMessageConfigBuilder() {
        super(ProtoMessageConfig.getDefaultInstance());
    }
}
