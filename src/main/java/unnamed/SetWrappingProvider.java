/*
 * Provider that wraps a fresh result from its source on each get: kind 0 gives a SetWrapper, and
 * every other kind gives a SetCollector.
 */
package unnamed;

import java.util.Set;

public final class SetWrappingProvider implements Provider2 {
    public final int kind;
    public final ListProvider3 source;

    public SetWrappingProvider(ListProvider3 listProvider3, int i) {
        this.kind = i;
        this.source = listProvider3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SetWrapper(this.source.get());
            default:
                return new SetCollector(this.source.get());
        }
    }
}
