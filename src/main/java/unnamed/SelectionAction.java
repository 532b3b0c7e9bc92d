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

    /** Kind 1 (DispatchingLambda 16, the editor's value sheet): stores value in the field the row shows. */
    public int value;

    public SelectionAction(int value, int kind, ItemEditor editor) {
        this(kind, editor);
        this.value = value;
    }

    @Override
    public final UnitObject invoke() {
        switch (kind) {
            case 1: {
                ItemEditor editor = (ItemEditor) target;
                editor.config.attributes.put(FieldKeyStrings.decode(3), String.valueOf(value));
                ItemEditor.runAndSave(null);
                editor.buildMenu();
                return UnitObject.instance;
            }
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
