/*
 * Abstract FieldOps subtype whose constructor always passes 0 to its superclass.
 */
package unnamed;

public abstract class FixedCapacityBase extends FieldOps {
    public FixedCapacityBase() {
        super(0);
    }
}
