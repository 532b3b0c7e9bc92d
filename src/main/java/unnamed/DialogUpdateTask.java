/*
 * Pushes loaded purchase data into a dialog host. It stops silently if the activity is gone or
 * finishing, or if its dialog is not showing. When both result holders are filled, it copies the
 * results into the host; otherwise it may preselect a default item. In every remaining case it
 * refreshes views and buttons and ends loading. Any exception is logged rather than thrown.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DialogUpdateTask implements Runnable {
    /**
     * Held weakly so that a pending task does not keep a closed activity reachable.
     */
    public final WeakReference activityRef;
    public final PlayerFocusHost dialogHolder;
    public final Holder resultHolder;
    public final Holder extraResultHolder;
    public final Holder productHolder;
    public final Holder purchaseHolder;
    public final boolean forceShow;

    public DialogUpdateTask(
            WeakReference activityRef,
            PlayerFocusHost dialogHolder,
            Holder resultHolder,
            Holder extraResultHolder,
            Holder productHolder,
            Holder purchaseHolder,
            boolean forceShow) {
        this.activityRef = activityRef;
        this.dialogHolder = dialogHolder;
        this.resultHolder = resultHolder;
        this.extraResultHolder = extraResultHolder;
        this.productHolder = productHolder;
        this.purchaseHolder = purchaseHolder;
        this.forceShow = forceShow;
    }

    @Override
    public final void run() {
        final Holder resultHolder = this.resultHolder;
        final PlayerFocusHost dialogHolder = this.dialogHolder;
        try {
            final Activity waMyActivity = (Activity) this.activityRef.get();
            if (waMyActivity == null || waMyActivity.isFinishing() ||
                    !(dialogHolder.dialog == null ? null : dialogHolder.dialog).isShowing()) {
                return;
            }
            // Cleared before the branches, so the host stops being marked as updating even when no
            // results arrived.
            dialogHolder.updating = false;
            Object obj;
            if (resultHolder.value != null && (obj = this.extraResultHolder.value) != null) {
                dialogHolder.purchaseResult = (PurchaseResult) resultHolder.value;
                dialogHolder.extraResult = (PurchaseResult.Extra) obj;
                List<VodItem> list = (List) this.productHolder.value;
                dialogHolder.products = list;
                VodItem vodItem = (VodItem) this.purchaseHolder.value;
                if (vodItem == null) {
                    // With no purchase item given, the selection falls back to the head of the
                    // product list.
                    vodItem = ListUtils.firstOrNull(list);
                }
                dialogHolder.selectedItem = vodItem;
                dialogHolder.forceShow = this.forceShow;
                // The current purchase is replaced when the new product has details, or when
                // results were not shown yet. A product without details cannot overwrite one that
                // is already displayed.
                if (((PurchaseResult) resultHolder.value).product.details != null || !dialogHolder.resultsShown) {
                    dialogHolder.currentPurchase = ((PurchaseResult) resultHolder.value).product;
                }
            }
            else if (dialogHolder.selectedItem == null) {
                VodItem vodItem = dialogHolder.item;
                // Without results, only an item of kind Show is preselected; any other kind leaves
                // the selection null.
                if (vodItem.kind == ContentGroup.Show) {
                    dialogHolder.selectedItem = vodItem;
                }
            }
            dialogHolder.refreshViews();
            dialogHolder.updateButtons();
            dialogHolder.setLoading(false);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
