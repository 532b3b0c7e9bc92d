package unnamed;

/** The base of EmptySchema; nothing reads a member of it. */
public abstract class jp4 {
}
