/*
 * A BaseHolder over ChannelSettingsMessage that also serves wherever a SessionProvider is wanted.
 */
package unnamed;

/** The builder of ChannelSettingsMessage. */
public final class ChannelSettingsBuilder extends BaseHolder<ChannelSettingsMessage, ChannelSettingsBuilder> implements SessionProvider {
    public ChannelSettingsBuilder(ChannelSettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
