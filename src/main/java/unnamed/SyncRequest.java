package unnamed;

/**
 * What a backup export holds (ProfileSync.encodeRequest, MultiCaseAction 0 as ExportOptions, the
 * log filter DispatchingFunction 0): the export side of ConfigFlags, whose import flags read the
 * same sections (providers, settings, favorites). Built like ConfigFlags: each set bit of
 * {@code defaults} leaves that option off; {@code full} exports all providers and labels.
 */
public final class SyncRequest {
    public final boolean fullExport;
    public final boolean includeProviders;
    public final boolean includeSettings;
    public final boolean includeFavorites;
    public final boolean checkFiles;
    public final boolean eventFlag;
    public final boolean keepAllParams;
    /** The log sections go into the export. */
    public final boolean enabled = true;
    /** Encrypts the export when set (the import side reads it from ConfigFlags.text). */
    public String passphrase;

    public SyncRequest(boolean full, int defaults) {
        this.fullExport = full;
        this.includeProviders = (defaults & 1) == 0;
        this.includeSettings = (defaults & 2) == 0;
        this.includeFavorites = (defaults & 4) == 0;
        this.checkFiles = (defaults & 8) == 0;
        this.eventFlag = (defaults & 16) == 0;
        this.keepAllParams = (defaults & 32) == 0;
        this.passphrase = null;
    }
}
