package unnamed;

public final class UnitObject {
    public static final UnitObject instance = new UnitObject();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
