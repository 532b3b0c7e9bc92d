/*
 * Chooses and applies a display mode (resolution and refresh rate) for an activity's window to
 * suit the playing content, guided by user preferences. Callers pass each new content format to
 * updateDisplayMode, which drops invalid or repeated formats using a CacheEntry and then calls
 * switchDisplayMode. That method may broadcast the format to another package, then narrows the
 * display's modes of 23 Hz and up by resolution setting, exclusion list and refresh policy before
 * setting the window's preferredDisplayModeId. applyForcedMode instead pins a mode named in a
 * preference, and applyStartupMode resets an inherited preferred mode to the first
 * native-resolution mode. The static fields are shared by all activities and filled lazily by
 * switchDisplayMode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DisplayModeHelper {
    /**
     * Ids of the 23 Hz-and-up modes at the screen's own resolution, sorted by ModeSortKey(0). It
     * starts empty and is filled by switchDisplayMode; once non-empty it is never recomputed.
     * applyStartupMode uses its first element as the fallback mode.
     */
    public static List<Integer> preferredModeIds = EmptyList.INSTANCE;
    /** Whether this app switches display modes itself; switchDisplayMode decides it once (initialized). */
    public static boolean modeSwitchAllowed;
    /**
     * Set to true only once, by the first switchDisplayMode call that gets past the multi-window
     * and disabled checks; it is never reset here, so modeSwitchAllowed keeps the value computed
     * then.
     */
    public static boolean initialized;

    /**
     * Immutable record of the last content format acted on; callers keep it and pass it back as
     * the previous argument of updateDisplayMode.
     */
    public static final class CacheEntry {
        public final String key;
        public final int width;
        public final int height;
        public final float refreshRate;
        public final long expiresAt;

        public CacheEntry(String key, int width, int height, float refreshRate) {
            this.key = key;
            this.width = width;
            this.height = height;
            this.refreshRate = refreshRate;
            // Despite the name, this is the creation time on the app clock (system time plus
            // TaskUtils.retryDelay). updateDisplayMode treats an entry as fresh for 10 s from it.
            this.expiresAt = System.currentTimeMillis() + TaskUtils.retryDelay;
        }
    }

    // Applies the mode stored as "width×height×rate" in the forced mode preference
    public static void applyForcedMode(Activity activity) {
        // Like the other entry points, this leaves the window alone in multi-window mode.
        if (activity.isInMultiWindowMode())
            return;

        // Any value that trimToNull maps to null means no forced mode, and nothing changes.
        String forcedMode = AppUtils.trimToNull(Prefs.forcedModePref.getString(true));
        if (forcedMode == null)
            return;

        // Splits on the multiplication sign U+00D7, so "3840×2160×59.94" gives ["3840", "2160",
        // "59.94"]. The stored value needs at least three parts for the three get calls.
        List<String> parts = StringUtils.splitStrings(forcedMode, new String[]{"\u00d7"}, 0, 6);
        String forcedWidth = parts.get(0);
        String forcedHeight = parts.get(1);
        String forcedRate = parts.get(2);

        Display.Mode forced = null;
        for (Object item : getHighRefreshModes(activity)) {
            Display.Mode mode = (Display.Mode) item;
            // Matching is by exact text. String.valueOf(60.0f) is "60.0", so a stored "60" would
            // never match a 60 Hz mode.
            if (Objects2.isEqual(String.valueOf(mode.getPhysicalWidth()), forcedWidth)
                    && Objects2.isEqual(String.valueOf(mode.getPhysicalHeight()), forcedHeight)
                    && Objects2.isEqual(String.valueOf(mode.getRefreshRate()), forcedRate)) {
                forced = mode;
                break;
            }
        }
        // When no supported mode matches, for example after the display changed, the window keeps
        // its current preference.
        if (forced == null)
            return;

        Window window = activity.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Changing the attributes object alone does nothing; passing it back through
                // setAttributes is what makes the window apply the new preferred mode.
                attributes.preferredDisplayModeId = forced.getModeId();
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * Candidate modes for every choice in this class: supported modes of at least 23 Hz, in the
     * display's order. A null result from getSupportedModes yields the shared EmptyList.
     */
    public static List<Display.Mode> getHighRefreshModes(Activity activity) {
        Display.Mode[] modes = UiUtils.getDisplayCompat(activity).getSupportedModes();
        if (modes != null) {
            ArrayList<Display.Mode> result = new ArrayList<>();
            for (Display.Mode mode : modes) {
                if (mode.getRefreshRate() >= 23.0F)
                    result.add(mode);
            }
            return result;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns previous when the new format needs no change, a fresh entry when a switch was
     * attempted, or null when the format is rejected. Callers are expected to store the result for
     * the next call.
     */
    public static CacheEntry updateDisplayMode(Activity activity, CacheEntry previous, int width, int height,
            double refreshRate, String key) {
        // Rejects small or low-rate content, for example 1280×180 or any rate below 23. A
        // 1920×1080 at 23.976 request passes.
        if (width >= 320 && height >= 200 && !(refreshRate < 23.0)) {
            if (previous != null) {
                // Rates are compared after rounding, so 23.976 and 24.0 both round to 24 and count
                // as the same format.
                if (previous.width == width && previous.height == height
                        && kotlin.math.MathKt.roundToInt(previous.refreshRate) == kotlin.math.MathKt.roundToInt(refreshRate))
                    return previous;
                // skip when the last entry is less than 10 seconds old or has the same key
                if (previous.expiresAt + 10000L >= System.currentTimeMillis() + TaskUtils.retryDelay
                        || Objects2.isEqual(previous.key, key))
                    return previous;
            }
            // The entry is created before the switch and returned even if the switch throws. The
            // caller then records the attempt, and the 10 s or same-key check blocks an immediate
            // retry.
            CacheEntry entry = new CacheEntry(key, width, height, (float) refreshRate);
            try {
                switchDisplayMode(activity, width, height, refreshRate);
            } catch (Exception e) {
                // Failures, including a NumberFormatException from a malformed resolution
                // preference, are logged and not propagated.
                TaskUtils.logError(e, null);
            }
            return entry;
        }
        return null;
    }

    /**
     * Runs when an activity starts. It may send the broadcast without format extras, and then,
     * under the "res" policy, replaces a preferred mode the window already holds with the first
     * native-resolution mode.
     */
    public static void applyStartupMode(BaseActivity activity) {
        if (activity.isInMultiWindowMode())
            return;

        if (!AppGlobals.disabled && modeSwitchAllowed && Prefs.enabledPref.getBoolean(true)) {
            // Stamps the app-clock time of this broadcast in AppGlobals.lastCheckTime, as
            // switchDisplayMode does.
            AppGlobals.lastCheckTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            Context context = BaseApplication.instance;
            Intent intent = new Intent();
            intent.setPackage(PackageStrings.decode(0));
            intent.setAction(PackedStringTableAlt.decodeString(0));
            context.sendBroadcast(intent);
        }

        // The broadcast above is still sent for a finishing activity; only the window change is
        // skipped.
        if (activity.isFinishing())
            return;

        // Empty until some switchDisplayMode call has filled it, so the first activity start never
        // changes the mode here.
        if (preferredModeIds.isEmpty())
            return;
        if (!BaseApplication.instance.isSupported())
            return;
        if (!Objects2.isEqual(Prefs.refreshPolicyPref.getString(true), "res"))
            return;

        String forcedMode = Prefs.forcedModePref.getString(true);
        // A forced mode belongs to applyForcedMode and must not be overridden here.
        if (forcedMode != null && !StringUtils.isBlank(forcedMode))
            return;

        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // A value of 0 means the window has no preferred mode, so there is nothing to reset.
            if (lp.preferredDisplayModeId != 0) {
                Display.Mode mode = null;
                Iterator iterator = getHighRefreshModes(activity).iterator();
                while (iterator.hasNext()) {
                    Display.Mode candidate = (Display.Mode) iterator.next();
                    if (candidate.getModeId() == lp.preferredDisplayModeId) {
                        mode = candidate;
                        break;
                    }
                }
                if (mode != null) {
                    // For example, a held 1920×1080 at 50 Hz mode is kept, while 3840×2160 at 24
                    // Hz is replaced. A set resolution preference also keeps the held mode.
                    if ((mode.getPhysicalHeight() == 1080 && mode.getRefreshRate() >= 50)
                            || AppUtils.trimToNull(Prefs.resolutionPref.getString(true)) != null) {
                        return;
                    }
                    // The first id in preferredModeIds, which was sorted by ModeSortKey(0) when it
                    // was built.
                    lp.preferredDisplayModeId = ((Number) CollectionUtils.first(preferredModeIds)).intValue();
                    activity.getWindow().setAttributes(lp);
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }

    /**
     * Runs in two stages. First it may broadcast the content format to another package. Then it
     * picks the best matching mode and writes its id into the window attributes.
     */
    public static void switchDisplayMode(Activity activity, int width, int height, double refreshRate) {
        if (activity.isInMultiWindowMode())
            return;

        if (!AppGlobals.disabled) {
            if (!initialized) {
                initialized = true;
                // Example: a non-TV device exposing one mode of 23 Hz or more gets true; a TV or a
                // device with two or more such modes gets false. This result gates every later
                // broadcast, here and in applyStartupMode.
                modeSwitchAllowed = !DeviceProfileProvider.resolveUiConfig().tv
                        && getHighRefreshModes(activity).size() <= 1;
            }
            if (modeSwitchAllowed && Prefs.enabledPref.getBoolean(true)) {
                AppGlobals.lastCheckTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                Context context = BaseApplication.instance;
                Intent intent = new Intent();
                intent.setPackage(PackageStrings.decode(0));
                intent.setAction(ActionStrings.decode(4));
                // Sends the rate as a float and the height and width as ints; the extra keys come
                // from separate lookup tables.
                intent.putExtra(StringDecryptor4.decode(1), (float) refreshRate);
                intent.putExtra(XorStringTable.decode(2), height);
                intent.putExtra(ExtraKeys.decode(2), width);
                context.sendBroadcast(intent);
            }
        }

        if (activity.isFinishing())
            return;
        if (!BaseApplication.instance.isSupported())
            return;

        // A "no" policy turns off window changes but not the broadcast above.
        if (Objects2.isEqual(Prefs.refreshPolicyPref.getString(true), "no"))
            return;
        String forcedMode = Prefs.forcedModePref.getString(true);

        if (forcedMode == null || StringUtils.isBlank(forcedMode)) {
            List<Display.Mode> modes = getHighRefreshModes(activity);
            // With fewer than two candidate modes there is nothing to choose between.
            if (modes.size() >= 2) {
                boolean preferredModeIdsReady;
                if (!preferredModeIds.isEmpty()) {
                    preferredModeIdsReady = true;
                } else {
                    // modes with the screen's own resolution
                    List<Display.Mode> allModes = getHighRefreshModes(activity);
                    // The native-resolution filter needs the screen size; if no mode has exactly
                    // that size, the list stays empty and is recomputed on the next call.
                    KotlinPair screenSize = UiUtils.getScreenSize(activity);
                    int screenWidth = ((Number) screenSize.first).intValue();
                    int screenHeight = ((Number) screenSize.second).intValue();
                    ArrayList<Display.Mode> screenModes = new ArrayList<>();
                    for (Display.Mode mode : allModes) {
                        if (mode.getRefreshRate() >= 23.0F && mode.getPhysicalWidth() == screenWidth
                                && mode.getPhysicalHeight() == screenHeight) {
                            screenModes.add(mode);
                        }
                    }
                    List sortedModes = CollectionUtils.sortedWith(screenModes,
                            kotlin.comparisons.ComparisonsKt.compareBy(new ModeSortKey(0)));
                    List<Integer> modeIds = new ArrayList<>(IterableUtils.sizeOrDefault(sortedModes, 10));
                    for (Object item : sortedModes) {
                        modeIds.add(((Display.Mode) item).getModeId());
                    }
                    // Stores a copy of the id list in the shared field, which applyStartupMode
                    // then reads.
                    preferredModeIds = CollectionUtils.copyOf(modeIds);
                    preferredModeIdsReady = !preferredModeIds.isEmpty();
                }

                if (preferredModeIdsReady) {
                    // ids of the modes allowed by the resolution settings
                    List selectedModes;
                    String resolution = AppUtils.trimToNull(Prefs.resolutionPref.getString(true));
                    // A resolution preference in "width×height" form limits the choice to modes of
                    // exactly that size. A non-numeric part makes parseInt throw.
                    if (resolution != null) {
                        List<String> parts = StringUtils.splitStrings(resolution, new String[]{"\u00d7"}, 0, 6);
                        String targetWidth = parts.get(0);
                        String targetHeight = parts.get(1);
                        ArrayList<Display.Mode> sizeMatches = new ArrayList<>();
                        for (Display.Mode mode : modes) {
                            if (mode.getPhysicalWidth() == Integer.parseInt(targetWidth)
                                    && mode.getPhysicalHeight() == Integer.parseInt(targetHeight)) {
                                sizeMatches.add(mode);
                            }
                        }
                        selectedModes = new ArrayList(IterableUtils.sizeOrDefault(sizeMatches, 10));
                        for (Display.Mode mode : sizeMatches) {
                            selectedModes.add(mode.getModeId());
                        }
                    } else if (Objects2.isEqual(Prefs.refreshPolicyPref.getString(true), "res")) {
                        ArrayList<Display.Mode> largeModes = new ArrayList<>();
                        for (Display.Mode mode : modes) {
                            if (mode.getPhysicalWidth() >= width && mode.getPhysicalHeight() >= height) {
                                largeModes.add(mode);
                            }
                        }
                        selectedModes = new ArrayList(IterableUtils.sizeOrDefault(largeModes, 10));
                        for (Display.Mode mode : largeModes) {
                            selectedModes.add(mode.getModeId());
                        }
                    } else {
                        // Otherwise only native-resolution modes qualify.
                        selectedModes = preferredModeIds;
                    }

                    // entries of "widthxheightxrate" separated by commas
                    String excludedModesText = AppUtils.trimToNull(SettingsDefaults2.excludedModes.getValue());
                    List optionValues;
                    if (excludedModesText != null) {
                        List<String> entries = StringUtils.splitStrings(excludedModesText, new String[]{","}, 0, 6);
                        optionValues = new ArrayList(IterableUtils.sizeOrDefault(entries, 10));
                        for (String entry : entries) {
                            optionValues.add(StringUtils.splitChars(entry, new char[]{'x'}, 0, 6));
                        }
                    } else {
                        optionValues = EmptyList.INSTANCE;
                    }

                    ArrayList<Display.Mode> filteredModes = new ArrayList<>();
                    for (Display.Mode mode : modes) {
                        if (selectedModes.contains(mode.getModeId())) {
                            filteredModes.add(mode);
                        }
                    }

                    // An entry excludes a mode only when its width, height and rate all parse and
                    // equal the mode's. An entry without a rate excludes nothing. The rate is
                    // compared with float ==, so "24" excludes a 24.0 Hz mode but not a 23.976 Hz
                    // one.
                    ArrayList<Display.Mode> allowedModes = new ArrayList<>();
                    for (Display.Mode mode : filteredModes) {
                        boolean excluded = false;
                        for (Object item : optionValues) {
                            List option = (List) item;
                            String optionWidthText = (String) CollectionUtils.getOrNull(0, option);
                            if (optionWidthText == null)
                                continue;
                            Integer optionWidth = NumberParser.parseInt(10, optionWidthText);
                            if (optionWidth == null || optionWidth.intValue() != mode.getPhysicalWidth())
                                continue;
                            String optionHeightText = (String) CollectionUtils.getOrNull(1, option);
                            if (optionHeightText == null)
                                continue;
                            Integer optionHeight = NumberParser.parseInt(10, optionHeightText);
                            if (optionHeight == null || optionHeight.intValue() != mode.getPhysicalHeight())
                                continue;
                            String optionRateText = (String) CollectionUtils.getOrNull(2, option);
                            Float optionRate = null;
                            if (optionRateText != null) {
                                optionRate = NumberParser.parseFloat(optionRateText);
                            }
                            if (optionRate != null && optionRate.floatValue() == mode.getRefreshRate()) {
                                excluded = true;
                                break;
                            }
                        }
                        if (!excluded)
                            allowedModes.add(mode);
                    }

                    ArrayList<Display.Mode> matchingModes = new ArrayList<>();
                    for (Display.Mode mode : allowedModes) {
                        // The policy is read again for each mode, so it must not change during the
                        // loop.
                        String policy = Prefs.refreshPolicyPref.getString(true);
                        boolean matches = false;
                        if (Objects2.isEqual(policy, "1x")) {
                            // With "1x", 23.976 content (rounded to 24) matches a 24 Hz mode but
                            // not a 48 Hz one.
                            matches = kotlin.math.MathKt.roundToInt(mode.getRefreshRate())
                                    == kotlin.math.MathKt.roundToInt(refreshRate);
                        } else if (Objects2.isEqual(policy, "2x")) {
                            // the mode rate may be a multiple of the content rate
                            for (int divisor = 1; divisor <= 5; divisor++) {
                                // Divisors 1 to 5: a 120 Hz mode matches 24 fps (120/5) and a 50
                                // Hz mode matches 25 fps (50/2). A 60 Hz mode gives 60, 30, 20, 15
                                // and 12, so it never matches 24 fps.
                                if (kotlin.math.MathKt.roundToInt(mode.getRefreshRate() / divisor)
                                        == kotlin.math.MathKt.roundToInt(refreshRate)) {
                                    matches = true;
                                    break;
                                }
                            }
                        } else {
                            // Any other policy, including "res", accepts every mode whose rounded
                            // rate is at least the content's rounded rate.
                            matches = kotlin.math.MathKt.roundToInt(mode.getRefreshRate())
                                    >= kotlin.math.MathKt.roundToInt(refreshRate);
                        }
                        if (matches)
                            matchingModes.add(mode);
                    }

                    if (!matchingModes.isEmpty()) {
                        // The winner is the first mode after sorting by
                        // RateDistanceSelector(refreshRate); the sort is stable, so ties keep the
                        // display's order.
                        Display.Mode mode = CollectionUtils.first(CollectionUtils.sortedWith(
                                matchingModes, kotlin.comparisons.ComparisonsKt.compareBy(new RateDistanceSelector(refreshRate))));
                        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                        Display.Mode currentMode = UiUtils.getDisplayCompat(activity).getMode();
                        if (currentMode != null && currentMode.getModeId() != mode.getModeId()) {
                            boolean isCurrentAllowed = false;
                            for (Display.Mode allowedMode : matchingModes) {
                                if (allowedMode.getModeId() == currentMode.getModeId()) {
                                    isCurrentAllowed = true;
                                    break;
                                }
                            }

                            if (isCurrentAllowed) {
                                int preferredModeId = attrs.preferredDisplayModeId;
                                // Only a mode that the window did not pin to something else may be
                                // kept.
                                if (preferredModeId == 0 || preferredModeId == currentMode.getModeId()) {
                                    boolean sameAspect = Prefs.keepAspectPref.getBoolean(true)
                                            && mode.getPhysicalWidth() == currentMode.getPhysicalWidth()
                                            && mode.getPhysicalHeight() == currentMode.getPhysicalHeight();

                                    float targetRefreshRate = mode.getRefreshRate();
                                    float currentRefreshRate = currentMode.getRefreshRate();
                                    // A relative rate gap under 0.15% counts as the same rate. For
                                    // a 23.976 target and a 24.0 current mode, 23.976/24 - 1 is
                                    // about -0.001, so the current mode is kept. A 50 Hz target
                                    // against 60 Hz is not close. The currentRefreshRate > 0 test
                                    // guards the division.
                                    boolean closeRefreshRate = sameAspect
                                            && currentRefreshRate > 0f
                                            && Math.abs((targetRefreshRate / currentRefreshRate) - 1f) < 0.0015f;

                                    // keep the current mode when it is practically the same
                                    if (closeRefreshRate)
                                        mode = currentMode;
                                }
                            }
                        }
                        // Either the chosen mode or the kept current mode is applied here. Writing
                        // back through setAttributes is what makes the window apply it.
                        attrs.preferredDisplayModeId = mode.getModeId();
                        activity.getWindow().setAttributes(attrs);
                    }
                }
            }
        }
    }

    /**
     * Gives a distance between a mode rate and a content rate that forgives whole-number
     * multiples. Rates within about a factor of two of each other, or with equal rounded values,
     * use the plain difference: 30 against 24 gives 6. Otherwise it checks 2×, 3× and then ≤4×
     * relations on the rounded values with integer division. Actual 48, target 24: 24 == 48/2, so
     * the result is |24 - 24| = 0. Actual 120, target 24: 24 <= 120/4 = 30, so the result is |24 -
     * 30| = 6. Both arguments must be non-null, since they are unboxed.
     */
    public static float refreshRateDistance(Float actualRate, Double wantedRate) {
        float actual = actualRate.floatValue();
        float target = wantedRate.floatValue();
        int roundedActual = kotlin.math.MathKt.roundToInt(actual);
        int roundedTarget = kotlin.math.MathKt.roundToInt(target);
        if (roundedActual == roundedTarget
                || (actual <= target * 1.99f && target * 0.51f <= actual)
                || (target <= actual * 1.99f && actual * 0.51f <= target)) {
            return Math.abs(actual - target);
        } else if (roundedActual == roundedTarget / 2) {
            return Math.abs(actual - (target / 2));
        } else if (roundedTarget == roundedActual / 2) {
            return Math.abs(target - (actual / 2));
        } else if (roundedActual == roundedTarget / 3) {
            return Math.abs(actual - (target / 3));
        } else if (roundedTarget == roundedActual / 3) {
            return Math.abs(target - (actual / 3));
        } else if (roundedActual <= roundedTarget / 4) {
            return Math.abs(actual - (target / 4));
        } else if (roundedTarget <= roundedActual / 4) {
            return Math.abs(target - (actual / 4));
        }
        // No relation found: actual 60 against target 24 fails every test and returns 36.
        return Math.abs(actual - target);
    }
}
