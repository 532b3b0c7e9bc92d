/*
 * A no-argument action that refreshes its owner and returns the unit object.
 */
package unnamed;

public final class OwnerInvoker extends LambdaBase implements Action {
    public final Owner owner;

    public OwnerInvoker(Owner owner) {
        super(0);
        this.owner = owner;
    }

    public final Object invoke() {
        this.owner.refresh();
        return UnitObject.instance;
    }
}
