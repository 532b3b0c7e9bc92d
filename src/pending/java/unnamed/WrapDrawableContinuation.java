/*
 * Continuation for owner.c. invokeSuspend stores the resumed value in result, sets the top bit of
 * flags, then calls owner.c again with a null first argument and this continuation.
 */
package unnamed;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "coil.decode.ImageDecoderDecoder", f = "ImageDecoderDecoder.kt", l = {158}, m = "wrapDrawable")
public final class WrapDrawableContinuation extends InterceptedContinuation {
    public Object result;
    public final x92 owner;
    public int flags;

    public WrapDrawableContinuation(x92 owner, InterceptedContinuation s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
