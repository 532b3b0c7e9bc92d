/*
 * Returns a value chosen by the type fixed at construction: the current container value, a fixed
 * string, a new state or cache object, null, or an executor-backed runner or signal source.
 */
package unnamed;

public final class ServiceFactory21 implements Provider2 {
    public final int type;

    public ServiceFactory21(int i) {
        this.type = i;
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 0:
                String value = ServiceContainer.current.value;
                TinkKeyHelper.requireReturn(value);
                return value;
            case 1:
                return "banner";
            case 2:
                return new ServiceState();
            // Types 3 and 4 both give null.
            case 3:
            case 4:
                return null;
            case 5:
                return new ServiceCache();
            case 6:
                Executor2 executor2 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor2);
                return new ExecutorTaskRunner(executor2);
            // Every type outside 0 to 6, negative ones included, gets a signal source.
            default:
                Executor2 executor22 = ServiceExecutors.executor;
                TinkKeyHelper.requireReturn(executor22);
                return new ExecutorSignalSource(executor22);
        }
    }
}
