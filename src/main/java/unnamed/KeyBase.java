package unnamed;

/**
 * A key: the parameters (template) it was made with, whether it is private, and the kind of
 * object it is among the shared base's kinds (22 for a parsed key).
 */
public abstract class KeyBase {
    public final Object template;
    public final boolean isPrivate;
    public final int kind;

    /** A parsed key of the given kind; its parameters stand in its own fields. */
    protected KeyBase(byte unused, int kind) {
        this.template = null;
        this.isPrivate = false;
        this.kind = kind;
    }

    protected KeyBase(Object template, boolean isPrivate) {
        this.template = template;
        this.isPrivate = isPrivate;
        this.kind = 0;
    }

    /** A public key made with template. */
    protected KeyBase(Object template) {
        this(template, false);
    }
}
