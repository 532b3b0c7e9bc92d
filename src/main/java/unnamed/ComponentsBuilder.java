package unnamed;

/** Collects the ad components' parts; build hands them to AppComponents. */
public final class ComponentsBuilder {
    public ResultPair requestRouter;
    public EventHandler2 sessionStore;
    public SetWrapper clock;
    public StartableTask scheduler;
    public EventLogger logger;
    public ConfigStore configStore;
    public MultiDelegate eventBus;
    public ComponentDispatcher dispatcher;
    public LifecycleTracker lifecycle;

    public final AppComponents build() {
        return new AppComponents(this);
    }
}
