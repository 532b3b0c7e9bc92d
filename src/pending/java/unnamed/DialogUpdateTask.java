package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DialogUpdateTask implements Runnable {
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
            dialogHolder.updating = false;
            Object obj;
            if (resultHolder.element != null && (obj = this.extraResultHolder.element) != null) {
                dialogHolder.purchaseResult = (PurchaseResult) resultHolder.element;
                dialogHolder.extraResult = (PurchaseResult.Extra) obj;
                List<VodItem> list = (List) this.productHolder.element;
                dialogHolder.products = list;
                VodItem vodItem = (VodItem) this.purchaseHolder.element;
                if (vodItem == null) {
                    vodItem = (VodItem) ListUtils.firstOrNull(list);
                }
                dialogHolder.selectedItem = vodItem;
                dialogHolder.forceShow = this.forceShow;
                if (((PurchaseResult) resultHolder.element).product.details != null || !dialogHolder.resultsShown) {
                    dialogHolder.currentPurchase = ((PurchaseResult) resultHolder.element).product;
                }
            }
            else if (dialogHolder.selectedItem == null) {
                VodItem vodItem = dialogHolder.defaultItem;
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
