package unnamed;

/**
 * The enum check that SettingsProtoA and ConfigProtoB list in their message infos beside an enum
 * field. Neither message names the enum's values, so every number is taken as known.
 */
public final class FieldTypes {
    public static final FieldTypes validator = new FieldTypes();

    public final boolean isInRange(int number) {
        return true;
    }
}
