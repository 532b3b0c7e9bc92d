/*
 * Redraws one menu level into an already-open OptionSheet when run, with the reopened flag set.
 */
package unnamed;

public final class DeferredRenderTask implements Runnable {

    public final OptionSheet context;
    public final ActivityContext activityContext;
    public final AppLifecycle item;
    public final AppLifecycle fallback;

    public DeferredRenderTask(OptionSheet sheet, ActivityContext activityContext,
                              AppLifecycle item, AppLifecycle fallback) {
        this.context = sheet;
        this.activityContext = activityContext;
        this.item = item;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        OptionSheet sheet = context;
        try {
            // Skips rendering when the sheet is no longer showing.
            if (sheet.isShowing()) {
                ActionMenus.renderItems(
                        activityContext,
                        item,
                        fallback,
                        sheet,
                        true
                );
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
