package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ad SDK's internals: builds a signal on the signal executor for its owner
 * (ServiceDelegateWrapper, PackageAnalyzer kind 2). No ad is loaded, so the signal is empty (null).
 */
public final class SignalBuildTask implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public SignalBuildTask() {
        this(null, 0);
    }

    public SignalBuildTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return null;
    }
}
