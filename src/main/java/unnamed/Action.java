package unnamed;

/**
 * A function of no argument that returns a value (UnitObject when it has none to give).
 */
public interface Action<R> extends KtFunction0<R> {
    @Override
    R invoke();
}
