package unnamed;

/**
 * A function of no argument that returns a value (UnitObject when it has none to give).
 */
public interface Action<R> extends xy1<R> {
    @Override
    R invoke();
}
