package unnamed;

/**
 * One of the searches that CastInitTask repeats shortly after casting is switched on (at 0, 1.5
 * and 4 s), since renderers may miss the first one; delay is when it was planned.
 */
public final class DiscoveryRefreshTask implements Action<UnitObject> {
    public final DiscoveryManager discovery;
    public final long delay;

    public DiscoveryRefreshTask(DiscoveryManager discovery, long delay) {
        this.discovery = discovery;
        this.delay = delay;
    }

    @Override
    public UnitObject invoke() {
        discovery.startScan();
        return UnitObject.instance;
    }
}
