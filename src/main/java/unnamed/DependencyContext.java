package unnamed;

/** Something in the constraint solver copy's dependency graph (a node or a widget run) that is told when a node it waits on changes. */
public interface DependencyContext {
    void update(Dependency dependency);
}
