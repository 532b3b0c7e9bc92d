/*
 * Packs the arguments for one of two deferred actions into shared Object slots, and kind picks
 * which one invoke runs. Kind 0 either reopens the password dialog with a mismatch message or
 * posts a ChangePasswordTask. Kind 1 opens the channel menu.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import studio.daldefen.ottnavigator.BaseApplication;

public final class DeferredAction10 implements Action {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Kind 0 slot layout: first and second hold the two strings that invoke compares, third the
     * settings screen, and fourth and fifth the uid and cid.
     */
    public DeferredAction10(String oldPassword, String newPassword, SettingsScreen2 settingsScreen, String uid, String cid) {
        kind = 0;
        this.first = oldPassword;
        this.second = newPassword;
        this.third = settingsScreen;
        this.fourth = uid;
        this.fifth = cid;
    }
    /**
     * Kind 1 stores startPlayback in third and deferred in fourth. Invoke hands the slots back to
     * showChannelMenu in the order item4, item5, item3, so moving a slot here needs the matching
     * change there.
     */
    public DeferredAction10(Channel channel, Activity activity, Action deferred, Action1 openFullscreen, Action1 startPlayback) {
        kind = 1;
        this.first = channel;
        this.second = activity;
        this.fourth = deferred;
        this.fifth = openFullscreen;
        this.third = startPlayback;
    }

    @Override
    public final Object invoke() {
        int branch = this.kind;
        Object item3 = this.third;
        Object item5 = this.fifth;
        Object item4 = this.fourth;
        Object item2 = this.second;
        Object item1 = this.first;
        switch (branch) {
            case 0: {
                String oldPassword = (String) item1;
                String newPassword = (String) item2;
                SettingsScreen2 settingsScreen = (SettingsScreen2) item3;
                String uid = (String) item4;
                String cid = (String) item5;
                UnitObject result;
                // Differing strings reopen the dialog filled with both values and show the
                // mismatch text. Equal strings go on to the change request, which carries a
                // DeferredTask bound to the screen and cid.
                if (!oldPassword.equals(newPassword)) {
                    settingsScreen.showChangePasswordDialog(uid, oldPassword, newPassword);
                    Activity activity = settingsScreen.activity;
                    Context context = BaseApplication.instance;
                    UiUtils.showMessage(UiUtils.INSTANCE, activity,
                            context.getString(appnovatica.stbp.R.string.password_does_not_match));
                    result = UnitObject.instance;
                } else {
                    DeferredTask task = new DeferredTask(settingsScreen, 0, cid);
                    TaskUtils.post(new ChangePasswordTask(uid, oldPassword, task, 0));
                    result = UnitObject.instance;
                }
                return result;
            }
            // Any kind other than 0 lands here, so only the two constructors keep the casts below
            // valid.
            default:
                ChannelMenu.showChannelMenu((Channel) item1, (Activity) item2, (Action) item4, (Action1) item5, (Action1) item3);
                return UnitObject.instance;
        }
    }
}
