package unnamed;

/**
 * Getter of a backup option's tick in ActivityBackupMenu: mode 0 reads whether the providers are
 * backed up, mode 1 whether the backup is deleted after it has been restored. FlagToggle of the
 * same mode flips the flag this reads.
 */
public final class OptionAction implements Action {
    public final BackupOptions target;
    public final int mode;

    public OptionAction(BackupOptions target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.target.providers);
            default:
                return Boolean.valueOf(this.target.deleteAfterRestore);
        }
    }
}
