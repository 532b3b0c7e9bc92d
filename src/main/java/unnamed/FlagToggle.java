/*
 * An action that flips one boolean on a BackupOptions each time it is invoked and returns
 * UnitObject.INSTANCE: mode 0 toggles providers, and any other mode toggles deleteAfterRestore.
 */
package unnamed;

public final class FlagToggle implements Action {
    public final int mode;
    public final BackupOptions target;

    public FlagToggle(BackupOptions toggleTarget, int i) {
        this.mode = i;
        this.target = toggleTarget;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.target.providers ^= true;
                return UnitObject.INSTANCE;
            default:
                this.target.deleteAfterRestore ^= true;
                return UnitObject.INSTANCE;
        }
    }
}
