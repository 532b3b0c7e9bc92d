package unnamed;

/** The log channel of the ad providers. */
public final class LogHolder {
    public static final Logger logger = new Logger("Ads");

    private LogHolder() {
    }
}
