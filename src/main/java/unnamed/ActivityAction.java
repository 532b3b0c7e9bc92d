/*
 * Holds one of two deferred menu actions for an activity and a channel, and runs it when invoke is
 * called. The constructor used decides which branch runs, and both branches return the unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import java.util.Arrays;

/**
 * Captures an activity and a channel.
 *
 * kind 0 passes the channel key and three options to the menu helper;
 * kind 1 creates a ProviderMenu for the activity and channel.
 */
public final class ActivityAction implements Action {

    public final int kind;
    public final Activity activity;
    public final Channel request;

    /**
     * Putting the channel first selects kind 0. The other constructor takes the same two types in
     * swapped order, so swapping the arguments at a call site changes which action runs.
     */
    public ActivityAction(Channel request, Activity activity) {
        this.kind = 0;
        this.request = request;
        this.activity = activity;
    }

    public ActivityAction(Activity activity, Channel request) {
        this.kind = 1;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        // Only the two constructors set kind, and they set it to 0 or 1, so the default branch
        // handles kind 1.
        switch (kind) {
            case 0:
                LauncherMenuController.MenuHelper.promptPinSimple(
                        LauncherMenuController.helper,
                        request.channelKey,
                        Arrays.asList(new Labels[]{
                                SettingsDefaults2.optionH,
                                SettingsDefaults2.optionI,
                                SettingsDefaults2.optionJ
                        }),
                        activity
                );
                return UnitObject.instance;

            default:
                // The new ProviderMenu is not stored or returned, and nothing here keeps a
                // reference to it.
                new ProviderMenu(activity, request);
                return UnitObject.instance;
        }
    }
}
