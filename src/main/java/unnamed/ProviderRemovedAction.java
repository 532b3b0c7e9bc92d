package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * caseId 0 only drops the provider's channels from the list and launches the navigator task. Any other value also notifies
 * lifecycle listeners (SettingsFunction of the entry, their onReady, as after a provider is removed).
 */
public final class ProviderRemovedAction implements Action {
    
    public final ProviderRegistry.ProviderEntry payload;
    public final int caseId;

    @Override
    public final Object invoke() {
        final ProviderRegistry.ProviderEntry payload = this.payload;
        switch (caseId) {
            default: {
                final Analytics analytics = Analytics.INSTANCE;
                Analytics.channelList.removeProviderChannels(payload);
                final ActivityNavigator sink = Analytics.navigator;
                Analytics.launch(analytics, new TaskDispatcher2(sink, 13, payload));
                final CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
                LifecycleDispatcher.notifyEvent(new SettingsFunction(payload));
                return UnitObject.instance;
            }
            case 0: {
                final Analytics analytics = Analytics.INSTANCE;
                Analytics.channelList.removeProviderChannels(payload);
                final ActivityNavigator sink = Analytics.navigator;
                Analytics.launch(analytics, new TaskDispatcher2(sink, 13, payload));
                return UnitObject.instance;
            }
        }
    }
    
    public ProviderRemovedAction(final ProviderRegistry.ProviderEntry payload, final int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }
}
