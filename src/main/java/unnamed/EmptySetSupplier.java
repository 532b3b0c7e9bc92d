/*
 * Supplies Collections.emptySet() as the Provider2 value, passing it through
 * TinkKeyHelper.requireReturn first; both constructors have empty bodies.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier
        implements Provider2
{
    public EmptySetSupplier() {
    }

    @Override
    public final Object supplyValue() {
        Set emptySet = Collections.emptySet();
        TinkKeyHelper.requireReturn(emptySet);
        return emptySet;
    }

    public EmptySetSupplier(int i) {
    }
}
