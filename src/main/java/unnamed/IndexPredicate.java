package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Several one-argument functions in one class; kind picks the one that invoke runs. Kind 22 tests a
 * VOD item for adult content (its adult flag set), the test that MediaDetailsMenus.anyAncestor
 * runs on an item and its parents before the restricted-content check (DialogHelper kind 1).
 * Kinds 14, 17, 19, 21 and 24 (a menu row's title, an option's pre-select, a provider's factory)
 * show no behaviour at their call sites and are not filled.
 */
public final class IndexPredicate implements Function1<Object, Object> {
    public final int kind;

    public IndexPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 22) {
            return Boolean.TRUE.equals(((VodItem) value).adult);
        }
        throw new IllegalStateException("IndexPredicate: unknown kind " + this.kind);
    }
}
