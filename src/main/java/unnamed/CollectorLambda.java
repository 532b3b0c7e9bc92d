package unnamed;

import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

/**
 * A visitor for MediaDetailsMenus.anyAncestor that gathers what it is shown into a list. Kind 6 is
 * VodItem.getAncestors: each ancestor goes to the front, so the list runs from the root down to the
 * parent (buildPath joins it as "Movies/Action/Heat", and index 1 is the provider's item), and the
 * answer false lets the walk go on to the root.
 */
public final class CollectorLambda implements Function1<Object, Boolean> {
    public final int kind;
    public final Object target;

    public CollectorLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Boolean invoke(Object item) {
        switch (kind) {
            case 6:
                ((LinkedList<Object>) target).addFirst(item);
                return Boolean.FALSE;
            default:
                throw new IllegalStateException("unknown collector kind " + kind);
        }
    }
}
