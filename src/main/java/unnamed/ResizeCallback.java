package unnamed;

import android.app.Dialog;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks told apart by kind.
 * 9 (PlayerLayoutController, on a new layout): the predicate over its resizeCallbacks, the weak
 * references to the sheet dialogs; a dialog that is gone is dropped, a live one is styled again for
 * the new layout (styleDialogWindow) and kept.
 * 15 is the tap action (AppLifecycle slot 14) of the VOD screen's last settings entry
 * (SortOrderMenu). Nothing in the tree tells more of it, so it does what the change handlers beside
 * it do (SortMenuCallback): the screen's open group is reopened.
 */
public final class ResizeCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ResizeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 9: {
                Dialog dialog = (Dialog) ((WeakReference) arg).get();
                if (dialog == null) {
                    return Boolean.TRUE;
                }
                ((PlayerLayoutController) this.target).styleDialogWindow(dialog);
                return Boolean.FALSE;
            }
            case 15:
                ((SortOrderMenu) this.target).reloadGroup();
                return UnitObject.instance;
            default:
                throw new IllegalStateException("ResizeCallback has no kind " + this.kind);
        }
    }
}
