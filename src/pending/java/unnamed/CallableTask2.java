/*
 * A Callable whose kind picks one of two jobs on first and second. Kind 0 marks the service
 * manager started, activates the session and publishes its session id. Any other kind blocks on
 * the wrapped future, which can throw InterruptedException or ExecutionException. It then builds
 * an AdSignalRequest from the resulting state and the loaded AdResponse's JSON and request info.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class CallableTask2 implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallableTask2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                ServiceManager serviceManager = (ServiceManager) this.first;
                TrackingSession session = (TrackingSession) this.second;
                serviceManager.started.set(Boolean.TRUE);
                session.setActive(true);
                serviceManager.eventBus.publish(session.getSessionId());
                return null;
            default:
                NamedFutureWrapper wrapper = (NamedFutureWrapper) this.first;
                Object obj = AdSignalRequest.DEFAULT;
                RequestState requestState = (RequestState) wrapper.delegate.get();
                Object obj2 = ((LoadResults) this.second).value;
                return new AdSignalRequest(requestState, ((AdResponse) obj2).json, ((AdResponse) obj2).requestInfo);
        }
    }
}
