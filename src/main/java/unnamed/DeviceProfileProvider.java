/*
 * Gathers a snapshot of the device's hardware and software traits and turns it, together with user
 * preferences, into the UI configuration the app uses. buildDeviceProfile runs each probe in its
 * own try block, logging a failure and falling back to false, empty or null so that one failing
 * probe does not abort the rest. The lazies hold the computed profile, the classification inputs
 * and the legacy configuration. resolveUiConfig combines these with the device-type override and
 * the two build flags, caching the result per device type in cachedProfile. currentUiConfig sits
 * in front of it, letting the isForcedTv flag, a profile override string or a non-zero UI mode
 * preference take precedence.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.AppConfig;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DeviceProfileProvider {
    /**
     * Holds the last resolved configuration paired with the device type it was resolved for;
     * volatile so a value written by one thread is seen by others. A null first element is a valid
     * key and matches a null device type.
     */
    public static volatile KotlinPair<? extends DeviceType, DeviceClassification.UiConfig> cachedProfile;
    /** The build offers the TV layout; a build for touch devices only turns it off. */
    public static boolean tvAllowed = true;
    /** The build offers the touch layout; a build for TVs only turns it off. */
    public static boolean touchUi = true;
    /**
     * Holds the DeviceProfile read by hasExternalInput; each of these lazies computes its value
     * once, on the first getValue.
     */
    public static final SynchronizedLazyImpl deviceInfo = new SynchronizedLazyImpl(new DefaultValueSupplier(5));
    /**
     * Holds the DeviceClassification.Result returned by getUiConfigProvider.
     */
    public static final SynchronizedLazyImpl uiConfigLazy = new SynchronizedLazyImpl(new StartupTask(4));
    /**
     * Holds the DeviceClassification.Detection read by resolveUiConfig and shouldUseTvLayout.
     */
    public static final SynchronizedLazyImpl settingsLazy = new SynchronizedLazyImpl(new SizedFactory(3));
    /**
     * Holds the Boolean returned by isForcedTv.
     */
    public static final SynchronizedLazyImpl forceTvLazy = new SynchronizedLazyImpl(new LazyValueSupplier(2));
    public static final SynchronizedLazyImpl defaultSettings = new SynchronizedLazyImpl(new SwitchSupplier(3));
    /**
     * Holds the UiConfig that currentUiConfig returns when isForcedTv is true or the uiMode
     * preference is non-zero.
     */
    public static final SynchronizedLazyImpl legacyProfileLazy = new SynchronizedLazyImpl(new TaskSwitch(3));

    /**
     * Probes run in a fixed order. For each one a thrown exception is logged and the value keeps
     * its default: false, PHONE_TYPE_NONE, null or the shared empty list. A profile is therefore
     * returned unless access to the context, the package manager or the resources itself throws.
     */
    public static DeviceProfile buildDeviceProfile() {
        SystemClock.elapsedRealtime();
        Context context = BaseApplication.instance;
        if (context == null) {
            context = null;
        }
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        PackageManager packageManager = context.getPackageManager();
        // Only features the package manager reports as present are kept; a feature whose query
        // throws counts as absent.
        List<String> list = (List) Arrays.asList("android.software.leanback", "android.hardware.type.television", "amazon.hardware.fire_tv", "android.hardware.hdmi.cec", "org.chromium.arc", "android.hardware.type.pc", "android.hardware.touchscreen", "android.hardware.telephony", "android.hardware.ethernet", "android.hardware.camera", "android.hardware.camera.front", "android.hardware.camera.any", "android.hardware.location.gps", "android.hardware.vr.headtracking", "android.hardware.vr.high_performance", "android.software.vr.mode", "android.software.xr.api.spatial", "android.software.xr.api.openxr", "android.software.xr.immersive", "com.google.android.play.feature.HPE_EXPERIENCE");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            String feature = (String) obj;
            boolean supported = false;
            try {
                supported = packageManager.hasSystemFeature(feature);
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            if (supported) {
                arrayList.add(obj);
            }
        }
        // The supported features become a set for membership tests by name.
        Set<String> features = ListUtils.toSet(arrayList);
        boolean televisionMode = false;
        try {
            Object systemService = context.getSystemService("uimode");
            UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
            // Television mode comes only from the current UI mode type, independent of the feature
            // flags gathered above.
            if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                televisionMode = true;
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        List inputDevices;
        try {
            InputManager inputManager = (InputManager) context.getSystemService("input");
            // Each id is looked up again, and getInputDevice returns null for a device that has
            // gone away since the id list was read; such entries are skipped.
            Iterable<Integer> deviceIds = (Iterable) ArrayUtils.asIterable(inputManager.getInputDeviceIds());
            ArrayList arrayList3 = new ArrayList();
            Iterator it = deviceIds.iterator();
            while (it.hasNext()) {
                InputDevice inputDevice = inputManager.getInputDevice(((Number) it.next()).intValue());
                if (inputDevice != null) {
                    arrayList3.add(inputDevice);
                }
            }
            // The size hint only presizes the list; the result holds one InputDeviceInfo per
            // device that was still present.
            ArrayList arrayList4 = new ArrayList(IterableUtils.sizeOrDefault(arrayList3, 10));
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                InputDevice inputDevice2 = (InputDevice) it2.next();
                String name = inputDevice2.getName();
                if (name == null) {
                    name = "";
                }
                // A missing name becomes an empty string. isExternal exists only from Android Q,
                // so on older releases that field is null rather than false.
                arrayList4.add(new InputDeviceInfo(name, inputDevice2.getSources(), inputDevice2.isVirtual(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Boolean.valueOf(inputDevice2.isExternal()) : null));
            }
            inputDevices = arrayList4;
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            inputDevices = emptyList;
        }
        boolean hasAccelerometer = false;
        try {
            Object systemService2 = context.getSystemService("sensor");
            SensorManager sensorManager = systemService2 instanceof SensorManager ? (SensorManager) systemService2 : null;
            if (sensorManager != null) {
                // Any sensor of that type counts.
                List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
                // True only for a non-empty list; a null list counts as empty.
                hasAccelerometer = (sensorList == null || sensorList.isEmpty()) ? false : true;
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        TelephonyManager telephonyManager = null;
        try {
            Object systemService3 = context.getSystemService("phone");
            if (systemService3 instanceof TelephonyManager) {
                telephonyManager = (TelephonyManager) systemService3;
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        // PHONE_TYPE_NONE is kept when there is no telephony service or the query fails.
        int phoneType = TelephonyManager.PHONE_TYPE_NONE;
        try {
            if (telephonyManager != null) {
                phoneType = telephonyManager.getPhoneType();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        boolean voiceCapable = false;
        if (telephonyManager != null) {
            try {
                if (telephonyManager.isVoiceCapable()) {
                    voiceCapable = true;
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
        Configuration configuration = context.getResources().getConfiguration();
        String homePackage = null;
        try {
            // A match in package "android" is the system chooser rather than a launcher, so it is recorded as no home package.
            ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveActivity != null) {
                ActivityInfo activityInfo = resolveActivity.activityInfo;
                String packageName = activityInfo != null ? activityInfo.packageName : null;
                if (packageName == null || packageName.equals("android")) {
                    packageName = null;
                }
                homePackage = packageName;
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        List refreshRates;
        try {
            Object systemService4 = context.getSystemService("display");
            DisplayManager displayManager = systemService4 instanceof DisplayManager ? (DisplayManager) systemService4 : null;
            Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
            if (display != null) {
                Display.Mode[] supportedModes = display.getSupportedModes();
                if (supportedModes != null) {
                    // Collects the refresh rate of every supported mode of the default display and
                    // removes duplicates, so two modes at 60 Hz with different resolutions give a
                    // single 60 entry.
                    ArrayList rates = new ArrayList(supportedModes.length);
                    for (Display.Mode mode : supportedModes) {
                        rates.add(Float.valueOf(mode.getRefreshRate()));
                    }
                    refreshRates = ListUtils.distinct(rates);
                } else {
                    refreshRates = emptyList;
                }
            } else {
                refreshRates = emptyList;
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            refreshRates = emptyList;
        }
        // Below, screenLayout is masked with SCREENLAYOUT_SIZE_MASK, so only the screen-size
        // bucket is stored and the other layout bits are dropped.
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String hardware = Build.HARDWARE;
        String device = Build.DEVICE;
        // Build strings are never null in the profile; homePackage may still be null.
        DeviceProfile profile = new DeviceProfile(Build.VERSION.SDK_INT, televisionMode, features, inputDevices, hasAccelerometer, phoneType, voiceCapable, configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK, configuration.smallestScreenWidthDp, manufacturer == null ? "" : manufacturer, brand == null ? "" : brand, model == null ? "" : model, product == null ? "" : product, hardware == null ? "" : hardware, device == null ? "" : device, homePackage, refreshRates);
        SystemClock.elapsedRealtime();
        return profile;
    }

    /**
     * Returns the cached configuration when the current device type is the same one it was
     * computed for, so changing the override preference forces a recompute. Otherwise it resolves
     * from the traits, the detection, the device type and the forced flag, passing !tvAllowed and
     * !touchUi. It then stores the new pair and returns it. Two threads may both compute at once,
     * in which case the last write stays in the cache.
     */
    public static DeviceClassification.UiConfig resolveUiConfig() {
        DeviceType deviceType = getDeviceType();
        KotlinPair pair2 = cachedProfile;
        if (pair2 != null && pair2.first == deviceType) {
            return (DeviceClassification.UiConfig) pair2.second;
        }
        // These reads keep the class initialization order of the surrounding code.
        List<String> list = DeviceClassification.keys;
        DeviceClassification.Result traits = getUiConfigProvider();
        DeviceClassification.Detection detection = (DeviceClassification.Detection) settingsLazy.getValue();
        boolean forcedTv = isForcedTv();
        HashMap<String, String> properties = AppConfig.properties;
        DeviceClassification.UiConfig config = DeviceClassification.resolve(traits, detection, deviceType, forcedTv, !tvAllowed, !touchUi);
        cachedProfile = new KotlinPair<>(deviceType, config);
        return config;
    }

    /** The current UI configuration and whether the restricted mode is on. */
    public static final class Current {
        public final DeviceClassification.UiConfig config;
        public final boolean restricted;
        /** The device's detection (settingsLazy) that the config was resolved from (SettingsFunction kind 27 reads it). */
        public final SynchronizedLazyImpl settings = settingsLazy;

        Current(DeviceClassification.UiConfig config, boolean restricted) {
            this.config = config;
            this.restricted = restricted;
        }
    }

    /**
     * Builds a fresh snapshot on each call, with restricted read from the restrictedMode
     * preference.
     */
    public static Current current() {
        return new Current(currentUiConfig(), Prefs.restrictedMode.getBoolean(true));
    }

    /**
     * Precedence runs in this order: isForcedTv first, then a non-blank override string, then the
     * uiMode preference (non-zero picks the legacy config), and finally resolveUiConfig.
     */
    public static DeviceClassification.UiConfig currentUiConfig() {
        if (isForcedTv()) {
            return (DeviceClassification.UiConfig) legacyProfileLazy.getValue();
        }
        String override = Strings2.trimToNull(Prefs.uiProfileOverride.getString(true));
        if (override == null) {
            return Prefs.uiMode.getInt() != 0 ? (DeviceClassification.UiConfig) legacyProfileLazy.getValue() : resolveUiConfig();
        }
        // ResultCacheHolder.cache remembers the last override string and what it parsed to, so
        // repeating the same string skips parsing. A string without the legacy: prefix caches
        // null, which falls through to resolveUiConfig.
        KotlinPair pair2 = ResultCacheHolder.cache;
        DeviceClassification.UiConfig config = null;
        if (Objects2.areEqual(pair2.first, override)) {
            config = (DeviceClassification.UiConfig) pair2.second;
        } else {
            // The prefix test is case-sensitive; the flags after it are split on commas and
            // matched as exact tokens.
            if (kotlin.text.StringsKt.startsWith(override, "legacy:", false)) {
                String flags = StringUtils.removePrefix(override, "legacy:");
                Set<String> parts = ListUtils.toSet((Iterable) StringUtils.split(flags, new char[]{','}, 0, 6));
                boolean phone = parts.contains("phone");
                boolean tablet = parts.contains("tablet");
                boolean tv = parts.contains("tv");
                // The device type picks phone first, then tv, then tablet, and Tv when no flag
                // matches. For example, legacy:tablet,tv gives phone=false, tablet=true, tv=true
                // and DeviceType.Tv, while legacy:tablet alone gives DeviceType.Tablet.
                config = new DeviceClassification.UiConfig(phone, tablet, tv, phone ? DeviceType.Phone : tv ? DeviceType.Tv : tablet ? DeviceType.Tablet : DeviceType.Tv);
            }
            ResultCacheHolder.cache = new KotlinPair<>(override, config);
        }
        return config == null ? resolveUiConfig() : config;
    }

    /**
     * Returns true as soon as one non-virtual input device reports all bits of SOURCE_TOUCHSCREEN
     * in its sources. An empty list, or a list of only virtual devices, yields false.
     */
    public static boolean hasExternalInput() {
        Iterable<InputDeviceInfo> iterable = (Iterable) ((DeviceProfile) deviceInfo.getValue()).inputDevices;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (InputDeviceInfo inputDeviceInfo : iterable) {
                if (!inputDeviceInfo.isVirtual && (inputDeviceInfo.sources & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN) {
                    return true;
                }
            }
        }
        return false;
    }

    public static DeviceClassification.Result getUiConfigProvider() {
        return (DeviceClassification.Result) uiConfigLazy.getValue();
    }

    /**
     * Maps the deviceTypeOverride preference to the DeviceType whose key equals it exactly. A null
     * or empty preference, or a value matching no key, gives null, which resolveUiConfig treats as
     * an ordinary cache key.
     */
    public static DeviceType getDeviceType() {
        String override = Prefs.deviceTypeOverride.getString(true);
        Object obj = null;
        if (override != null) {
            if (override.length() <= 0) {
                override = null;
            }
            if (override != null) {
                Iterator it = DeviceType.entries.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((DeviceType) next).key.equals(override)) {
                        obj = next;
                        break;
                    }
                }
                obj = (DeviceType) obj;
            }
        }
        return (DeviceType) obj;
    }

    public static boolean isForcedTv() {
        return ((Boolean) forceTvLazy.getValue()).booleanValue();
    }

    /**
     * False whenever isForcedTv is true. Otherwise true when touchUi is off, or when tvAllowed is
     * on and either the device type override or the detected category is Tv. For example, with no
     * override, both build flags true and a detected Tv category, the result is true.
     */
    public static boolean shouldUseTvLayout() {
        List<String> list = DeviceClassification.keys;
        DeviceClassification.Detection detection = (DeviceClassification.Detection) settingsLazy.getValue();
        DeviceType deviceType = getDeviceType();
        boolean forcedTv = isForcedTv();
        HashMap<String, String> properties = AppConfig.properties;
        boolean tvAllowed = DeviceProfileProvider.tvAllowed;
        boolean touchUi = DeviceProfileProvider.touchUi;
        return !forcedTv && (!touchUi || tvAllowed && (deviceType == DeviceType.Tv || detection.category == DeviceClassification.Category.Tv));
    }
}
