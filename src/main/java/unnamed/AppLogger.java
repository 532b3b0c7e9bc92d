package unnamed;

/** A log tag that the app's classes hold (MainActivity.logger, LinkResolver.logger). */
public final class AppLogger {
    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }
}
