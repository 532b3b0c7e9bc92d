package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app-wide component's entry points: what the application's graph (ModuleDependencies) hands
 * to the code that asks the component for a service or a builder.
 */
public abstract class AppSingletonComponent {

    public abstract Executor executor();

    public abstract ScheduledExecutorService scheduledExecutor();

    public abstract CommonUtils commonUtils();

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    public abstract ActivityComponentBuilder activityComponentBuilder();

    public abstract ScheduledServiceRunner scheduledServiceRunner();

    public abstract ComponentBuilder componentBuilder();

    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    public abstract SubtitleCueBuilder subtitleCueBuilder();

    public abstract PlaybackEngine playbackEngine();

    public abstract SignalsStore signalsStore();

    public abstract ViewComponentBuilder viewComponentBuilder();

    public abstract ScopedComponent scopedComponent(ScopeKey scopeKey);

    public abstract EventLog eventLog();

    public abstract ObjectPool objectPool();

    public abstract DeviceInfo deviceInfo();
}
