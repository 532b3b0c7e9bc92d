package unnamed;

/** The code TinkKeyHelper reads before it tells an AdEventSink its event (it passes the code to no one). */
public final class AdEventConstants {
    public static final int CODE = 0;

    private AdEventConstants() {
    }
}
