package unnamed;

/** Tells its adapter's listener that the ad failed to load (DispatchTask11's default kind). */
public final class AdFailureNotifier {
    public static final class Adapter {
        public AdListenerProxy listener;
    }

    public final Adapter adapter;

    public AdFailureNotifier(Adapter adapter) {
        this.adapter = adapter;
    }
}
