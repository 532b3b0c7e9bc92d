package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A deferred call on a list, chosen by kind. */
public final class SelectionAction implements Action<UnitObject> {
    public final int kind;
    public final Object target;

    public SelectionAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final UnitObject invoke() {
        switch (kind) {
            case 10: {
                // Focus goes to the selected item once it is laid out; without it, to the list.
                DpadListController<?> controller = (DpadListController<?>) target;
                RecyclerView recyclerView = controller.recyclerView;
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(controller.selectedIndex);
                if (holder == null || !holder.itemView.requestFocus()) {
                    recyclerView.requestFocus();
                }
                return UnitObject.instance;
            }
            default:
                throw new IllegalStateException("SelectionAction: unknown kind " + kind);
        }
    }
}
