package unnamed;

/** Takes one value: a billing or ad result, a load's outcome, a subscription's update. */
public interface Consumer2<T> {
    void accept(T value);
}
