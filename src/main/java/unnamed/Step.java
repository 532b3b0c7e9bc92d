package unnamed;

/** A unit of work that SsdpNotifyTask runs when invoked with kind 0. */
public interface Step {
    void execute();
}
