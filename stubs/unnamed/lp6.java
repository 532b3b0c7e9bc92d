package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** A switch flag with its default. */
public class lp6 {
    public final Boolean defaultValue;

    public lp6(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
