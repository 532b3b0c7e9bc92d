/*
 * Toggles BackupOptions through FlagToggle. Index 0 flips providers off and back on, index 1 sets
 * deleteAfterRestore, and settings, channelProps and mediaLibrary stay true throughout.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackupOptionsToggleTest {
    @Test
    public void backupMenuTogglesFlipOnlyTheirOwnPart() {
        BackupOptions options = new BackupOptions();
        new FlagToggle(options, 0).invoke();
        assertFalse(options.providers);
        assertTrue(options.settings && options.channelProps && options.mediaLibrary);
        new FlagToggle(options, 1).invoke();
        assertTrue(options.deleteAfterRestore);
        new FlagToggle(options, 0).invoke();
        assertTrue(options.providers);
    }
}
