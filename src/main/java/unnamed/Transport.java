package unnamed;

/** A transport that sends events of one kind to its destination. */
public interface Transport {
    void a(pn event);
}
