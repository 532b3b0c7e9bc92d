package unnamed;

/**
 * Runs a requested rebuild of the programme index (ProgrammeCache.requestRebuild), off the main
 * thread: kind 0 is the immediate build posted while no index is installed, kind 1 the delayed
 * one, which also lets the next request schedule again. A request is taken once, with its force.
 */
public final class ProgrammeCacheTask implements Action<UnitObject> {
    public final int kind;

    public ProgrammeCacheTask(int kind) {
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        if (kind == 1) {
            synchronized (ProgrammeCache.stateLock) {
                ProgrammeCache.scheduled = false;
            }
        }
        TaskUtils.execute(() -> {
            boolean force;
            synchronized (ProgrammeCache.stateLock) {
                if (!ProgrammeCache.requested) {
                    return UnitObject.instance;
                }
                force = ProgrammeCache.forced;
                ProgrammeCache.requested = false;
                ProgrammeCache.forced = false;
            }
            ProgrammeCache.rebuild(force);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
