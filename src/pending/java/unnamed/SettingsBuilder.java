/*
 * Holder that starts from the default SettingsProto instance, handed to BaseHolder.
 */
package unnamed;

public final class SettingsBuilder extends BaseHolder<SettingsProto, SettingsBuilder> implements SessionProvider  {

    public SettingsBuilder() {
        super(SettingsProto.getDefaultInstance());
    }
}
