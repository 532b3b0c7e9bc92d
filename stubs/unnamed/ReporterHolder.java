package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** The SDK's services: B.g.h(tag, error) reports an error, which goes to the log here. */
public final class ReporterHolder {
    public static final class Reporter {
        public void h(String tag, Throwable error) {
            android.util.Log.w("vha", tag, error);
        }
    }

    public static final ReporterHolder B = new ReporterHolder();

    public final Reporter g = new Reporter();
}
