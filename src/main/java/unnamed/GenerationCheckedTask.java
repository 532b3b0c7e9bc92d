/*
 * Delivers a channel to a guide state's update callback later, skipping delivery when the guide's
 * generation counter has changed since the task was created. The counter is read when run
 * executes, so a newer request turns older pending tasks into no-ops.
 */
package unnamed;

public final class GenerationCheckedTask implements Runnable {

    public final int generation;

    public final GuideState guideState;

    public final Channel channel;

    public GenerationCheckedTask(int i, GuideState guideState, Channel channel) {
        this.generation = i;
        this.guideState = guideState;
        this.channel = channel;
    }

    @Override
    public final void run() {
        GuideState guideState = this.guideState;
        try {
            // Only runs when no newer request was issued since this task was scheduled.
            if (this.generation == guideState.generation.get()) {
                KtFunction1 onUpdate = guideState.onUpdate;
                // The callback may be unset, and then the task does nothing.
                if (onUpdate != null) {
                    onUpdate.invoke(this.channel);
                }
            }
        } catch (Exception th) {
            SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
            TaskUtils.logError(th, null);
        }
    }
}
