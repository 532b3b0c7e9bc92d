package unnamed;

/** Work that is started all at once, such as a batch of futures whose results are reported. */
public interface BatchAction {
    void runAll();
}
