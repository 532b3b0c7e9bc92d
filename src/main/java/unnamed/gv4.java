package unnamed;

/** A transport that sends events of one kind to its destination. */
public interface gv4 {
    void a(pn event);
}
