package unnamed;

/**
 * A stand-in for the ad SDK's internals (no ad is ever loaded): the consent setting that the SDK's
 * settings update hands in (SettingsUpdateCallback), kept as given.
 */
public class ConsentSetter {
    public volatile boolean contentVerticalOptedOut;

    public void setContentVerticalOptedOut(boolean optedOut) {
        this.contentVerticalOptedOut = optedOut;
    }
}
