package unnamed;

/**
 * A user profile: its name, the id that scopes its settings, the key of its picture and an
 * optional PIN that guards switching to it. The builtin profile (id 0) stands for "no profiles"
 * and keeps the settings unscoped; it cannot be renamed or deleted.
 */
public final class Profile {
    /** Bit of the defaults mask: the picture is the one the name names. A left-out PIN is none, and a new profile is not selected. */
    public static final int DEFAULT_ICON = 4;

    public String name;
    public final int id;
    /** A key of ProfileManager.iconMap. A new profile is named after its picture. */
    public String iconKey;
    public String pin;
    public boolean selected;
    public final boolean builtin;

    public Profile(String name, int id, String iconKey, String pin, boolean selected, boolean builtin) {
        this.name = name;
        this.id = id;
        this.iconKey = iconKey;
        this.pin = pin;
        this.selected = selected;
        this.builtin = builtin;
    }

    /** A profile whose arguments named by the defaults mask are left at their defaults. */
    public Profile(String name, int id, int defaultsMask, boolean builtin) {
        this(name, id, (defaultsMask & DEFAULT_ICON) != 0 ? name : null, null, false, builtin);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Profile)) {
            return false;
        }
        Profile other = (Profile) obj;
        return id == other.id && builtin == other.builtin && selected == other.selected
                && java.util.Objects.equals(name, other.name) && java.util.Objects.equals(iconKey, other.iconKey)
                && java.util.Objects.equals(pin, other.pin);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, id, iconKey, pin, selected, builtin);
    }

    @Override
    public String toString() {
        return "Profile(name=" + name + ", id=" + id + ", iconKey=" + iconKey + ", selected=" + selected + ", builtin=" + builtin + ")";
    }
}
