/*
 * A no-argument function that switches on kind. Kind 0 builds a retry text from an IOException's
 * message. Any other kind returns the values of a MapHolder's map as a list.
 */
package unnamed;

import java.io.IOException;

public final class RetryMessageLambda extends kotlin.jvm.internal.Lambda implements KtFunction0 {
    public final int kind;
    public final Object source;

    public RetryMessageLambda(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "retry:\n" + ((IOException) this.source).getMessage();
            default:
                // toList copies the values, so later changes to the map don't change the returned
                // list.
                return kotlin.collections.CollectionsKt.toList((Iterable) ((MapHolder) this.source).map.values());
        }
    }
}
