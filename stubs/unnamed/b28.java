package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The page listener that completes the pending web-view load. */
public class b28 {
    public final kb7 pending;

    public b28(kb7 pending) {
        this.pending = pending;
    }
}
