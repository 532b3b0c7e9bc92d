package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The callback a remote call answers through: it holds the future it completes. */
public class cy6 {
    public final lb7 future;

    public cy6(lb7 future) {
        this.future = future;
    }
}
