package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;

import unnamed.DeviceProfileProvider;

/**
 * Device checks for the player's layout. isTvMode holds when the UI profile the app works out
 * (DeviceProfileProvider, with the user's overrides) is a TV one; a TV screen keeps the compact
 * player layout with no split and no orientation lock (PlayerLayoutController.isCompactLayout).
 */
public final class DeviceChecks {
    private DeviceChecks() {
    }

    public static boolean isTvMode(Activity activity) {
        return DeviceProfileProvider.currentUiConfig().tv;
    }
}
