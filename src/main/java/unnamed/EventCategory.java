package unnamed;

/** The category of a tracked usage event (EventTracker), by its number. */
public final class EventCategory {
    public final int id;

    private EventCategory(int id) {
        this.id = id;
    }

    public static EventCategory of(int id) {
        return new EventCategory(id);
    }

    @Override
    public String toString() {
        return "category " + id;
    }
}
