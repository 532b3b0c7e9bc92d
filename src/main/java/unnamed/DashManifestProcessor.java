package unnamed;

/**
 * A DASH source's manifest step (DispatchRunnable11 kind 3, the simulated manifest refresh):
 * processManifest(scheduleRefresh) processes the loaded manifest. The served DashMediaSource keeps that step
 * private, so a source that posts kind 3 implements it.
 */
public interface DashManifestProcessor {
    void processManifest(boolean scheduleRefresh);
}
