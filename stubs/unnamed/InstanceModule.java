package unnamed;

/**
 * A stand-in for the ad SDK's internals: a graph module that holds one given instance
 * (SwitchingProvider2 kind 1 reads it from holder).
 */
public class InstanceModule extends MemoProvider {
    public final InstanceValue holder;

    public InstanceModule(int kind, InstanceValue holder) {
        super(kind, holder);
        this.holder = holder;
    }
}
