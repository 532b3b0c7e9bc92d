package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Watches whether the device is used the other way than its layout suggests: a touch layout
 * driven by a remote's D-pad, or a TV layout driven by touch. The suggestion (modeState) is
 * worked out once; when enough presses of the other kind come in a short time the layout
 * switches and the app starts again in it. Tracking ends when there is nothing to suggest.
 */
public final class InputModeManager {
    /** Presses of the other kind that make the switch. */
    public static final int PRESSES_TO_SWITCH = 5;
    /** They must come within this many ms of the first one. */
    public static final long PRESS_WINDOW_MS = 10_000L;

    /** False once there is no suggestion or the layout was switched. */
    public static volatile boolean enabled = true;
    /** The suggested switch (a ModeState), or null when the layout fits the device. */
    public static final SynchronizedLazyImpl modeState = new SynchronizedLazyImpl(new DeferredValueTask(4));

    private InputModeManager() {
    }

    /** Where the layout may switch to. */
    public enum InputMode {
        ToTv,
        ToTouch
    }

    /** A suggested switch and the presses counted toward it. */
    public static final class ModeState {
        public final InputMode mode;
        public int counter;
        public long firstAt;

        public ModeState(InputMode mode) {
            this.mode = mode;
        }

        /** Counts a press at ts (elapsed ms); true once enough came within the window. */
        public final boolean shouldSwitch(long ts) {
            if (this.counter == 0 || ts - this.firstAt > PRESS_WINDOW_MS) {
                this.counter = 0;
                this.firstAt = ts;
            }
            this.counter++;
            return this.counter >= PRESSES_TO_SWITCH;
        }
    }

    /** Stores the layout that mode asks for and starts the app again in it. */
    public static void switchMode(Activity activity, InputMode mode) {
        enabled = false;
        DeviceType type;
        if (mode == InputMode.ToTv) {
            type = DeviceType.Tv;
        } else {
            DeviceClassification.Result traits = DeviceProfileProvider.getUiConfigProvider();
            type = traits != null && traits.isTablet ? DeviceType.Tablet : DeviceType.Phone;
        }
        Prefs.deviceTypeOverride.set(type.key);
        DeviceProfileProvider.cachedProfile = null;
        BaseApplication.instance.restart(true, activity);
    }
}
