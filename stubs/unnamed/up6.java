package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** A text flag with its default. */
public class up6 {
    public final String defaultValue;

    public up6(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
