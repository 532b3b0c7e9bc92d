package unnamed;

/**
 * Runs 1 ms after a full reset of the guide, progress and metadata caches (ActionRunner4 kind 4):
 * the caches' listeners hear again that the data changed, now that the reload has started.
 */
public final class GuideChangeSignalsAction implements Action<Object> {
    public final int kind;

    public GuideChangeSignalsAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ChangeSignals.programmes.fire();
        ChangeSignals.progress.fire();
        ChangeSignals.metadata.fire();
        return UnitObject.instance;
    }
}
