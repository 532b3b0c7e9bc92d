package unnamed;

import java.io.IOException;

/**
 * A fetch's error callback (status code, exception) that leaves the failure in a holder for the
 * caller to rethrow once the fetch returns. Kind 1: a failed status becomes an IOException that
 * names the status and the URL (the payload).
 */
public final class HolderCallback implements KtFunction2 {
    public final ObjectRef holder;
    public final int kind;
    public final Object payload;

    public HolderCallback(ObjectRef holder, int kind, Object payload) {
        this.holder = holder;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object code, Object error) {
        switch (this.kind) {
            case 1:
                this.holder.element = error != null ? error : new IOException("HTTP " + code + " for " + this.payload);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("no callback of kind " + this.kind);
        }
    }
}
