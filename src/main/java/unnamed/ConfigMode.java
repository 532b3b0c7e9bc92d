package unnamed;

/** The mode that ProtoMessageConfig.setMode stores, by its number (the enum's named values are not in the tree). */
public final class ConfigMode {
    public final int value;

    public ConfigMode(int value) {
        this.value = value;
    }
}
