package unnamed;

/** The builder of ConfigProto: it starts from ConfigProto's default instance. */
public final class ConfigProtoBuilder extends BaseHolder<ConfigProto, ConfigProtoBuilder> implements SessionProvider {
    public ConfigProtoBuilder() {
        super(ConfigProto.getDefaultInstance());
    }
}
