package unnamed;

/** A task that TaskRunner kind 5 runs on each tick while its analytics flag and feature are on. */
public interface PeriodicTask {
    void run();
}
