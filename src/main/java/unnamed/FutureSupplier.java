/*
 * Signal source of type 58 that returns an already completed future holding a TestModeSignal built
 * from the owner's current testMode.
 */
package unnamed;

public final class FutureSupplier implements SignalSource {
    public final AdRequestOptions owner;

    public FutureSupplier(AdRequestOptions owner) {
        this.owner = owner;
    }

    @Override
    public final int getSignalType() {
        return 58;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        return FutureUtils.immediateFuture(new TestModeSignal(this.owner.testMode));
    }
}
