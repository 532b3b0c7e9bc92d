/*
 * When invoked, stores the file's path in the storageDir preference, then schedules a
 * DefaultValueSupplier task through Analytics with a delay of 500.
 */
package unnamed;

import java.io.File;

public final class FileDeleteAction implements Action {
    public final File file;

    public FileDeleteAction(File file) {
        this.file = file;
    }

    @Override
    public final Object invoke() {
        Prefs.TrackingState.put(Prefs.trackingState, Prefs.storageDir, this.file.getPath());
        Analytics.postDelayed(500, new DefaultValueSupplier(4));
        return UnitObject.instance;
    }
}
