/*
 * Provider2 whose get reads its SetHolder's clock field at call time, so later changes to that
 * field are seen.
 */
package unnamed;

public final class ValueBridge implements Provider2 {
    public final SetHolder owner;

    public ValueBridge(SetHolder setHolder) {
        this.owner = setHolder;
    }

    @Override
    public final Object get() {
        return this.owner.clock;
    }
}
