package unnamed;

/**
 * Refreshes once without rescheduling, skipped once the fragment is detached or viewless.
 */
public final class RefreshTask implements Runnable {
    public final SportsScreen screen;

    public RefreshTask(SportsScreen screen) { this.screen = screen; }

    @Override
    public final void run() {
        var s = screen;
        try {
            if (s.isAdded() && s.rootView != null) {
                s.refreshSections();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
