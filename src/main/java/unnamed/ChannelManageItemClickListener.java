/*
 * Handles taps in the channel management list by looking up the tapped adapter item and acting on
 * its type. A Category opens through DispatchTask, which runs only when
 * ChannelManageDialog.EditGuard.runIfEditable allows it. A Channel opens the channel menu. The
 * search entry opens a text dialog prefilled with the dialog's current filter. Items of any other
 * type do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ChannelManageItemClickListener implements AdapterView.OnItemClickListener {
    public final ChannelManageDialog.ChannelAdapter adapter;
    public final Activity activity;
    public final ActionRunner4 handler;
    public final ChannelManageDialog controller;

    public ChannelManageItemClickListener(ChannelManageDialog.ChannelAdapter channelAdapter, Activity activity, ActionRunner4 actionRunner4, ChannelManageDialog channelManageDialog) {
        this.adapter = channelAdapter;
        this.activity = activity;
        this.handler = actionRunner4;
        this.controller = channelManageDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        ChannelManageDialog.ChannelAdapter channelAdapter = this.adapter;
        Object item = channelAdapter.getItem(n);
        Activity activity = this.activity;
        ActionRunner4 actionRunner4 = this.handler;
        if (item instanceof Category) {
            ChannelManageDialog.EditGuard.runIfEditable(new DispatchTask((Category) item, activity, actionRunner4, null, 0), activity);
        } else if (item instanceof Channel) {
            // The remaining menu arguments are left to showChannelMenuWithDefaults$default, as
            // chosen by its last argument.
            ChannelMenu.showChannelMenuWithDefaults$default((Channel) item, activity, actionRunner4, null, null, 24);
        } else if (item instanceof ChannelManageDialog.SearchEntry) {
            Context context = BaseApplication.INSTANCE;
            String string = context.getString(R.string.btn_search);
            // The dialog title is the localized search label, read through the application
            // context.
            TextInputDialog textInputDialog = new TextInputDialog(string, false, null, null, 30);
            ChannelManageDialog channelManageDialog = this.controller;
            String string2 = channelManageDialog.filter;
            // Prefilling with the current filter lets the user edit the search instead of retyping
            // it.
            TextInputDialog.setInputTextDefaults(textInputDialog, string2, 2);
            textInputDialog.buildDialog(activity, null, text -> {
                // The entered text becomes the list's filter; an empty entry clears it.
                channelManageDialog.filter = AppUtils.trimToNull(text);
                // Refreshing right after the assignment makes the list show the new filter at
                // once.
                channelManageDialog.updateList(channelAdapter);
                return UnitObject.instance;
            });
        }
    }
}
