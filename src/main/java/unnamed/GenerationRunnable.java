/*
 * Delivers a channel to the GuideState's onUpdate listener only if the generation recorded when
 * this task was made still equals guideState.generation, so work from a superseded generation is
 * dropped. The listener may be null, and any Exception it throws is logged through TaskUtils
 * rather than propagated.
 */
package unnamed;

public final class GenerationRunnable implements Runnable {
    public final int generation;
    public final GuideState owner;
    public final Channel request;

    public GenerationRunnable(int generation, GuideState owner, Channel request) {
        this.generation = generation;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        GuideState guideState = this.owner;
        Channel channel = this.request;
        try {
            // Only notify if no newer generation has started since this task was posted.
            if (this.generation == guideState.generation.get()) {
                KtFunction1 onChange = guideState.onUpdate;
                if (onChange != null) {
                    onChange.invoke(channel);
                }
            }
        } catch (Exception error) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(error, null);
        }
    }
}
