package unnamed;

/** The state that every RequestFactory4 of the process shares; it starts at the count it is given. */
public final class FactoryState {
    public int count;

    public FactoryState(int count) {
        this.count = count;
    }
}
