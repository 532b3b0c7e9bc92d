package unnamed;

/**
 * Scrolls a sheet's list so that an item is in view. Kind 0 scrolls to the item itself; any
 * other kind scrolls to the row before it, so the item is shown with its headline above it.
 * An item that is no longer in the sheet leaves the list where it is.
 */
public final class ScrollToItemTask implements Runnable {
    public final OptionSheet sheet;
    public final int kind;
    public final Object item;

    public ScrollToItemTask(OptionSheet sheet, int kind, Object item) {
        this.sheet = sheet;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            int index = sheet.items.indexOf(item);
            if (index < 0) {
                return;
            }
            int position = kind == 0 ? index : Math.max(0, index - 1);
            sheet.controller.scrollToPosition(position);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
