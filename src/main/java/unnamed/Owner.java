package unnamed;

/** Something whose shown state can be refreshed on request. */
public interface Owner {
    void refresh();
}
