package unnamed;

/**
 * What a backup holds, as chosen in ActivityBackupMenu's option sheet: one flag per part of the
 * data (providers, settings, channel properties, media library), whether the backup is deleted
 * once it has been restored, an optional password that protects it, and its title.
 */
public final class BackupOptions {
    // A new backup holds every part of the data; the user unticks what to leave out.
    public boolean providers = true;
    public boolean settings = true;
    public boolean channelProps = true;
    public boolean mediaLibrary = true;
    public boolean deleteAfterRestore;
    public String password;
    public String label;
}
