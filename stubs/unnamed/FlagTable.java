package unnamed;

/* Stand-in for the ad SDK's internals (its flag table and error reporter); no ad is ever really loaded. */
/** The flags the project reads; each has the plainest default (switches off, texts empty). */
public final class FlagTable {
    public static final TextFlag J3 = new TextFlag("");
    public static final TextFlag u9 = new TextFlag("");
    public static final SwitchFlag h2 = new SwitchFlag(Boolean.FALSE);
    public static final SwitchFlag o4 = new SwitchFlag(Boolean.FALSE);

    private FlagTable() {
    }

    /** Loads the flags for the context (nothing to load here). */
    public static void a(android.content.Context context) {
    }
}
