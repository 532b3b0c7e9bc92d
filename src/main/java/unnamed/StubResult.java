package unnamed;

/**
 * The result a clearcut logging task completes with (DispatchRunnable9 kind 13): the logger binder
 * that the caller then talks to (ClearcutStub, which accepts and drops every call).
 */
public final class StubResult {
    public final ClearcutStub stub;

    public StubResult(ClearcutStub stub) {
        this.stub = stub;
    }
}
