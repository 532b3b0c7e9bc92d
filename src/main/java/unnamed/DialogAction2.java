/*
 * Action that opens one of two dialogs for a VOD item from the given activity. Mode 0 shows the
 * content menu with the request's primary callback. Any other mode shows the details screen
 * through PlayerFocusHost.
 */
package unnamed;

import android.app.Activity;

import java.text.DecimalFormat;

public final class DialogAction2 implements Action {
    /**
     * Only 0 is told apart; every other value takes the details branch.
     */
    public final int mode;
    public final Activity activity;
    public final VodItem item;
    public final MediaDetailsMenus.DetailsRequest listener;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                int menuId = ContentMenu.menuId;
                ContentMenu.show(this.activity, this.item, this.listener.onPrimary);
                return UnitObject.instance;
            }
            default: {
                DecimalFormat format = PlayerFocusHost.decimalFormat;
                // The boolean passed here is true for any item whose kind is not
                // ContentGroup.Show. The request's parent and primary callback are passed through.
                PlayerFocusHost.Companion.showDetails(this.activity, this.item, this.listener.parent, this.item.kind != ContentGroup.Show, null, 0, this.listener.onPrimary, 224);
                return UnitObject.instance;
            }
        }
    }

    public DialogAction2(Activity activity, VodItem contentItem, MediaDetailsMenus.DetailsRequest request, int modeIndex) {
        this.mode = modeIndex;
        this.activity = activity;
        this.item = contentItem;
        this.listener = request;
    }
}
