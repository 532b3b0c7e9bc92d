package unnamed;

/** An item of a kind, belonging to a domain. */
public class BaseItem {
    public final int kind;
    public final String domain;

    public BaseItem(int kind, String domain) {
        this.kind = kind;
        this.domain = domain;
    }
}
