package unnamed;

/**
 * Stand-in for the ad SDK's internals: the work that MultiListener.onError posts on the UI
 * executor after a native ad's load failed (the decompiled code wrote it as CompletionTask kind 3,
 * a name that the app's own list task holds). No ad is ever really loaded, so the listener has
 * already been told and nothing is left to do.
 */
public final class AdLoadFailedTask implements Runnable {
    public final int kind;
    public final TaskContext context;

    public AdLoadFailedTask(int kind, TaskContext context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
