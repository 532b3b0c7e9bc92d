/*
 * Keeps the local state of a suspending fetch on the outer engine between suspensions. On resume,
 * invokeSuspend stores the result, sets the top bit of labelState, and calls fetch again with null
 * arguments and this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 169, m = "fetch")
public final class EngineInterceptorFetchContinuation extends InterceptedContinuation {
    public int labelState;
    public final EngineInterceptor outerEngine;
    public Request request;
    public LoadRequest imageRequest;
    public ExtractionContext context;
    public DecoderStage decoder;
    public Object data;
    public SuspendableSource source;
    public EngineInterceptor engine;
    public Object result;
    public int index;

    public EngineInterceptorFetchContinuation(final EngineInterceptor outerEngine, final KtContinuation fetcher2) {
        super(fetcher2);
        this.outerEngine = outerEngine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of labelState
        // unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return this.outerEngine.fetch(null, null, null, null, null, this);
    }
}
