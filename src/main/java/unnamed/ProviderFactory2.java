/*
 * A Provider2 whose create() returns a different object for each kind. Kind 0 gives a fresh
 * ArrayDeque on every call, kind 1 the app's injector, and kinds 2 and 3 the shared empty set. Any
 * other kind gives a TaggedValue labelled "ttc" with type SIGNALS.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Set;

public final class ProviderFactory2 implements Provider2 {
    public final int kind;

    public ProviderFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                return new ArrayDeque();
            case 1:
                return App.INSTANCE.injector;
            case 2:
                Set<String> emptySet = Collections.EMPTY_SET;
                TinkKeyHelper.requireReturn(emptySet);
                return emptySet;
            case 3:
                Set<String> emptySet2 = Collections.EMPTY_SET;
                TinkKeyHelper.requireReturn(emptySet2);
                return emptySet2;
            default:
                return new TaggedValue("ttc", ComponentType.SIGNALS);
        }
    }
}
