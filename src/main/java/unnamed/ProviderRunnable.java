/*
 * Prepares a ResultHolder on the menu's activity and queues a MultiTask2 carrying the menu, the
 * chosen option and that holder.
 */
package unnamed;

public final class ProviderRunnable implements Runnable {
    public final ProviderMenu menu;
    public final ProviderMatcher.Option option;

    public ProviderRunnable(ProviderMenu menu, ProviderMatcher.Option option) {
        this.menu = menu;
        this.option = option;
    }

    @Override
    public final void run() {
        try {
            ProviderMenu menu = this.menu;
            ProviderMatcher.Option option = this.option;
            ResultHolder resultHolder = new ResultHolder(menu.activity);
            TaskUtils.schedule2(new MultiTask2(menu, option, resultHolder, 7));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
