package unnamed;

/** One unknown of an EquationSystem (an anchor's position); computedValue holds it after a solve. */
public class EquationVariable {
    public final Object owner;
    public float computedValue;

    public EquationVariable(Object owner) {
        this.owner = owner;
    }
}
