package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Hands what DispatchingLambda 21 worked out for a details card (the item's tree, whose episodes
 * its list shows, the node to select, its path and the item to resume) to the card on the main
 * thread, as FocusTask does: nothing happens once the activity is gone or the card is closed.
 */
public final class FocusResultTask implements Runnable {
    public final WeakReference activityRef;
    public final PlayerFocusHost host;
    public final Holder tree;
    public final Holder selection;
    public final Holder path;
    public final Holder position;
    public final boolean reload;

    public FocusResultTask(WeakReference activityRef, PlayerFocusHost host, Holder tree, Holder selection, Holder path, Holder position, boolean reload) {
        this.activityRef = activityRef;
        this.host = host;
        this.tree = tree;
        this.selection = selection;
        this.path = path;
        this.position = position;
        this.reload = reload;
    }

    @Override
    public void run() {
        Activity activity = (Activity) activityRef.get();
        if (activity == null || activity.isFinishing() || !host.dialog.isShowing()) {
            return;
        }
        if (position.value != null) {
            host.selectedItem = (VodItem) position.value;
        }
        ItemTree itemTree = (ItemTree) tree.value;
        if (itemTree != null) {
            // The card's list (its loader, ActionTask4 23): the tree's items that play (a show's
            // episodes, of every season), which the list orders by season and episode.
            java.util.ArrayList<VodItem> episodes = new java.util.ArrayList<>();
            for (ItemTree.Node node : itemTree.nodes) {
                if (node.item.children.isEmpty()) {
                    episodes.add(node.item);
                }
            }
            host.itemLoader = query -> episodes;
            host.refresh(); // also what reload asks for, which only a tree sets
        }
        ItemTree.Node node = (ItemTree.Node) selection.value;
        if (node != null) {
            host.focusItem(node.item, false);
        }
    }
}
