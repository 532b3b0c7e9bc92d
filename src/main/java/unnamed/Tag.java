package unnamed;

public interface Tag {

    interface Marker {
    }

    /** The moment and source that a Tag listener's event carries; the event lambdas only hold it. */
    final class Builder {
    }
}
