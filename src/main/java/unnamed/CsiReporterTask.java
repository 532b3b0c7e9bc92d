/*
 * Builds CSI parameters from the config's page name and session id. It then applies them to the
 * config's CSI state while holding the config's lock. An IllegalArgumentException from that step
 * is logged instead of propagated.
 */
package unnamed;

public final class CsiReporterTask extends BaseReader {
    public final CsiConfig config;

    public CsiReporterTask(CsiConfig config) {
        super(4);
        this.config = config;
    }

    @Override // unnamed.BaseReader
    public final void doWork() {
        CsiConfig csiConfig = this.config;
        CsiParams csiParams = new CsiParams(csiConfig.pageName, csiConfig.sessionInfo.id);
        synchronized (this.config.lock) {
            try {
                SharedUtils sharedUtils = App.instance.sharedUtils;
                SharedUtils.initCsiParams(this.config.csiState, csiParams);
            } catch (IllegalArgumentException e) {
                AdsLogBase.error("Cannot config CSI reporter.", e);
            }
        }
    }
}
