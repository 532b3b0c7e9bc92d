/*
 * Dialog that shows a channel browsing list and reports picks through callbacks. The constructor
 * resolves optional arguments from a bitmask. show inflates the layout, wires a close button, and
 * hands the list, the starting category, channel and key, and the selection callbacks to a
 * ChannelPresenter. onAttached runs the onDismiss action unless the dismissed flag is set.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import appnovatica.stbp.R;

import np.NPFog;

import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class ChannelPickerDialog extends BaseDialog {
    public final Category channel;
    public boolean dismissed;
    public final Channel item;
    public final Object key;
    public final KtFunction2<Category, Channel, UnitObject> onSelect;
    public final TripleHandler<Category, Channel, ListItem, UnitObject> onLongSelect;
    public final Action<UnitObject> onDismiss;
    public final boolean closeOnSelect;

    /**
     * Bit 0x1 clears the category, 0x2 clears the channel, 0x8 derives the key, 0x20 and 0x40 drop
     * the long-select and dismiss handlers, and 0x80 forces closeOnSelect to true. Bits 0x4 and
     * 0x10 are not read, so selectHandler is always kept. Example: i = 0x88 with channel2 null
     * makes key the category and sets closeOnSelect to true.
     */
    public ChannelPickerDialog(Category channel, Channel channel2, Comparable comparable, KtFunction2 selectHandler, TripleHandler tripleHandler, HideViewAction hideViewAction, boolean z, int i) {
        super(14);
        // bits of i mark arguments left at their defaults
        if ((i & 1) != 0) {
            channel = null;
        }
        if ((i & 2) != 0) {
            channel2 = null;
        }
        // The derived key prefers the channel and falls back to the category, so it is null only
        // when both are null.
        if ((i & 8) != 0) {
            if (channel2 == null) {
                comparable = channel;
            } else {
                comparable = channel2;
            }
        }
        TripleHandler tripleHandler2 = (i & 0x20) != 0 ? null : tripleHandler;
        HideViewAction hideViewAction2 = (i & 0x40) != 0 ? null : hideViewAction;
        boolean closeOnSelect = (i & 0x80) != 0 ? true : z;
        this.channel = channel;
        this.item = channel2;
        this.key = comparable;
        this.onSelect = selectHandler;
        this.onLongSelect = tripleHandler2;
        this.onDismiss = hideViewAction2;
        this.closeOnSelect = closeOnSelect;
    }

    @Override
    public final boolean handleBackPressed(InputEvent2 keyEvent) {
        switch (keyEvent.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 29:
            case 44:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.player_ch_browse_widget;
    }

    @Override
    public final void onAttached() {
        if (!this.dismissed) {
            Action<UnitObject> action = this.onDismiss;
            if (action != null) {
                action.invoke();
            }
        }
    }

    @Override
    public final void show(Activity activity) {
        super.show(activity);
        Dialog dialog = this.dialog;
        ListWDesc list = (ListWDesc) dialog.findViewById(NPFog.d(2137090822));
        AnalyticsTrackers.logEventCategory("player", "select");
        WatchDialog watchDialog = this.dialog;
        watchDialog.show();
        Dialog dialog1 = this.dialog;
        int closeButtonId = NPFog.d(2137090229);
        View closeButton = dialog1.findViewById(closeButtonId);
        if (closeButton != null) {
            closeButton.setOnClickListener(new ClickDispatcher4(5, this));
        }
        // When UiUtils reports the feature as locked, the close button is hidden, even though its
        // click listener was already set above.
        if (!UiUtils.isFeatureUnlocked(UiUtils.INSTANCE)) {
            View viewById = this.dialog.findViewById(closeButtonId);
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
        }
        Object shared = ChannelPresenter.CACHE;
        new ChannelPresenter(activity,
                list,
                true,
                this.channel,
                this.item,
                this.key,
                new ClickCallback(1, this),
                new PickerLongSelectHandler(0, this),
                new SwitchTask5(18, this),
                this.closeOnSelect);
    }
}
