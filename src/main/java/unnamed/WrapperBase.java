package unnamed;

/** A key that is kept in its serialized form because no parser for its type is registered. */
public abstract class WrapperBase extends KeyBase {
    protected WrapperBase(byte unused, int kind) {
        super(unused, kind);
    }
}
