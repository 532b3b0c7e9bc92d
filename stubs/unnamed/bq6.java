package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** The flags the project reads; each has the plainest default (switches off, texts empty). */
public final class bq6 {
    public static final up6 J3 = new up6("");
    public static final up6 u9 = new up6("");
    public static final lp6 h2 = new lp6(Boolean.FALSE);
    public static final lp6 o4 = new lp6(Boolean.FALSE);

    private bq6() {
    }

    /** Loads the flags for the context (nothing to load here). */
    public static void a(android.content.Context context) {
    }
}
