package unnamed;

/**
 * The device-profile reads that the layout-switch suggestion (InputModeManager.modeState, made by
 * DeferredValueTask kind 4) takes: each is DeviceProfileProvider's under the name that kind reads.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** The layout in use: nonUiMode is its device type. */
    public static final class Layout {
        public final DeviceClassification.UiConfig config;
        public final DeviceType nonUiMode;

        public Layout(DeviceClassification.UiConfig config) {
            this.config = config;
            this.nonUiMode = config.type;
        }
    }

    /** True in the legacy (forced TV) mode, which keeps its own profile. */
    public static boolean isOverridden() {
        return DeviceProfileProvider.isForcedTv();
    }

    /** The device type the user chose, or null when none is set. */
    public static DeviceType getActiveAssistantRole() {
        return DeviceProfileProvider.getDeviceType();
    }

    public static Layout getCurrent() {
        return new Layout(DeviceProfileProvider.currentUiConfig());
    }

    /** True when a non-virtual input device is a touchscreen. */
    public static boolean hasTouchScreen() {
        return DeviceProfileProvider.hasExternalInput();
    }
}
