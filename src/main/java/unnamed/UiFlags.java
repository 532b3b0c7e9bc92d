package unnamed;

/**
 * Switches of the UI. syncMode makes option sheets run their actions at once rather than after
 * the sheet closes (callers set it around such a run and restore it). ITEM_SPACING adds the
 * spacing decoration between list items (DpadListController).
 */
public enum UiFlags {
    ITEM_SPACING(true);

    public static boolean syncMode;

    private volatile boolean enabled;

    UiFlags(boolean enabledByDefault) {
        this.enabled = enabledByDefault;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
