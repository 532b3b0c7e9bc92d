package unnamed;

/** Stand-in for the ad SDK's internals: an ad view's interaction flags, of which a click listener sets clicked. */
public class ClickFlagHost {
    public final Flags flags = new Flags();

    public static class Flags {
        public boolean clicked;
    }
}
