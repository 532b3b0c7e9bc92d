package unnamed;

/** The kind of a tracked usage event (EventTracker), by its number. */
public final class EventKind {
    public final int id;

    private EventKind(int id) {
        this.id = id;
    }

    public static EventKind of(int id) {
        return new EventKind(id);
    }

    @Override
    public String toString() {
        return "kind " + id;
    }
}
