package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A call made on each app lifecycle listener (LifecycleDispatcher.notifyEvent). Kind 22:
 * ProviderRefresher's automatic refresh has finished (a manual one sends onStop through
 * ActionDispatcher6 kind 18), so each listener gets onComplete.
 */
public final class EventLambda implements Function1 {
    public final int kind;

    public EventLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object listener) {
        ((LifecycleDispatcher.LifecycleListener) listener).onComplete();
        return UnitObject.instance;
    }
}
