package unnamed;

/** The builder of SettingsMessage2: it hands in its default instance, as MessageBuilder4 does for its messages. */
public final class SettingsMessage2Builder extends AbstractBuilder implements MessageLiteOrBuilder {
    public SettingsMessage2Builder(BuilderParent defaultInstance) {
        super(defaultInstance);
    }
}
