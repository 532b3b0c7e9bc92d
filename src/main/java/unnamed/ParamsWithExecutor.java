package unnamed;

/** The ad request params with the executor their work runs on (DelegatingSupplier's default kind). */
public final class ParamsWithExecutor {
    public final Executor2 executor;
    public final Params params;

    public ParamsWithExecutor(Executor2 executor, Params params) {
        this.executor = executor;
        this.params = params;
    }
}
