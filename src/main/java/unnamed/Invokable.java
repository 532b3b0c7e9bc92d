package unnamed;

/**
 * A block that is run later, with no argument or with one. Implementations answer one of the two
 * forms; the other form answers through it (the one-argument form passes no argument on).
 */
public interface Invokable {

    default Object invoke() {
        return invoke(null);
    }

    default Object invoke(Object arg) {
        return invoke();
    }
}
