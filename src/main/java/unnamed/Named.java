package unnamed;

/** Something known by the name that it was made with. */
public abstract class Named {
    public final String name;

    public Named(String name) {
        this.name = name;
    }
}
