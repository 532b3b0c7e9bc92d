package unnamed;

/**
 * Builder shared by SettingsMessage5, ConfigMessage3 and ConfigMessage6: each hands in its own
 * default instance.
 */
public final class MessageBuilder4 extends AbstractBuilder implements MessageLiteOrBuilder {
    public MessageBuilder4(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
