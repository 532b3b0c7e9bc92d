package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The device classification: what kind of screen the app runs on, and so which layout (TV or
 * touch) it uses. SizedFactory scores the device profile into a Detection, StartupTask reads its
 * traits into a Result, and resolve turns both and the user's override into the UiConfig.
 */
public final class DeviceClassification {
    private DeviceClassification() {
    }

    /** What the scoring found. */
    public enum Category {
        /** A television or a TV box: remote control, no touchscreen. */
        Tv,
        /** A platform driven by mouse or pointer (desktop, Chromebook, headset). */
        Pointer,
        /** A phone or tablet. */
        Touch,
        /** The score settles neither way. */
        Unsure
    }

    /** The scored classification: its category, the score and the reasons that made it up. */
    public static final class Detection {
        public final Category category;
        public final int score;
        public final List<String> reasons;

        public Detection(Category category, int score, List<String> reasons) {
            this.category = category;
            this.score = score;
            this.reasons = reasons;
        }

        @Override
        public String toString() {
            return category + " (" + score + "): " + reasons;
        }
    }

    /** The device's traits as read from its features, screen and names. */
    public static final class Result {
        public final boolean isTvMode;
        public final boolean isFireTv;
        public final boolean isTvBox;
        public final boolean isTablet;
        public final boolean isTv;
        public final boolean isPhone;
        public final boolean isDesktop;

        public Result(boolean isTvMode, boolean isFireTv, boolean isTvBox, boolean isTablet, boolean isTv,
                boolean isPhone, boolean isDesktop) {
            this.isTvMode = isTvMode;
            this.isFireTv = isFireTv;
            this.isTvBox = isTvBox;
            this.isTablet = isTablet;
            this.isTv = isTv;
            this.isPhone = isPhone;
            this.isDesktop = isDesktop;
        }
    }

    /** The layout that the app uses on this device. */
    public static final class UiConfig {
        public final boolean phone;
        public final boolean tablet;
        public final boolean tv;
        /** The phone flag under a second name (the touch layout: orientation preference, night mode, no TV window padding). */
        public final boolean enabled;
        public final DeviceType deviceType;
        public final DeviceType type;
        /** A touch layout keeps the system navigation bar; the TV layout has none. */
        public final boolean hasNavigationBar;
        /** Hides the seek info of the player's HUD; no profile in the tree sets it, so it stays off. */
        public boolean seekInfoDisabled;
        /** The layout's grid (SwitchFunction3 kind 27 reads its columns for a card). */
        public final Layout layout = new Layout();

        public static final class Layout {
            /** Only its reader is in the tree: no profile sets a column count, so it is none. */
            public Integer columns;
        }

        public UiConfig(boolean phone, boolean tablet, boolean tv, DeviceType deviceType) {
            this.phone = phone;
            this.tablet = tablet;
            this.tv = tv;
            this.enabled = phone;
            this.deviceType = deviceType;
            this.type = deviceType;
            this.hasNavigationBar = deviceType != DeviceType.Tv;
        }
    }

    /**
     * The features (of those that the profile probes) that mean a platform driven by a pointer:
     * ChromeOS apps, PCs, Play Games on PC, VR and XR headsets.
     */
    public static final List<String> pointerFeatures = Arrays.asList("org.chromium.arc", "android.hardware.type.pc",
            "com.google.android.play.feature.HPE_EXPERIENCE", "android.hardware.vr.headtracking",
            "android.hardware.vr.high_performance", "android.software.vr.mode", "android.software.xr.api.spatial",
            "android.software.xr.api.openxr", "android.software.xr.immersive");
    /** Parts of the build names (lowercase) of pointer platforms that report none of the features. */
    public static final List<String> pointerDevices = Arrays.asList("chromebook", "oculus", "quest");
    /** Home apps that only TVs run. */
    public static final List<String> tvLaunchers = Arrays.asList("com.google.android.tvlauncher",
            "com.google.android.apps.tv.launcherx", "com.google.android.leanbacklauncher", "com.amazon.tv.launcher",
            "com.android.tv.launcher");
    /** Parts of a home app's package that mark a TV launcher. */
    public static final List<String> tvLauncherParts = Arrays.asList("tvlauncher", "leanback", "launcher.tv", "tv.launcher");
    /** Home apps of phones and tablets. */
    public static final List<String> handheldLaunchers = Arrays.asList("com.google.android.apps.nexuslauncher",
            "com.android.launcher3", "com.sec.android.app.launcher", "com.miui.home", "com.huawei.android.launcher",
            "com.oppo.launcher", "com.motorola.launcher3");
    /** Parts of the names (lowercase) of built-in input devices that TV boxes have. */
    public static final List<String> boxInputNames = Arrays.asList("remote", "ir_keypad", "ir-keypad", "hdmi_cec", "cec_keyboard");
    /** The keys of the device types that the override setting stores. */
    public static final List<String> keys;
    public static final List<String> entries;
    public static final List<String> types;

    static {
        ArrayList<String> list = new ArrayList<>();
        for (DeviceType type : DeviceType.entries) {
            list.add(type.key);
        }
        keys = Collections.unmodifiableList(list);
        entries = keys;
        types = keys;
    }

    /** Adds points to the score and notes why ("+30 leanback", "-40 touchscreen device"). */
    public static void addScore(Counter score, List<String> reasons, int points, String reason) {
        score.value += points;
        reasons.add((points > 0 ? "+" : "") + points + " " + reason);
    }

    /**
     * The layout: the TV layout when touch is off, or when TV is allowed and the override or the
     * classification says TV; never in the legacy mode (forcedTv), which has its own profile. Else
     * the override's type, or a tablet or phone layout by the device's traits.
     */
    public static UiConfig resolve(Result traits, Detection detection, DeviceType override, boolean forcedTv,
            boolean tvDisallowed, boolean touchDisabled) {
        boolean tvLayout = !forcedTv && (touchDisabled || !tvDisallowed
                && (override == DeviceType.Tv || detection != null && detection.category == Category.Tv));
        DeviceType type;
        if (tvLayout) {
            type = DeviceType.Tv;
        } else if (override != null && override != DeviceType.Tv) {
            type = override;
        } else if (traits != null && traits.isTablet) {
            type = DeviceType.Tablet;
        } else {
            type = DeviceType.Phone;
        }
        return new UiConfig(type == DeviceType.Phone, type == DeviceType.Tablet, type == DeviceType.Tv, type);
    }

    public static UiConfig build(Result traits, Detection detection, DeviceType override, boolean forcedTv,
            boolean tvDisallowed, boolean touchDisabled) {
        return resolve(traits, detection, override, forcedTv, tvDisallowed, touchDisabled);
    }
}
