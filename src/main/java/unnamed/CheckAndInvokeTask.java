/*
 * Builds a GuideUpdateAction from the mode, handler and channel, and hands it to
 * PopupGate.canProceed together with the channel and source. The action runs right away only when
 * canProceed returns true.
 */
package unnamed;

public final class CheckAndInvokeTask implements Action {
    public final Channel entry;
    public final PopupTask source;
    public final GuideState handler;
    public final int mode;

    public CheckAndInvokeTask(final Channel entry, final PopupTask source,
                              final GuideState handler, final int mode) {
        this.entry = entry;
        this.source = source;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        final GuideUpdateAction runnable = new GuideUpdateAction(mode, 1,
                                     handler, entry);
        if (PopupGate.canProceed(entry, 0L, source, runnable, 2)) {
            runnable.invoke();
        }
        return UnitObject.instance;
    }
}
