/*
 * Refreshes rows 1 and 2 in one pass: row 1 receives channelList and selects category, then row 2
 * receives otherItems and selects channel. It has no view or requestId check, so it applies
 * whenever it runs. Each missing row is skipped independently, and exceptions are logged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UpdateListsTask implements Runnable {
    public final BrowseRowsController owner;
    public final ArrayList channelList;
    public final Category category;
    public final List otherItems;
    public final Channel channel;
    public UpdateListsTask(BrowseRowsController owner, ArrayList channelList, Category category, List otherItems, Channel channel) {
        this.owner = owner;
        this.channelList = channelList;
        this.category = category;
        this.otherItems = otherItems;
        this.channel = channel;
        return;
    }

    @Override
    public final void run() {
        try {
            DpadListController<Object> controller2 = this.owner.rowHolders.get(1);
            if (controller2 != null) {
                controller2.submitList(this.channelList, false);
                controller2.selectItem(this.category, null);
            }
            DpadListController<Object> controller1 = this.owner.rowHolders.get(2);
            if (controller1 != null) {
                controller1.submitList(this.otherItems, false);
                controller1.selectItem(this.channel, null);
            }
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
