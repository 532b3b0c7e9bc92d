/*
 * Bundles up to four objects and a kind code into a deferred Action; invoke casts the objects
 * according to the kind and runs one of three UI steps. Kind 0 shows an option sheet with load and
 * hide choices bound to a settings screen and an account success state. Kind 1 shows a sheet of
 * the visible channel categories, sorted with NameComparator. Any other kind clears an app panel's
 * pending state and opens a channel. Callers must pass objects of the types their kind expects, or
 * the casts throw ClassCastException.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DeferredAction13 implements Action {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments are stored in order as first to fourth, with the kind passed last.
     */
    public DeferredAction13(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        // The locals are read in reverse, so obj4 holds first and obj holds fourth in every case
        // below.
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.kind) {
            case 0:
                SettingsScreen2 settingsScreen2 = (SettingsScreen2) obj4;
                String str = (String) obj3;
                String str2 = (String) obj2;
                AccountState.Success success = (AccountState.Success) obj;
                Activity activity = settingsScreen2.activity;
                // The sheet title is the first string, then a decoded prefix piece, then the
                // second string, then a decoded suffix piece.
                OptionSheet optionSheet = new OptionSheet(14, null, StringBuilders.of(str).append(PrefixStrings.decode(0)).append(str2).append(SuffixStrings.decode(0)).toString(), false);
                optionSheet.dismissOnBack = true;
                optionSheet.onAction = new DismissCallback(settingsScreen2, 1);
                // Both options pass the same mask 524222 and differ only in label, the integer
                // argument and the listener; each listener is bound to the screen and the success
                // state.
                OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.btn_backup_load), null, null, false, false, null, 215, null, null, null, null, false, null, null, false, null, null, null, new LoadClickListener(settingsScreen2, success), 524222);
                OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.channel_more_hide_desc), null, null, false, false, null, 2533, null, null, null, null, false, null, null, false, null, null, null, new HideClickListener(settingsScreen2, success), 524222);
                optionSheet.show(activity);
                // Every branch returns the unit marker, because the action is run for its side
                // effects.
                return UnitObject.instance;
            case 1:
                Activity activity2 = (Activity) obj4;
                Category category = (Category) obj3;
                Action action = (Action) obj2;
                Action1 action1 = (Action1) obj;
                // The sheet's own action is an ActionTask holding the category, the activity and
                // both callbacks.
                OptionSheet optionSheet2 = new OptionSheet(12, new ActionTask(category, activity2, action, action1, 0), BaseApplication.instance.getString(R.string.change_category_type), false);
                ChannelCategory[] channelCategoryArr = (ChannelCategory[]) ChannelCategory.allValues.getValue();
                ArrayList arrayList = new ArrayList();
                // Hidden categories are dropped before sorting, so they never appear as options.
                for (ChannelCategory channelCategory : channelCategoryArr) {
                    if (!channelCategory.isHidden()) {
                        arrayList.add(channelCategory);
                    }
                }
                Iterator it = ((Iterable) ListUtils.sortedWith(arrayList, new NameComparator())).iterator();
                while (it.hasNext()) {
                    ChannelCategory channelCategory2 = (ChannelCategory) it.next();
                    // Each option is labelled with the enum constant's name and icon, and its task
                    // holds the edited category, the chosen one and the callback.
                    OptionSheet.addOption$default(optionSheet2, channelCategory2.name(), null, null, false, false, null, channelCategory2.icon, null, null, null, null, false, null, null, false, null, null, null, new MultiTask2(category, channelCategory2, action, 3), 524190);
                }
                optionSheet2.show(activity2);
                return UnitObject.instance;
            default:
                AppPanel appPanel = (AppPanel) obj4;
                ProfileState profileState = (ProfileState) obj3;
                ExoPlaybackSource exoPlaybackSource = (ExoPlaybackSource) obj2;
                Channel channel = (Channel) obj;
                // The pending state is dropped first; then the channel opens with the integer 3
                // and the profile's track id.
                appPanel.pendingState = null;
                AppPanel.open(exoPlaybackSource, channel, 3, profileState.trackId);
                return UnitObject.instance;
        }
    }
}
