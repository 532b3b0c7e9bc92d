package unnamed;

/**
 * The three switches that a SettingsSnapshot copies when it is made (PlayerSettings keeps that
 * snapshot as its track selection settings); they start off.
 */
public class SettingsModel {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
}
