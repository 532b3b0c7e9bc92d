package unnamed;

import java.util.List;
import java.util.Set;

/**
 * What the device reports about itself, read once (DeviceProfileProvider.buildDeviceProfile):
 * the probed system features, the input devices, sensors, telephony, screen, build names, the
 * home app and the display's refresh rates. The device classification works on it.
 */
public final class DeviceProfile {
    public final int sdkInt;
    /** The UI mode is television. */
    public final boolean uiModeTelevision;
    public final boolean isTvMode;
    public final Set<String> features;
    public final List<InputDeviceInfo> inputDevices;
    public final boolean hasAccelerometer;
    /** TelephonyManager's phone type; 0 is none. */
    public final int phoneType;
    /** The telephony service can make calls (a working modem). */
    public final boolean voiceCapable;
    public final boolean simReady;
    /** Configuration.screenLayout's size bits (3 large, 4 xlarge). */
    public final int screenLayoutSize;
    public final int smallestWidthDp;
    public final String manufacturer;
    public final String brand;
    public final String model;
    public final String product;
    public final String hardware;
    public final String device;
    /** The default home app's package, or null. */
    public final String homePackage;
    public final List<Float> refreshRates;
    /** Shared storage is used by paths (before Android 10, or where the system keeps the app on legacy storage). */
    public final boolean legacyStorage;

    /** The layout resolved for this device (OptionsProvider reads its enabled, the phone flag). */
    public static DeviceClassification.UiConfig current() {
        return DeviceProfileProvider.resolveUiConfig();
    }

    @SuppressWarnings("unchecked")
    public DeviceProfile(int sdkInt, boolean televisionMode, Set<String> features, List inputDevices,
            boolean hasAccelerometer, int phoneType, boolean voiceCapable, int screenLayoutSize,
            int smallestWidthDp, String manufacturer, String brand, String model, String product,
            String hardware, String device, String homePackage, List refreshRates) {
        this.sdkInt = sdkInt;
        this.uiModeTelevision = televisionMode;
        this.isTvMode = televisionMode;
        this.features = features;
        this.inputDevices = inputDevices;
        this.hasAccelerometer = hasAccelerometer;
        this.phoneType = phoneType;
        this.voiceCapable = voiceCapable;
        this.simReady = voiceCapable;
        this.screenLayoutSize = screenLayoutSize;
        this.smallestWidthDp = smallestWidthDp;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.model = model;
        this.product = product;
        this.hardware = hardware;
        this.device = device;
        this.homePackage = homePackage;
        this.refreshRates = refreshRates;
        this.legacyStorage = sdkInt < 29 || android.os.Environment.isExternalStorageLegacy();
    }
}
