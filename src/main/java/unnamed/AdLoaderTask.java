package unnamed;

/** Stand-in for the ad SDK's internals: starts its load step (DispatchTask11 kind 5) by running it; no ad is loaded. */
public final class AdLoaderTask {
    public final Runnable load;

    public AdLoaderTask(Runnable load) {
        this.load = load;
    }

    public final void start() {
        load.run();
    }
}
