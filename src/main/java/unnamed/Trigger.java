package unnamed;

/** Something that is fired once its moment comes. */
public interface Trigger {
    void fire();
}
