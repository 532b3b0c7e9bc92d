package unnamed;


/**
 * Runs an item's callback after its sheet was closed. A sheet with forceSync runs it with sync
 * mode on and restores the previous mode afterwards. Failures are logged so they do not escape
 * the main handler.
 */
public final class ItemClickTask implements Runnable {
    public final OptionSheet.Item item;
    public final OptionSheet sheet;

    public ItemClickTask(OptionSheet.Item item, OptionSheet sheet) {
        this.item = item;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        try {
            Action callback = item.itemCallback;
            if (callback == null) {
                return;
            }
            if (sheet.forceSync) {
                boolean previous = UiFlags.syncMode;
                UiFlags.syncMode = true;
                try {
                    callback.invoke();
                } finally {
                    UiFlags.syncMode = previous;
                }
                return;
            }
            callback.invoke();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
