/*
 * An Action whose kind picks the result: kind 0 makes a new FactoryProduct on each invoke, any
 * other kind returns the Unit instance.
 */
package unnamed;

public final class Factory implements Action {

    public Factory(int type) {
        this.kind = type;
    }
    public final int kind;
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new FactoryProduct();
            default:
                return UnitObject.INSTANCE;
        }
    }
}
