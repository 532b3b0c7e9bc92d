package unnamed;

/**
 * A choice among options; SettingsOption kind 3 tells whether the chosen option is the reference
 * one (ChoiceOptions.REFERENCE). The tree names no other option.
 */
public final class Choice {
    private Choice() {
    }

    public enum Option {
        REFERENCE
    }
}
