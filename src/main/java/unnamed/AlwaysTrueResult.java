/*
 * A status provider whose isActive always reports true and whose getSession returns this same
 * instance.
 */
package unnamed;

public final class AlwaysTrueResult extends BaseValue implements StatusProvider {
    @Override // unnamed.StatusProvider
    public final boolean isActive() {
        return true;
    }

    @Override // unnamed.BaseValue, unnamed.StatusProvider
    public final AlwaysTrueResult getSession() {
        return this;
    }
}
