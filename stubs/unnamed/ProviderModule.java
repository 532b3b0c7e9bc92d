package unnamed;

/**
 * A stand-in for the ad SDK's internals: a graph module whose value comes from another provider
 * (SwitchingProvider2 kind 0 reads its source).
 */
public class ProviderModule extends MemoProvider {
    public final MemoProvider source;

    public ProviderModule(int kind, MemoProvider source) {
        super(kind, source);
        this.source = source;
    }
}
