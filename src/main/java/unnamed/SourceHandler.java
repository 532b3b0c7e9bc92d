package unnamed;

/** Hands out a value made from what it holds (MultiRoleWrapper wraps the held Application). */
public interface SourceHandler {
    Object getValue();
}
