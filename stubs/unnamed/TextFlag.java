package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** A text flag with its default. */
public class TextFlag {
    public final String defaultValue;

    public TextFlag(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
