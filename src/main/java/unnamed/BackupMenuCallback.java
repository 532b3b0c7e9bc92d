/*
 * Handles a text result by updating the shared backup options' label and reopening the backup menu
 * in the mode fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BackupMenuCallback implements Function1 {
    public final BackupOptions opts;
    public final ActivityBackupMenu launcher;
    public final boolean isEditMode;

    @Override
    public final Object invoke(Object p1) {
        // Input that trimToNull turns into null leaves the existing label in place; otherwise the
        // trimmed text replaces it.
        String titleText = StringUtils.trimToNull((String) p1);
        String currentTitle = this.opts.label;
        if (titleText != null) {
            currentTitle = titleText;
        }
        this.opts.label = currentTitle;
        this.launcher.showBackupMenu(this.isEditMode, this.opts);
        return UnitObject.INSTANCE;
    }

    public BackupMenuCallback(ActivityBackupMenu launcher, BackupOptions backupOptions, boolean isEditMode) {
        this.opts = backupOptions;
        this.launcher = launcher;
        this.isEditMode = isEditMode;
    }
}
