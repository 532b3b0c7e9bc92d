package unnamed;

/**
 * The enum check of ChannelSettingsMessage's version field, as its message info lists it: a
 * number is a known version when it is VERSION_ONE.
 */
public final class ChannelVersionVerifier {
    public static final ChannelVersionVerifier INSTANCE = new ChannelVersionVerifier();

    public final boolean isInRange(int number) {
        return number == ChannelSettingsMessage.VERSION_ONE;
    }
}
