package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept.
 */
public final class AudioSettings extends EventProvider {

    public AudioSettings(Object module) {
        super(module);
    }
}
