/*
 * A singleton reachable under two field names that prints as kotlin.Unit; FunctionAdapter returns
 * it as its no-value result.
 */
package unnamed;

public final class UnitObject {
    public static final UnitObject instance = new UnitObject();
    public static final UnitObject INSTANCE = instance;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
