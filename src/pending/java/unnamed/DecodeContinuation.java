/*
 * Holds the suspended state of an engine decode call, resuming it by passing itself back to
 * Engine.decode.
 */
package unnamed;

@ContinuationMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {203}, m = "decode")
public final class DecodeContinuation extends InterceptedContinuation {
    public Object result2;
    public int label;
    public final Engine engine;
    public Engine interceptor;
    public FetchOutput request;
    public DecodeOptions options;
    public LoaderHandle imageLoader;
    public DecoderHandle decoder;
    public Object result;
    public int resultIndex;
    public ea2 source;
    public ExtractionContext imageSource;

    public DecodeContinuation(Engine engine, InterceptedContinuation completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        // Setting the sign bit marks the label so decode knows it is resuming this continuation
        // rather than starting a new call.
        label |= Integer.MIN_VALUE;
        return Engine.decode(engine, null, null, null, null, null, null, this);
    }
}
