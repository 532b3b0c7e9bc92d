package unnamed;

/**
 * A stand-in for the ad SDK's internals (an overlay service binder's logger): it writes each
 * message, with its arguments formatted in, to the app's log.
 */
public class ServiceLogger implements Logger32 {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String message, Object... args) {
        StringBuilder text = new StringBuilder();
        if (tag != null) {
            text.append(tag).append(": ");
        }
        text.append(message);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        Log4.log(text.toString());
    }
}
