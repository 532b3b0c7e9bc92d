/*
 * Packages one channel or home-screen action for later execution. The constructor used fixes a
 * kind number and fills generic subject, detail and payload slots whose meaning depends on that
 * kind, and invoke casts them back. Kind 0 opens an edit dialog for a channel, kind 1 shows the
 * channel menu and kind 3 returns at once. Kind 2, or any unlisted value, shows an option sheet
 * for a pinned home-screen entry with show, move-up and move-down rows. The activity and callback
 * are passed through to the dialog, the menu or the sheet's row tasks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Set;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ChannelMenuTask implements Action {
    public final int kind;
    public final Activity activity;
    public final Object subject;
    public final Object detail;
    public final Object payload;
    public final Action callback;

    /**
     * For kind 2, subject is the entry key, detail the sheet title and payload the ordered list of
     * pinned keys.
     */
    public ChannelMenuTask(final Activity activity, final String subject, final String detail, final ArrayList payload, final Action callback) {
        this.kind = 2;
        this.activity = activity;
        this.subject = subject;
        this.detail = detail;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * For kind 0 (edit dialog), detail and payload hold two functions that invoke passes on
     * unchanged.
     */
    public ChannelMenuTask(final Activity activity, final Channel subject, final Action callback, final Function1 detail, final Function1 payload) {
        this.kind = 0;
        this.activity = activity;
        this.subject = subject;
        this.callback = callback;
        this.detail = detail;
        this.payload = payload;
    }

    /**
     * Kind 1 (channel menu) uses the same slots as kind 0; only the leading Channel parameter
     * tells the two constructors apart.
     */
    public ChannelMenuTask(final Channel subject, final Activity activity, final Action callback, final Function1 detail, final Function1 payload) {
        this.kind = 1;
        this.subject = subject;
        this.activity = activity;
        this.callback = callback;
        this.detail = detail;
        this.payload = payload;
    }

    /**
     * Kind 3: the channel picked in a channel menu (DispatchCallback mode 1, which nothing in the
     * tree builds); the menu and its state are kept with it.
     */
    public ChannelMenuTask(final ChannelMenu menu, final MenuState state, final Channel channel, final int kind) {
        // Because the caller supplies kind, the branch invoke takes is not fixed at 3; activity
        // and callback are always null here.
        this.kind = kind;
        this.activity = null;
        this.subject = channel;
        this.detail = menu;
        this.payload = state;
        this.callback = null;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Action callback = this.callback;
        final Activity activity = this.activity;
        final Object payload = this.payload;
        final Object detail = this.detail;
        final Object subject = this.subject;
        switch (kind) {
            case 0: {
                final Channel channel = (Channel) subject;
                final Function1 first = (Function1) detail;
                final Function1 second = (Function1) payload;
                // The dialog is given EditChannelAction and ChannelTask(channel, 0, callback) as
                // its two actions.
                UiUtils.showDialog(UiUtils.INSTANCE, activity, new EditChannelAction(channel, activity, callback, first, second),
                        new ChannelTask(channel, 0, callback));
                return UnitObject.instance;
            }
            case 3:
                // No screen comes with the picked channel, so there is no menu to show it in.
                return UnitObject.instance;
            case 1:
                ChannelMenu.showChannelMenu((Channel) subject, activity, callback, (Function1) detail, (Function1) payload);
                return UnitObject.instance;
            default: {
                final String key = (String) subject;
                final String title = (String) detail;
                final ArrayList homePinned = (ArrayList) payload;
                // The pinned state is loaded again on every invoke, so the sheet reflects the
                // current hidden set.
                final PinnedState pinnedState = HomeCategoryCache.loadPinned();
                final boolean isPin = kotlin.text.StringsKt.startsWith(key, "pin:", false);
                // refresh is both the sheet's own callback and the final step handed to every row
                // task.
                final MultiTask2 refresh = new MultiTask2(6, activity, callback, key);
                final OptionSheet sheet = new OptionSheet(12, refresh, title, false);
                // The show row is marked when the key is not in the hidden set, and keys prefixed
                // "pin:" are flagged to SetUpdateTask through isPin.
                OptionSheet.addOption(sheet, BaseApplication.instance.getString(R.string.vod_home_show), null, null,
                        false, true, null, null, null, null, null, !((Set) pinnedState.hidden).contains(key), false, null, null,
                        false, null, null, null, new SetUpdateTask(isPin, pinnedState, key, homePinned, refresh), 523246);
                // Move up needs an entry above, so a key at index 0, or one absent from the list
                // (indexOf -1), gets no such row.
                if (homePinned.indexOf(key) > 0) {
                    OptionSheet.addOption(sheet, BaseApplication.instance.getString(R.string.vod_home_move_up), null,
                            null, false, true, null, 92, null, null, null, null, false, null, null, false, null,
                            null, null, new ReorderTask(pinnedState, key, homePinned, refresh, 1), 524206);
                }
                // Move down needs an entry below: a key at index 2 of 3 gets no such row, while an
                // absent key (index -1) gets the row whenever the list is non-empty.
                if (homePinned.indexOf(key) < homePinned.size() - 1) {
                    OptionSheet.addOption(sheet, BaseApplication.instance.getString(R.string.vod_home_move_down),
                            null, null, false, true, null, 68, null, null, null, null, false, null, null, false,
                            null, null, null, new LambdaTask2(pinnedState, key, homePinned, refresh, 2), 524206);
                }
                sheet.show(activity);
                return UnitObject.instance;
            }
        }
    }
}
