/*
 * Runnable that shows the given menu's provider list and logs any Exception through
 * TaskUtils.logError instead of letting it reach the thread running it.
 */
package unnamed;

public final class RunnableTask implements Runnable {

    public final ProviderMenu menu;

    public RunnableTask(ProviderMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        try {
            this.menu.showProviderList();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
