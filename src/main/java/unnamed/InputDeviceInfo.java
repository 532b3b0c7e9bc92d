package unnamed;

/**
 * An input device as the device profile records it: its name, its InputDevice source bits,
 * whether it is virtual, and whether it is external (null where the system can't tell).
 */
public final class InputDeviceInfo {
    public final String name;
    public final int sources;
    public final boolean isVirtual;
    public final Boolean isExternal;

    public InputDeviceInfo(String name, int sources, boolean isVirtual, Boolean isExternal) {
        this.name = name;
        this.sources = sources;
        this.isVirtual = isVirtual;
        this.isExternal = isExternal;
    }
}
