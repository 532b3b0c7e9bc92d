package unnamed;

/**
 * Getter of the media library tick in ActivityBackupMenu (kind 5, the only kind its callers
 * build): whether the backup holds the media library. DispatchingLambda's kind 3 flips it.
 */
public final class LibraryAction implements Action {
    public final int kind;
    public final BackupOptions target;

    public LibraryAction(int kind, BackupOptions target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.target.mediaLibrary);
    }
}
