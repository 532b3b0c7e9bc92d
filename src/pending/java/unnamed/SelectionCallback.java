package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A browse row's first item changed while the row sat at its start, so that item is now the
 * selected one: the description follows it.
 */
public final class SelectionCallback implements Function1<Object, UnitObject> {
    public final BrowseRowsController owner;
    public final int kind;

    public SelectionCallback(BrowseRowsController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke(Object item) {
        BrowseRowsController.showItemDescription(owner, kind, item);
        return UnitObject.instance;
    }
}
