/*
 * Holds the app's main components, copied once from a ComponentsBuilder into final fields, and
 * forwards component events to the lifecycle tracker.
 */
package unnamed;

public class AppComponents implements ComponentListener {
    public final ResultPair requestRouter;
    public final EventHandler2 sessionStore;
    public final SetWrapper clock;
    public final StartableTask scheduler;
    public final EventLogger logger;
    public final ConfigStore configStore;
    public final MultiDelegate eventBus;
    public final ComponentDispatcher dispatcher;
    public final LifecycleTracker lifecycle;

    /**
     * Takes each builder field as given; null checks are left to the builder.
     */
    public AppComponents(ComponentsBuilder builder) {
        this.requestRouter = builder.requestRouter;
        this.sessionStore = builder.sessionStore;
        this.clock = builder.clock;
        this.scheduler = builder.scheduler;
        this.logger = builder.logger;
        this.configStore = builder.configStore;
        this.eventBus = builder.eventBus;
        this.dispatcher = builder.dispatcher;
        this.lifecycle = builder.lifecycle;
    }

    @Override
    public final void onComponentEvent() {
        this.lifecycle.handleComponentEvent();
    }

    /**
     * Signals the scheduler first, then removes this listener from the dispatcher.
     */
    public void shutdown() {
        this.scheduler.onEvent();
        this.dispatcher.detach(this);
    }
}
