package unnamed;

public interface Dispatchable {
    void dispatch();
}
