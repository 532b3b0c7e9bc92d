package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** A switch flag with its default. */
public class SwitchFlag {
    public final Boolean defaultValue;

    public SwitchFlag(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
