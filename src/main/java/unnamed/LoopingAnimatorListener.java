/*
 * Restarts each finished animation at once, so it loops until the owner's pulseAnimator field is
 * set to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LoopingAnimatorListener extends AnimatorListenerAdapter {
    public final VoiceSearchController owner;

    public LoopingAnimatorListener(VoiceSearchController voiceSearchController) {
        this.owner = voiceSearchController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.owner.pulseAnimator != null) {
            animator.start();
        }
    }
}
