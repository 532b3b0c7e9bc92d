package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** The future of a web-view load: it holds its host. */
public class kb7 extends BaseFuture<Object> {
    public final kg7 host;

    public kb7(kg7 host) {
        this.host = host;
    }
}
