/*
 * Builder for SettingsProtoA that only forwards the given message to BaseHolder's constructor.
 */
package unnamed;

public final class SettingsProtoABuilder extends BaseHolder<SettingsProtoA, SettingsProtoABuilder> implements SessionProvider {

    public SettingsProtoABuilder(SettingsProtoA generatedMessage2) {
        super(generatedMessage2);
    }
}
