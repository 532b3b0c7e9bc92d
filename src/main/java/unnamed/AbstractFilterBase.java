/*
 * Abstract base that passes the builtin flag to FlaggedBase and requires Encodable.
 */
package unnamed;

public abstract class AbstractFilterBase extends FlaggedBase implements Encodable {
    public AbstractFilterBase(boolean _isBuiltin) {
        super(_isBuiltin);
    }
}
