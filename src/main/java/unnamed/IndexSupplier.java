package unnamed;

/**
 * Values of SettingsDefaults2's entries whose code is not in the tree, by kind: 13 and 14 supply
 * the defaults of optionC and optionM0 (none is known, so they give none and the stored value
 * alone counts), 15 the title of optionBigJ, which shows the setting's key as the settings titles
 * without a label do.
 */
public final class IndexSupplier implements Action {
    public final int kind;

    public IndexSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                return SettingsDefaults2.optionBigJ.key;
            default:
                return null;
        }
    }
}
