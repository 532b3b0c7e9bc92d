/*
 * Watches the device's physical rotation while the controller holds an orientation lock. Once the
 * device turns to the orientation that the lock implies, it schedules the controller's resizeTask
 * after one second. It shares orientationPending and resizeTask with PlayerLayoutController, which
 * enables this listener in lockOrientation and disables it in restoreOrientation.
 */
package unnamed;

import android.view.OrientationEventListener;
import android.view.View;

import np.NPFog;

public final class OrientationListener extends OrientationEventListener {
    public final PlayerLayoutController controller;

    public OrientationListener(PlayerLayoutController playerLayoutController, BaseActivity baseActivity) {
        super(baseActivity);
        this.controller = playerLayoutController;
    }

    @Override
    public final void onOrientationChanged(int i) {
        int wanted;
        View videoBox;
        PlayerLayoutController controller = this.controller;
        TaskRunnable5 callback = controller.resizeTask;
        // -1 is OrientationEventListener's unknown reading (the device lies flat), so such events
        // change nothing.
        if (i != -1) {
            // sideways ranges map to landscape, near-upright or upside down to portrait
            if ((60 <= i && i < 121) || (240 <= i && i < 301)) {
                wanted = 2;
            } else if (i > 30 && i < 330) {
                if (150 <= i && i < 211) {
                    wanted = 1;
                } else {
                    return;
                }
            } else {
                wanted = 1;
            }
            videoBox = controller.activity.findViewById(NPFog.d(2137091085));
            if (videoBox != null) {
                Integer mappedWanted = controller.mapOrientationMode();
                // Any mismatch cancels the posted task. For example, a lock mapped to 2 while the
                // device reads 0 gives wanted 1, which differs, so the task is removed and the
                // flag cleared.
                if (mappedWanted == null || wanted != mappedWanted.intValue() || !controller.isOrientationMatching()) {
                    videoBox.removeCallbacks(callback);
                    controller.orientationPending = false;
                    return;
                } else if (!controller.orientationPending) {
                    controller.orientationPending = true;
                    videoBox.postDelayed(callback, 1000L);
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        return;
    }
}
