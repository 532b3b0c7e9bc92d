package unnamed;

/**
 * What a view animation tells its listener, as ViewAnimator.setListener2 takes it: onStart comes
 * as onAnimationStart, onStop (the end) as onAnimationEnd; a cancelled animation tells nothing more.
 * AnimatorGroup's counting callback and ShowViewAnimator are of this kind (kind 20).
 */
public abstract class ViewAnimatorListener implements Lifecycle {
    /** The kind number of this listener (20). */
    public final int kind;

    public ViewAnimatorListener(int kind) {
        this.kind = kind;
    }

    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public final void onStart() {
        onAnimationStart();
    }

    @Override
    public final void onStop() {
        onAnimationEnd();
    }

    @Override
    public final void onDestroy() {
        // A cancel is followed by the animation's end, which onStop passes on.
    }
}
