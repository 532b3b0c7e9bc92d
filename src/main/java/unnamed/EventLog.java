package unnamed;

/** The app graph's event log (its eventLog() entry point, given by LogFactories). */
public final class EventLog {
}
