package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * caseId 0 only emits the provider event and launches the sink task. Any other value also notifies
 * lifecycle listeners with a ProviderChangedEvent.
 */
public final class DeferredAction12 implements Action {
    
    public final ProviderRegistry.ProviderEntry payload;
    public final int caseId;

    @Override
    public final Object invoke() {
        final ProviderRegistry.ProviderEntry payload = this.payload;
        switch (caseId) {
            default: {
                final Analytics analytics = Analytics.INSTANCE;
                Analytics.events.emit(payload);
                final EventSink sink = Analytics.sink;
                Analytics.launch(analytics, new TaskDispatcher2(sink, 13, payload));
                final CopyOnWriteArrayList<LifecycleDispatcher.Listener> listeners = LifecycleDispatcher.listeners;
                LifecycleDispatcher.notifyEvent(new ProviderChangedEvent(payload));
                return UnitObject.instance;
            }
            case 0: {
                final Analytics analytics = Analytics.INSTANCE;
                Analytics.events.emit(payload);
                final EventSink sink = Analytics.sink;
                Analytics.launch(analytics, new TaskDispatcher2(sink, 13, payload));
                return UnitObject.instance;
            }
        }
    }
    
    public DeferredAction12(final ProviderRegistry.ProviderEntry payload, final int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }
}
