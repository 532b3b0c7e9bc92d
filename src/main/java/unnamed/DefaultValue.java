package unnamed;

/**
 * The ad SDK's default-value modules (stand-ins: the SDK's services are not rebuilt), so each is a
 * binding that no module backs and gives no value; DefaultValues is the app graph's defaults.
 */
public class DefaultValue {
    /**
     * The enum check that a message's info lists for one of its enum fields (TrackRecord, SettingsProto2). The code
     * does not show which numbers that enum holds, and nothing calls the check.
     */
    public static final Object verifier = new Object();

    public static final EmptyBinding instance = new EmptyBinding(0);
    /** The empty value that a holder is reset to (SelectionState.entries): an empty list. */
    public static final java.util.List<Object> INSTANCE = java.util.Collections.emptyList();
    public static final EmptyBinding empty = new EmptyBinding(1);
    public static final EmptyBinding FACTORY = new EmptyBinding(2);

    /**
     * What CoroutineIntrinsics.parseIsoBoxes gives when a stream's fragmentation is not the one
     * asked for (the extractor library's fragmentation sniff failures): PRESENT, the stream is
     * fragmented; ABSENT, it is not.
     */
    public static final ParseResult PRESENT = new ParseResult() {
    };
    public static final ParseResult ABSENT = new ParseResult() {
    };

    protected DefaultValue() {
    }

    /**
     * Writes a throwable as Throwable.printStackTrace does (CrashReporter's crash log): the top one
     * with all its frames, each cause and suppressed one under its caption with the frames it
     * shares with the enclosing trace folded into "... n more"; a throwable seen before is
     * written as a circular reference.
     */
    public static void printStackTrace(Throwable th, java.io.Writer writer, int indent, String caption,
            StackTraceElement[] enclosingTrace, int depth, java.util.IdentityHashMap<Throwable, Object> seen)
            throws java.io.IOException {
        StringBuilder pad = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            pad.append('\t');
        }
        if (seen.containsKey(th)) {
            writer.write(pad + caption + "[CIRCULAR REFERENCE: " + th + "]\n");
            return;
        }
        seen.put(th, Boolean.TRUE);
        StackTraceElement[] trace = th.getStackTrace();
        int inCommon = 0;
        if (depth > 0) {
            int m = trace.length - 1;
            int n = enclosingTrace.length - 1;
            while (m >= 0 && n >= 0 && trace[m].equals(enclosingTrace[n])) {
                m--;
                n--;
            }
            inCommon = trace.length - 1 - m;
        }
        writer.write(pad + caption + th + "\n");
        for (int i = 0; i < trace.length - inCommon; i++) {
            writer.write(pad + "\tat " + trace[i] + "\n");
        }
        if (inCommon != 0) {
            writer.write(pad + "\t... " + inCommon + " more\n");
        }
        for (Throwable suppressed : th.getSuppressed()) {
            printStackTrace(suppressed, writer, indent + 1, "Suppressed: ", trace, depth + 1, seen);
        }
        Throwable cause = th.getCause();
        if (cause != null) {
            printStackTrace(cause, writer, indent, "Caused by: ", trace, depth + 1, seen);
        }
    }
}
