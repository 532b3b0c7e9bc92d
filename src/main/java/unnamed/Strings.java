package unnamed;

/**
 * A reason that parseIsoBoxes gives (a ParseResult); kind 20: the ftyp box lists only brands it
 * does not know.
 */
public final class Strings implements ParseResult {
    public final int kind;

    public Strings(int kind) {
        this.kind = kind;
    }
}
