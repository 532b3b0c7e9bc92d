package unnamed;

/** Puts the result's drawable on the target at once: a success as such, a failure as the error. */
public final class NoneTransition implements ImageTransition {
    public final TransitionTarget target;
    public final ImageLoadResult result;

    public NoneTransition(TransitionTarget target, ImageLoadResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public final void transition() {
        if (result instanceof ImageResult) {
            target.onSuccess(result.getDrawable());
        } else if (result instanceof DrawableResult) {
            target.onError(result.getDrawable());
        }
    }
}
