/*
 * Copies the three boolean flags from a SettingsModel into an immutable snapshot.
 */
package unnamed;

public final class SettingsSnapshot {
    public final boolean flagOne, flagTwo, flagThree;

    public SettingsSnapshot(SettingsModel vm) {
        this.flagOne = vm.flagOne;
        this.flagTwo = vm.flagTwo;
        this.flagThree = vm.flagThree;
    }
}
