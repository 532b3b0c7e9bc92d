/*
 * Keeps the set of media codecs that should receive loudness updates, and mirrors it into a
 * LoudnessCodecController when one exists. Without a controller, codecs are only tracked.
 * createController replaces any current controller and re-registers every tracked codec, dropping
 * those the new controller rejects. release empties the set and closes the current controller.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecManager {

    public LoudnessCodecController controller;
    public final HashSet codecs = new HashSet();

    public final void addCodec(MediaCodec codec) {
        LoudnessCodecController ctrl = this.controller;
        // A codec the controller rejects is not tracked, and adding a codec that is already
        // tracked fails the state check.
        if (ctrl != null && !ctrl.addMediaCodec(codec)) {
            return;
        }
        com.google.android.exoplayer2.util.Assertions.checkState(this.codecs.add(codec));
    }

    public final void release() {
        this.codecs.clear();
        LoudnessCodecController ctrl = this.controller;
        if (ctrl != null) {
            ctrl.close();
        }
    }

    public final void removeCodec(MediaCodec codec) {
        // Only a codec that was tracked gets removed from the controller.
        if (this.codecs.remove(codec)) {
            LoudnessCodecController ctrl = this.controller;
            if (ctrl != null) {
                ctrl.removeMediaCodec(codec);
            }
        }
    }

    public final void createController(int audioSessionId) {
        LoudnessCodecController oldCtrl = this.controller;
        if (oldCtrl != null) {
            // The old controller is closed before the new one is made.
            oldCtrl.close();
            this.controller = null;
        }

        LoudnessCodecController.OnLoudnessCodecUpdateListener listener = new LoudnessCodecController.OnLoudnessCodecUpdateListener() {
        };
        // The direct executor runs update callbacks on whichever thread delivers them; the
        // listener overrides nothing.
        LoudnessCodecController newCtrl = LoudnessCodecController.create(
                audioSessionId,
                com.google.common.util.concurrent.MoreExecutors.directExecutor(),
                listener
        );
        this.controller = newCtrl;

        // Drop codecs the new controller does not accept.
        Iterator<MediaCodec> iter = this.codecs.iterator();
        while (iter.hasNext()) {
            if (!newCtrl.addMediaCodec(iter.next())) {
                iter.remove();
            }
        }
    }
}
