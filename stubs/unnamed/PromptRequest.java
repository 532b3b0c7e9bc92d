package unnamed;

/** Stand-in for the ad SDK's internals: a request's arguments as the graph injects them; ProducerSupplier kind 3 reads its id. */
public final class PromptRequest {
    public final Object requestId;

    public PromptRequest(Object requestId) {
        this.requestId = requestId;
    }
}
