package unnamed;

/** The builder of the generated config messages (ConfigMessage, ConfigMessage9, SdkVersionMessage). */
public final class ConfigMessageBuilder extends BaseHolder implements SessionProvider {
    public ConfigMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
